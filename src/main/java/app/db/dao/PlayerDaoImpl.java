package app.db.dao;

import app.db.converter.NumberListConverter;
import app.db.model.Player;

/**
 * Reads and writes Player rows in the `player` table. Each adapter's bind indexes must follow the
 * placeholder order of its own SQL string.
 */
public final class PlayerDaoImpl extends PlayerDao {
    public final k.r.d<Player> deletionAdapter;
    public final k.r.p_2 deleteByGameStatement;
    public final k.r.e<Player> insertionAdapter;
    public final NumberListConverter converters = new NumberListConverter();
    public final k.r.k_2 database;
    public final k.r.d<Player> updateAdapter;

    public PlayerDaoImpl(k.r.k_2 roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new k.r.e(roomDatabase) {
            // Binds the player's columns in the order of the INSERT statement
            @Override
            public void a(k.t.a.f.f statement, Object obj) {
                Player player = (Player) obj;
                statement.e.bindLong(1, (long) player.playerId);
                if (player.gameId == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, player.gameId);
                }
                if (player.name == null) {
                    statement.e.bindNull(3);
                } else {
                    statement.e.bindString(3, player.name);
                }
                statement.e.bindLong(4, (long) player.ticketNumber);
                if (player.ticket == null) {
                    statement.e.bindNull(5);
                } else {
                    statement.e.bindString(5, player.ticket);
                }
                if (player.prize == null) {
                    statement.e.bindNull(6);
                } else {
                    statement.e.bindString(6, player.prize);
                }
                // Only seven values are bound. ticketList has no column in the INSERT, so it is
                // never written by this adapter.
                statement.e.bindLong(7, player.date);
            }

            @Override
            public String b() {
                // nullif(?, 0) turns an Id of 0 into NULL. A Player built with the default
                // playerId of 0 therefore sends NULL rather than 0 for Id.
                return "INSERT OR ABORT INTO `player` (`Id`,`gameId`,`name`,`ticketNumber`,`ticket`,`prize`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        // Only playerId is bound, so no other field of the passed Player affects which row is
        // deleted.
        this.deletionAdapter = new k.r.d(roomDatabase) {
            @Override
            public void a(k.t.a.f.f statement, Object obj) {
                statement.e.bindLong(1, (long) ((Player) obj).playerId);
            }

            @Override
            public String b() {
                return "DELETE FROM `player` WHERE `Id` = ?";
            }
        };
        this.updateAdapter = new k.r.d(roomDatabase) {
            // Binds the new column values, then the Id of the WHERE clause
            @Override
            public void a(k.t.a.f.f statement, Object obj) {
                Player player = (Player) obj;
                // Id is also set in the SET list. Both bindings use playerId, so the row keeps its
                // Id.
                statement.e.bindLong(1, (long) player.playerId);
                if (player.gameId == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, player.gameId);
                }
                if (player.name == null) {
                    statement.e.bindNull(3);
                } else {
                    statement.e.bindString(3, player.name);
                }
                statement.e.bindLong(4, (long) player.ticketNumber);
                if (player.ticket == null) {
                    statement.e.bindNull(5);
                } else {
                    statement.e.bindString(5, player.ticket);
                }
                if (player.prize == null) {
                    statement.e.bindNull(6);
                } else {
                    statement.e.bindString(6, player.prize);
                }
                statement.e.bindLong(7, player.date);
                statement.e.bindLong(8, (long) player.playerId);
            }

            @Override
            public String b() {
                return "UPDATE OR ABORT `player` SET `Id` = ?,`gameId` = ?,`name` = ?,`ticketNumber` = ?,`ticket` = ?,`prize` = ?,`date` = ? WHERE `Id` = ?";
            }
        };
        // One placeholder, the gameId whose player rows are removed. No bind method is defined
        // here.
        this.deleteByGameStatement = new k.r.p_2(roomDatabase) {
            @Override
            public String b() {
                return "Delete FROM `player` where gameId=?";
            }
        };
    }

    /**
     * d() sits in finally, so it runs even when the delete throws. g() runs only if the delete
     * returns normally.
     */
    public void deletePlayer(Object obj) {
        Player player = (Player) obj;
        this.database.b();
        this.database.c();
        try {
            this.deletionAdapter.a(player);
            this.database.g();
        } finally {
            this.database.d();
        }
    }

    /**
     * The insert itself runs inside InsertPlayerCallable. This method only packages it with the
     * continuation.
     */
    public Object insertPlayerSuspend(Object obj, n.q.d continuation) {
        Player player = (Player) obj;
        return k.r.b.a(this.database, true, new InsertPlayerCallable(this, player), continuation);
    }
}
