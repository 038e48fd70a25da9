/*
 * Reads the prize ids claimed by a game once, then emits all prizes as LiveData that re-queries
 * when the prize table changes, with PrizeCheckMapper marking and ordering the claimed ones.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.Transformations
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.db.dao.ClaimDao
import app.db.dao.ClaimIdListQuery
import app.db.dao.PrizeDao
import app.db.dao.PrizeQuery
import app.db.model.Prize
import app.repo.GameRepo

suspend fun LiveDataScope<List<Prize>>.loadPrizes(gameId: String?) {
    val claimDao = GameRepo.getInstance().gamePrizeDao as ClaimDao
    val idQuery = RoomSQLiteQuery.acquire("SELECT prizeId FROM `gameprize` where gameId=?", 1)
    // A null gameId binds NULL instead of a string.
    if (gameId == null) {
        idQuery.bindNull(1)
    } else {
        idQuery.bindString(1, gameId)
    }
    // The id list is read only once, so claims saved later show up only when loadPrizes runs
    // again; false runs the read outside a transaction.
    val gamePrizeIds = CoroutinesRoom.execute(
        claimDao.database,
        false,
        ClaimIdListQuery(claimDao, idQuery),
    ) as List<Int>
    val prizeDao = GameRepo.getInstance().prizeDao as PrizeDao
    val query = RoomSQLiteQuery.acquire("SELECT * FROM `prize`", 0)
    val data = prizeDao.database.invalidationTracker.createLiveData(
        arrayOf("prize"), false, PrizeQuery(prizeDao, query)
    )
    emitSource(Transformations.map(data as LiveData<List<Prize>>, PrizeCheckMapper(gamePrizeIds)))
}
