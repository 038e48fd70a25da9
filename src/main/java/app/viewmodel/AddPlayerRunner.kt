/*
 * Inserts a new player for the given game; a null game does nothing.
 */
package app.viewmodel

import app.db.model.Game
import app.repo.GameRepo

suspend fun addNewPlayer(game: Game?) {
    game?.let { GameRepo.getInstance().insertNewPlayer(it) }
}
