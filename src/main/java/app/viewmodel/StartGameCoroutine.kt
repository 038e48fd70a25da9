@file:JvmName("StartGameCoroutine")

package app.viewmodel

import androidx.room.CoroutinesRoom
import app.db.dao.GameDaoImpl
import app.db.dao.GameDeleteCallable
import app.db.model.Game
import app.repo.GameRepo

suspend fun startGame(game: Game) {
    // Set before the write so the stored game carries started = true.
    game.started = true
    GameRepo.getInstance().let {
        val dao = it.ticketDao as GameDaoImpl
        CoroutinesRoom.execute(dao.db, true, GameDeleteCallable(dao, game))
    }
}
