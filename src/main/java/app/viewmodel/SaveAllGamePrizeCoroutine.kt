/*
 * Saves the given prizes for a game by handing both to the shared GameRepo's insertAllGamePrize.
 */
package app.viewmodel

import app.db.model.Game
import app.db.model.GamePrize
import app.db.model.Prize
import app.repo.GameRepo

suspend fun saveAllGamePrize(prizes: List<Prize>, game: Game) {
    GameRepo.getInstance().insertAllGamePrize(prizes, game)
}
