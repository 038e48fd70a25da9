package app.db.dao

import app.db.model.PlayerScannedTicket

/**
 * The scanned-ticket DAO as GameRepo holds it. PlayerTicketDaoImpl implements insert.
 */
abstract class DaoBase2 {

    /**
     * Inserts one scanned ticket and returns its row id.
     */
    abstract suspend fun insert(ticket: PlayerScannedTicket): Long
}
