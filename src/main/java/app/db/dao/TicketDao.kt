package app.db.dao

import app.db.model.Prize

/**
 * The prize DAO as GameRepo holds it. PrizeDao extends this and implements insertSuspend.
 */
abstract class TicketDao {

    /**
     * Inserts one prize and returns its row id.
     */
    abstract suspend fun insertSuspend(prize: Prize): Long
}
