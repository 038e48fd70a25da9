/*
 * Sets started on the passed game in memory, then writes it through the DAO's update adapter in a
 * Room transaction, suspending until the update returns.
 */
@file:JvmName("StartGameCoroutine")

package app.viewmodel

import androidx.room.CoroutinesRoom
import app.db.dao.GameDaoImpl
import app.db.model.Game
import app.repo.GameRepo
import java.util.concurrent.Callable

suspend fun startGame(game: Game) {
    game.started = true
    GameRepo.getInstance().let {
        val dao = it.gameDao as GameDaoImpl
        CoroutinesRoom.execute(dao.database, true, Callable { dao.database.runInTransaction<Int> { dao.updateAdapter.handle(game) } })
    }
}
