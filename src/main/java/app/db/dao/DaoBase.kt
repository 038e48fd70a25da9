package app.db.dao

import app.db.model.Player

/**
 * The player DAO as GameRepo holds it. Kotlin calls insertPlayerSuspend through this type, so the
 * suspend signature is declared here; PlayerDaoImpl implements it.
 */
abstract class DaoBase {

    /**
     * Inserts one player and returns its row id.
     */
    abstract suspend fun insertPlayerSuspend(player: Player): Long
}
