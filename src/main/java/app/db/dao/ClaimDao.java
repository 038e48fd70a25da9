package app.db.dao;

import app.db.model.GamePrize;

/**
 * Binds GamePrize fields to the gameprize table. The bind order follows the column list of each
 * SQL string.
 */
public final class ClaimDao extends ClaimDaoBase {

    public final k.r.k_2 database;
    public final k.r.e<GamePrize> insertAdapter;
    public final k.r.d<GamePrize> deleteAdapter;
    public final k.r.d<GamePrize> updateAdapter;
    public final k.r.p_2 deleteByGameStatement;

    public ClaimDao(k.r.k_2 database) {
        this.database = database;
        this.insertAdapter = new k.r.e(database) {
            public void a(k.t.a.f.f statement, Object obj) {
                GamePrize entity = (GamePrize) obj;
                // A rowId of 0 becomes NULL through nullif(?, 0) in the insert SQL.
                statement.e.bindLong(1, entity.rowId);
                String gameId = entity.gameId;
                if (gameId == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, gameId);
                }
                statement.e.bindLong(3, (long) entity.prizeId);
                statement.e.bindLong(4, (long) entity.playerId);
                // claimed is stored as 1 or 0.
                statement.e.bindLong(5, entity.claimed ? 1 : 0);
            }

            public String b() {
                return "INSERT OR ABORT INTO `gameprize` (`Id`,`gameId`,`prizeId`,`playerId`,`claimed`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        this.deleteAdapter = new k.r.d(database) {
            public void a(k.t.a.f.f statement, Object obj) {
                statement.e.bindLong(1, ((GamePrize) obj).rowId);
            }

            public String b() {
                return "DELETE FROM `gameprize` WHERE `Id` = ?";
            }
        };
        this.updateAdapter = new k.r.d(database) {
            public void a(k.t.a.f.f statement, Object obj) {
                GamePrize entity = (GamePrize) obj;
                statement.e.bindLong(1, entity.rowId);
                String gameId = entity.gameId;
                if (gameId == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, gameId);
                }
                statement.e.bindLong(3, (long) entity.prizeId);
                statement.e.bindLong(4, (long) entity.playerId);
                statement.e.bindLong(5, entity.claimed ? 1 : 0);
                // This is the same value as index 1, so an update never changes the row's Id.
                statement.e.bindLong(6, entity.rowId);
            }

            public String b() {
                return "UPDATE OR ABORT `gameprize` SET `Id` = ?,`gameId` = ?,`prizeId` = ?,`playerId` = ?,`claimed` = ? WHERE `Id` = ?";
            }
        };
        this.deleteByGameStatement = new k.r.p_2(database) {
            public String b() {
                // Deletes every claim of one game. ClaimDeleteByGame binds the gameId and resets
                // this shared statement.
                return "Delete FROM `gameprize` where gameId=?";
            }
        };
    }
}
