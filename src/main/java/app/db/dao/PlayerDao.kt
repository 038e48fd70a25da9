package app.db.dao

import app.db.model.Player

/**
 * The player DAO. PlayerDaoImpl implements it over Room.
 */
abstract class PlayerDao : DaoBase() {

    /**
     * Deletes the player's row, matched by its Id.
     */
    abstract fun deletePlayer(player: Player)
}
