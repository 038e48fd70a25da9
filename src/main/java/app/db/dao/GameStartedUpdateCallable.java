package app.db.dao;

import java.util.concurrent.Callable;

public class GameStartedUpdateCallable implements Callable<Object> {
    public final GameNumberDao dao;
    public final String gameUUID;
    public GameStartedUpdateCallable(GameNumberDao dao, String gameUUID) {
        this.dao = dao;
        this.gameUUID = gameUUID;
    }

    @Override
    public Object call() {
        final k.t.a.f.f _stmt = dao.resetPlayedStatement.a();
        // The argument is bound before c() runs. A null gameUUID binds NULL.
        if (gameUUID == null) {
            _stmt.e.bindNull(1);
        } else {
            _stmt.e.bindString(1, gameUUID);
        }
        dao.database.c();
        Object result;
        try {
            _stmt.a();
            dao.database.g();
            result = n.n_2.a;
        } catch (Throwable throwable) {
            // On failure d() runs before the statement is handed back, and then the original
            // throwable is rethrown.
            dao.database.d();
            dao.resetPlayedStatement.a(_stmt);
            throw throwable;
        }
        dao.database.d();
        // Hand the shared statement back so it can be reused.
        k.r.p_2 sharedStatement = dao.resetPlayedStatement;
        // The flag is cleared only when _stmt is sharedStatement.c. Otherwise sharedStatement.a is
        // left as it is.
        if (_stmt == sharedStatement.c) {
            sharedStatement.a.set(false);
        }
        return result;
    }
}
