/*
 * Passes a new Game named "caller" to deleteGame, then inserts that same object through a new
 * GameRepo on the IO dispatcher.
 */
@file:JvmName("ResetCallerCoroutine")

package app.viewmodel

import app.db.model.Game
import app.repo.GameRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GameViewModel.resetCaller() {
    val game = Game(name = "caller")
    deleteGame(game)
    val repo = GameRepo()
    withContext(Dispatchers.IO) { repo.insertGame(game) }
}
