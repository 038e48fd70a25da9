/*
 * Each wrapper captures the current continuation and passes it to the Java method. That method
 * either returns its result at once, or returns the suspended marker and resumes the continuation
 * later.
 */
package app.db.dao

import app.db.model.Game
import app.db.model.GameNumber
import app.db.model.Player
import app.db.model.PlayerScannedTicket
import app.db.model.Prize
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The DAOs' suspending methods are Java methods that take a Continuation, and the types Kotlin holds
// the DAOs by declare none of them: these hand Kotlin's suspend calls on to the implementations.

suspend fun GameDao.findGameByName(name: String): Game? =
    suspendCoroutineUninterceptedOrReturn { findGameByName(name, it) }

/**
 * Each cast names the class SBRoomDatabase_Impl actually hands out for that DAO, for example
 * GameNumberDao from playerTicketDao. A DAO of any other class throws ClassCastException here.
 */
suspend fun GameDao.insert(game: Game): Long =
    suspendCoroutineUninterceptedOrReturn { (this as GameDaoImpl).insert(game, it) }

suspend fun DaoBase.insertPlayerSuspend(player: Player): Long =
    suspendCoroutineUninterceptedOrReturn { (this as PlayerDaoImpl).insertPlayerSuspend(player, it) }

suspend fun DaoBase2.insert(ticket: PlayerScannedTicket): Long =
    suspendCoroutineUninterceptedOrReturn { (this as PlayerTicketDaoImpl).insert(ticket, it) }

suspend fun PlayerTicketDao.insertAllSuspend(gameNumbers: List<GameNumber>): Unit =
    suspendCoroutineUninterceptedOrReturn { (this as GameNumberDao).insertAllSuspend(gameNumbers, it) }

suspend fun TicketDao.insertSuspend(prize: Prize): Long =
    suspendCoroutineUninterceptedOrReturn { (this as PrizeDao).insertSuspend(prize, it) }
