/*
 * Emits a LiveData built by Room's invalidation tracker, which reruns TicketQuery whenever the
 * player table changes.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.room.RoomSQLiteQuery
import app.db.dao.PlayerDaoImpl
import app.db.dao.TicketQuery
import app.repo.GameRepo

suspend fun LiveDataScope<LiveData<*>>.playersByUUID(uuid: String) {
    (GameRepo.getInstance().playerDao as PlayerDaoImpl).let {
        val query = RoomSQLiteQuery.acquire("SELECT *, p.ticket as ticketNumbers FROM `player` as p where gameId=?", 1)
        query.bindString(1, uuid)
        // The false flag runs the query outside a transaction, and the query keeps only players
        // whose gameId equals uuid.
        emit(it.database.invalidationTracker.createLiveData(arrayOf("player"), false, TicketQuery(it, query)))
    }
}
