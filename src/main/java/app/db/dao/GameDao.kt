package app.db.dao

import app.db.model.Game

abstract class GameDao {

    /**
     * The result arrives through $completion. GameDaoImpl yields null when no game has this name.
     */
    abstract suspend fun findGameByName(name: String): Game?

    /**
     * Inserts one game and returns its row id.
     */
    abstract suspend fun insert(game: Game): Long
}
