package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class GameStartedUpdateCallable implements Callable<Object> {
    public final GameNumberDao dao;
    public final String gameUUID;
    public GameStartedUpdateCallable(GameNumberDao dao, String gameUUID) {
        this.dao = dao;
        this.gameUUID = gameUUID;
    }

    @Override
    public Object call() {
        final SupportSQLiteStatement _stmt = dao.resetPlayedStatement.acquire();
        // The argument is bound before beginTransaction() runs. A null gameUUID binds NULL.
        if (gameUUID == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, gameUUID);
        }
        dao.database.beginTransaction();
        Object result;
        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } catch (Throwable throwable) {
            // On failure endTransaction() runs before the statement is handed back, and then the
            // original throwable is rethrown.
            dao.database.endTransaction();
            dao.resetPlayedStatement.release(_stmt);
            throw throwable;
        }
        dao.database.endTransaction();
        // Hand the shared statement back so it can be reused.
        // The in-use flag is cleared only when _stmt is resetPlayedStatement's own statement.
        // Otherwise the flag is left as it is.
        dao.resetPlayedStatement.release(_stmt);
        return result;
    }
}
