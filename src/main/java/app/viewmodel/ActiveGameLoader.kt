/*
 * Emits the games that are not completed and not named 'caller', newest first, as LiveData that
 * stays current as the game table changes.
 */
package app.viewmodel

import androidx.lifecycle.LiveDataScope
import androidx.room.RoomSQLiteQuery
import app.db.dao.GameDaoImpl
import app.db.dao.GamesQuery
import app.db.model.Game
import app.repo.GameRepo

suspend fun LiveDataScope<List<Game>>.loadActiveGames() {
    val gameDao =
        GameRepo.getInstance().gameDao as GameDaoImpl
    val query = RoomSQLiteQuery.acquire(
        "SELECT * FROM `game` where completed=0 and name!='caller' order by date desc", 0
    )
    // Room's invalidation tracker re-runs the query on each change to the game table; false means
    // it is not run inside a transaction.
    val data = gameDao.database.invalidationTracker.createLiveData(
        arrayOf("game"), false, GamesQuery(gameDao, query)
    )
    emitSource(data)
}
