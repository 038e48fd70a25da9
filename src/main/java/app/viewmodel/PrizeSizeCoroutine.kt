/*
 * Emits a LiveData of the prize table's row count, recomputed by GameCountQuery whenever Room
 * invalidates that table; the query binds no arguments.
 */
@file:JvmName("PrizeSizeCoroutine")

package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.room.RoomSQLiteQuery
import app.db.dao.GameCountQuery
import app.db.dao.PrizeDao
import app.repo.GameRepo

suspend fun LiveDataScope<LiveData<*>>.prizeSize() {
    (GameRepo.getInstance().prizeDao as PrizeDao).let {
        val query = RoomSQLiteQuery.acquire("SELECT count(*) FROM `prize`", 0)
        emit(it.database.invalidationTracker.createLiveData(arrayOf("prize"), false, GameCountQuery(it, query)))
    }
}
