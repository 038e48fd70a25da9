/*
 * Takes the player out of each GameTicket and writes those players back in one Room transaction
 * through UpdatePlayerListCallable.
 */
package app.viewmodel

import androidx.room.CoroutinesRoom
import app.db.dao.PlayerDaoImpl
import app.db.dao.UpdatePlayerListCallable
import app.db.model.GameTicket
import app.db.model.Player
import app.repo.GameRepo

suspend fun updateAllTickets(tickets: List<GameTicket>) {
    updateAllPlayerTicket(tickets.map { it.player })
}

/**
 * update all player items
 * @param players
 * a list of [Player]
 */
private suspend fun updateAllPlayerTicket(players: List<Player>) {
    // Players with an empty name are dropped and never written, and an empty list still reaches
    // the callable.
    val updateList = players.filter { it.name.isNotEmpty() }
    val dao = GameRepo.getInstance().playerDao as PlayerDaoImpl
    CoroutinesRoom.execute(dao.database, true, UpdatePlayerListCallable(dao, updateList))
}
