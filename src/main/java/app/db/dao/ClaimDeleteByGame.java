package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ClaimDeleteByGame implements Callable {

    public final ClaimDao dao;
    public final String gameId;

    public ClaimDeleteByGame(ClaimDao claimDao, String gameId) {
        this.dao = claimDao;
        this.gameId = gameId;
    }

    public Object call() {
        // The statement is bound before beginTransaction(). A null gameId binds NULL, and
        // gameId=NULL deletes no rows.
        SupportSQLiteStatement statement = this.dao.deleteByGameStatement.acquire();
        String gameId = this.gameId;
        if (gameId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, gameId);
        }
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // Release the shared statement so it can be reused
            // Only the shared statement instance is reset. Any other instance returned by acquire()
            // is left as it is.
            this.dao.deleteByGameStatement.release(statement);
        }
    }
}
