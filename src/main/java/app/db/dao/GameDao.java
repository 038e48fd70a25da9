package app.db.dao;

import app.db.model.Game;

public abstract class GameDao {

    /**
     * The result arrives through $completion. GameDaoImpl yields null when no game has this name.
     */
    public abstract Object findGameByName(String name, n.q.d<? super Game> $completion);
}
