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
            // g() is reached only if this call returns. d() runs either way, and n.n_2.a is
            // returned only then.
            dao.__deletionAdapterOfGame.handle(game);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
