package app.db.dao;

import app.db.model.Game;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class GameDeleteCallable implements Callable<Object> {
    public final GameDaoImpl dao;
    public final Game game;
    public GameDeleteCallable(GameDaoImpl dao, Game game) {
        this.dao = dao;
        this.game = game;
    }

    @Override
    public Object call() {
        dao.database.beginTransaction();
        try {
            // setTransactionSuccessful() is reached only if this call returns. endTransaction()
            // runs either way, and Unit.INSTANCE is returned only then.
            dao.deletionAdapter.handle(game);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
