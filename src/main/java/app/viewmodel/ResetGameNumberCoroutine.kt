/*
 * Runs GameStartedUpdateCallable for the given game id through Room's coroutine executor inside a
 * transaction, suspending until it completes.
 */
@file:JvmName("ResetGameNumberCoroutine")

package app.viewmodel

import androidx.room.CoroutinesRoom
import app.db.dao.GameNumberDao
import app.db.dao.GameStartedUpdateCallable
import app.repo.GameRepo

suspend fun resetGameNumber(gameId: String) {
    GameRepo.getInstance().gameNumberDao.let {
        val dao = it as GameNumberDao
        CoroutinesRoom.execute(dao.database, true, GameStartedUpdateCallable(dao, gameId))
    }
}
