package app.db.dao;

import app.db.model.Game;

import java.util.concurrent.Callable;

public class GameInsertCallable implements Callable<Long> {
    public final GameDaoImpl dao;
    public final Game game;
    public GameInsertCallable(GameDaoImpl dao, Game game) {
        this.dao = dao;
        this.game = game;
    }

    @Override
    public Long call() {
        this.dao.database.beginTransaction();
        try {
            // setTransactionSuccessful() follows only a returned insert. endTransaction() runs in
            // every case, so an exception skips setTransactionSuccessful().
            long insertId = dao.insertionAdapter.insertAndReturnId(game);
            dao.database.setTransactionSuccessful();
            return insertId;
        } finally {
            dao.database.endTransaction();
        }
    }
}
