package app.db.dao;

import app.db.model.PlayerScannedTicketNumber;

public final class PlayerTicketNumberDaoImpl extends TicketNumberDao {

    public final k.r.k_2 database;

    public final k.r.e<PlayerScannedTicketNumber> insertionAdapter;

    public final k.r.d<PlayerScannedTicketNumber> deletionAdapter;

    public final k.r.d<PlayerScannedTicketNumber> updateAdapter;

    public PlayerTicketNumberDaoImpl(k.r.k_2 database) {
        this.database = database;
        this.insertionAdapter = new k.r.e<PlayerScannedTicketNumber>(database) {
            @Override
            public String b() {
                final String _query = "INSERT OR ABORT INTO `playerScannedTicketNumber` (`Id`,`number`,`playerScannedTicketId`,`isMarked`,`date`) VALUES (nullif(?, 0),?,?,?,?)";
                return _query;
            }

            @Override
            public void a(k.t.a.f.f statement, PlayerScannedTicketNumber value) {
                // nullif(?, 0) writes NULL into Id when scannedTicketId is 0.
                statement.e.bindLong(1, value.scannedTicketId);
                statement.e.bindLong(2, value.number);
                // playerScannedTicketId is bound as a plain long with no nullif, so 0 is stored as
                // 0.
                statement.e.bindLong(3, value.playerScannedTicketId);
                // isMarked is stored as 1 or 0.
                final int _tmp = value.isMarked ? 1 : 0;
                statement.e.bindLong(4, _tmp);
                statement.e.bindLong(5, value.date);
            }
        };

        this.deletionAdapter = new k.r.d<PlayerScannedTicketNumber>(database) {
            @Override
            public String b() {
                final String _query = "DELETE FROM `playerScannedTicketNumber` WHERE `Id` = ?";
                return _query;
            }

            @Override
            public void a(k.t.a.f.f statement, PlayerScannedTicketNumber value) {
                statement.e.bindLong(1, value.scannedTicketId);
            }
        };

        this.updateAdapter = new k.r.d<PlayerScannedTicketNumber>(database) {
            @Override
            public String b() {
                final String _query = "UPDATE OR ABORT `playerScannedTicketNumber` SET `Id` = ?,`number` = ?,`playerScannedTicketId` = ?,`isMarked` = ?,`date` = ? WHERE `Id` = ?";
                return _query;
            }

            @Override
            public void a(k.t.a.f.f statement, PlayerScannedTicketNumber value) {
                // scannedTicketId fills both SET Id (1) and WHERE Id (6), so the matched row keeps
                // its Id.
                statement.e.bindLong(1, value.scannedTicketId);
                statement.e.bindLong(2, value.number);
                statement.e.bindLong(3, value.playerScannedTicketId);
                final int _tmp = value.isMarked ? 1 : 0;
                statement.e.bindLong(4, _tmp);
                statement.e.bindLong(5, value.date);
                statement.e.bindLong(6, value.scannedTicketId);
            }
        };

        new k.r.p_2(database) {
            @Override
            public String b() {
                final String _query = "update playerScannedTicketNumber set isMarked=(select CASE isMarked when 1 then 0 when 0 then 1 else 0 end from playerScannedTicketNumber where playerScannedTicketId=? and number=?\n"
                        + ") where playerScannedTicketId=? and number=?";
                return _query;
            }
        };
    }
}
