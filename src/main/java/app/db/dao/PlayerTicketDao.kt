package app.db.dao

import app.db.model.GameNumber

/**
 * The game-number DAO as GameRepo holds it. GameNumberDao extends this, not PlayerTicketDaoImpl,
 * which extends DaoBase2.
 */
abstract class PlayerTicketDao {

    /**
     * Inserts all numbers in one transaction.
     */
    abstract suspend fun insertAllSuspend(gameNumbers: List<GameNumber>)
}
