/*
 * Builds the Room statements for the gameprize table around one RoomDatabase: an insert adapter, a
 * delete adapter and an update adapter that each bind a GamePrize by position, plus a shared
 * delete-by-game statement. The fields are public so helper Callables such as ClaimInsertAll,
 * ClaimDeleteByGame and ClaimIdListQuery can reach the database and statements directly and open
 * their own transactions around them.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.model.GamePrize;

public final class ClaimDao extends ClaimDaoBase {

    /**
     * Shared with the helper Callables, which begin and end transactions on it and run queries
     * against it through DBUtil.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<GamePrize> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<GamePrize> deleteAdapter;
    public final EntityDeletionOrUpdateAdapter<GamePrize> updateAdapter;
    public final SharedSQLiteStatement deleteByGameStatement;

    public ClaimDao(RoomDatabase database) {
        this.database = database;
        // Parameters 1 to 5 follow the column list in createQuery(); a null gameId binds SQL NULL
        // and claimed is stored as 1 or 0.
        this.insertAdapter = new EntityInsertionAdapter(database) {
            public void bind(SupportSQLiteStatement statement, Object obj) {
                GamePrize entity = (GamePrize) obj;
                statement.bindLong(1, entity.rowId);
                String gameId = entity.gameId;
                if (gameId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, gameId);
                }
                statement.bindLong(3, (long) entity.prizeId);
                statement.bindLong(4, (long) entity.playerId);
                statement.bindLong(5, entity.claimed ? 1 : 0);
            }

            public String createQuery() {
                // nullif(?, 0) turns a rowId of 0 into NULL for Id, so a GamePrize with rowId 0
                // leaves the key to SQLite when Id is an integer primary key; OR ABORT makes a
                // constraint conflict fail the statement with an exception.
                return "INSERT OR ABORT INTO `gameprize` (`Id`,`gameId`,`prizeId`,`playerId`,`claimed`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        // Binds only rowId, so a delete matches on Id alone and ignores the other fields.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
            public void bind(SupportSQLiteStatement statement, Object obj) {
                statement.bindLong(1, ((GamePrize) obj).rowId);
            }

            public String createQuery() {
                return "DELETE FROM `gameprize` WHERE `Id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            public void bind(SupportSQLiteStatement statement, Object obj) {
                GamePrize entity = (GamePrize) obj;
                statement.bindLong(1, entity.rowId);
                String gameId = entity.gameId;
                if (gameId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, gameId);
                }
                statement.bindLong(3, (long) entity.prizeId);
                statement.bindLong(4, (long) entity.playerId);
                statement.bindLong(5, entity.claimed ? 1 : 0);
                // Parameter 6 repeats rowId for the WHERE clause, so an entity with rowId 12
                // rewrites row 12, setting Id back to 12 along with the other columns.
                statement.bindLong(6, entity.rowId);
            }

            public String createQuery() {
                return "UPDATE OR ABORT `gameprize` SET `Id` = ?,`gameId` = ?,`prizeId` = ?,`playerId` = ?,`claimed` = ? WHERE `Id` = ?";
            }
        };
        // Reused statement with one parameter; ClaimDeleteByGame acquires it, binds gameId, runs
        // it and releases it.
        this.deleteByGameStatement = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "Delete FROM `gameprize` where gameId=?";
            }
        };
    }
}
