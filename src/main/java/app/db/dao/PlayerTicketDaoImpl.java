package app.db.dao;

import app.db.converter.NumberListConverter;
import app.db.model.PlayerScannedTicket;

public final class PlayerTicketDaoImpl extends DaoBase2 {

    public final k.r.k_2 database;

    /**
     * Shared with PlayerTicketsQuery, which parses each row's ticketNumbers through it.
     */
    public final NumberListConverter numberListConverter = new NumberListConverter();

    public final k.r.d<PlayerScannedTicket> updateAdapter;

    public final k.r.e<PlayerScannedTicket> insertionAdapterOfPlayerScannedTicket;

    public final k.r.d<PlayerScannedTicket> deletionAdapterOfPlayerScannedTicket;

    public PlayerTicketDaoImpl(k.r.k_2 database) {
        this.database = database;
        this.insertionAdapterOfPlayerScannedTicket = new k.r.e<PlayerScannedTicket>(database) {
            @Override
            public String b() {
                final String _query = "INSERT OR ABORT INTO `playerScannedTicket` (`Id`,`gameId`,`ticket`,`ticketNumber`,`name`,`gameName`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
                return _query;
            }

            @Override
            public void a(k.t.a.f.f statement, PlayerScannedTicket value) {
                // nullif(?, 0) writes NULL into Id when scannedTicketId is 0.
                statement.e.bindLong(1, value.scannedTicketId);
                // Each nullable string binds NULL explicitly. Indices 2 to 6 follow gameId,
                // ticket, ticketNumber, name, gameName.
                if (value.gameId == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, value.gameId);
                }
                if (value.ticket == null) {
                    statement.e.bindNull(3);
                } else {
                    statement.e.bindString(3, value.ticket);
                }
                // ticketId goes into the ticketNumber column. PlayerTicketsQuery reads it back
                // from there.
                if (value.ticketId == null) {
                    statement.e.bindNull(4);
                } else {
                    statement.e.bindString(4, value.ticketId);
                }
                if (value.name == null) {
                    statement.e.bindNull(5);
                } else {
                    statement.e.bindString(5, value.name);
                }
                if (value.gameName == null) {
                    statement.e.bindNull(6);
                } else {
                    statement.e.bindString(6, value.gameName);
                }
                statement.e.bindLong(7, value.date);
            }
        };
        this.deletionAdapterOfPlayerScannedTicket = new k.r.d<PlayerScannedTicket>(database) {
            public String b() {
                return "DELETE FROM `playerScannedTicket` WHERE `Id` = ?";
            }

            @Override
            public void a(k.t.a.f.f statement, PlayerScannedTicket value) {
                statement.e.bindLong(1, value.scannedTicketId);
            }
        };
        this.updateAdapter = new k.r.d<PlayerScannedTicket>(database) {
            @Override
            public String b() {
                return "UPDATE OR ABORT `playerScannedTicket` SET `Id` = ?,`gameId` = ?,`ticket` = ?,`ticketNumber` = ?,`name` = ?,`gameName` = ?,`date` = ? WHERE `Id` = ?";
            }

            @Override
            public void a(k.t.a.f.f statement, PlayerScannedTicket value) {
                // scannedTicketId fills both SET Id (1) and WHERE Id (8), so the matched row keeps
                // its Id.
                statement.e.bindLong(1, value.scannedTicketId);
                if (value.gameId == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, value.gameId);
                }
                if (value.ticket == null) {
                    statement.e.bindNull(3);
                } else {
                    statement.e.bindString(3, value.ticket);
                }
                if (value.ticketId == null) {
                    statement.e.bindNull(4);
                } else {
                    statement.e.bindString(4, value.ticketId);
                }
                if (value.name == null) {
                    statement.e.bindNull(5);
                } else {
                    statement.e.bindString(5, value.name);
                }
                if (value.gameName == null) {
                    statement.e.bindNull(6);
                } else {
                    statement.e.bindString(6, value.gameName);
                }
                statement.e.bindLong(7, value.date);
                statement.e.bindLong(8, value.scannedTicketId);
            }
        };
    }

    public Object insert(Object o, n.q.d $completion) {
        PlayerScannedTicket scannedTicket = (PlayerScannedTicket) o;
        return k.r.b.a(this.database, true, new PlayerTicketInsertCallable(this, scannedTicket), $completion);
    }
}
