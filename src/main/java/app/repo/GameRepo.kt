/*
 * Holds one shared repository whose DAO fields all come from the SBRoomDatabase singleton, and
 * writes games, prizes, players and scanned tickets through them. Several methods cast a DAO
 * interface to its implementation class to reach its database. They then run raw queries and write
 * callables through CoroutinesRoom.execute. Scanned tickets go through four steps in order: a
 * duplicate check, the ticket insert, a read of numbers already marked in the game, and an insert
 * of one row per ticket number.
 */
package app.repo

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.withTransaction
import app.db.dao.ClaimDao
import app.db.dao.ClaimDaoBase
import app.db.dao.ClaimDeleteByGame
import app.db.dao.ClaimInsertAll
import app.db.dao.DaoBase
import app.db.dao.DaoBase2
import app.db.dao.GameDao
import app.db.dao.ClaimFirstIdQuery
import app.db.dao.NullableIntListQuery
import app.db.dao.PlayerDaoImpl
import app.db.dao.PlayerTicketDao
import app.db.dao.PlayerTicketDaoImpl
import app.db.dao.PlayerTicketNumberDaoImpl
import app.db.dao.PlayerTicketNumberInsertCallable
import app.db.dao.ScannedTicketDaoBase
import app.db.dao.SingleGameQuery
import app.db.dao.TicketDao
import app.db.dao.TicketNumberDao
import app.db.model.Game
import app.db.model.GamePrize
import app.db.model.Player
import app.db.model.PlayerScannedTicket
import app.db.model.PlayerScannedTicketNumber
import app.db.model.Prize
import app.log.Logger
import app.model.TicketGenerator
import com.evririo.housieticketgenerator.db.SBRoomDatabase
import app.db.dao.insert
import app.db.dao.insertPlayerSuspend

class GameRepo {

    companion object {

        /**
         * PUBLICATION lets racing threads each build a GameRepo, but every caller gets the one
         * instance that was published first.
         */
        // Named apart from getInstance() below, which would clash with this getter on the JVM.
        @get:JvmName("lazyInstance")
        private val instance: GameRepo by lazy(LazyThreadSafetyMode.PUBLICATION) {
            GameRepo()
        }

        /**
         * The first call builds the repository, which fetches every DAO below from the database
         * singleton.
         */
        @JvmStatic
        fun getInstance(): GameRepo {
            return instance
        }

    }

    /**
     * Each field reads SBRoomDatabase.getInstance() when GameRepo is constructed, so the database
     * must be obtainable before the first getInstance() call.
     */
    val prizeDao: TicketDao = SBRoomDatabase.getInstance().ticketDao()
    val gameDao: GameDao = SBRoomDatabase.getInstance().gameDao()
    @JvmField
    val playerDao: DaoBase = SBRoomDatabase.getInstance().playerDao()
    val gameNumberDao: PlayerTicketDao = SBRoomDatabase.getInstance().playerTicketDao()
    val gamePrizeDao: ClaimDaoBase = SBRoomDatabase.getInstance().claimDao()
    val scannedTicketDao: ScannedTicketDaoBase = SBRoomDatabase.getInstance().scannedTicketDao()
    val playerScannedTicketDao: DaoBase2 = SBRoomDatabase.getInstance().playerScannedTicketDao()
    val scannedTicketNumberDao: TicketNumberDao =
        SBRoomDatabase.getInstance().ticketNumberDao()


    /**
     * Builds one GamePrize row per prize, linking game.gameUUID to prize.id; three prizes give
     * three rows, and an empty list just clears the game's existing claims.
     */
    suspend fun insertAllGamePrize(prizeList: List<Prize>, game: Game) {
        // The cast succeeds only if the DAO object is actually a ClaimDao; otherwise it throws
        // ClassCastException.
        val claimDao = gamePrizeDao as ClaimDao
        // Existing claims for this game are deleted before the new ones are inserted, so calling
        // this again replaces the prize set instead of adding duplicates. Both steps run in one
        // transaction.
        claimDao.database.withTransaction {
            CoroutinesRoom.execute(claimDao.database, true, ClaimDeleteByGame(claimDao, game.gameUUID))
            CoroutinesRoom.execute(
                claimDao.database, true, ClaimInsertAll(
                    claimDao,
                    prizeList.map {
                        GamePrize(
                            gameId = game.gameUUID,
                            prizeId = it.id
                        )
                    }
                )
            )
        }
    }


    /**
     * Stores the game with its players and numbers, then hands back the game read again by name.
     */
    suspend fun insertGame(game: Game) = InsertGameCoroutine(this, game).invokeSuspend()

    /**
     * Adds one more player to an existing game with a freshly generated ticket and the next ticket
     * number after the game's highest.
     */
    suspend fun insertNewPlayer(game: Game) {

        val playerDaoImpl = playerDao as PlayerDaoImpl
        val gameId = game.gameUUID
        val query = RoomSQLiteQuery.acquire(
            "select ticketnumber from player  where gameId=? order by ticketnumber desc limit 1",
            1
        )
        // A null gameId is bound as SQL NULL, and `gameId=NULL` matches no rows, so the count then
        // starts from zero.
        if (gameId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, gameId)
        }
        // If the highest stored number is 5, the new player gets 6; with no players the query
        // yields null, which becomes 0, so the first player gets 1.
        var ticketNumber =
            (CoroutinesRoom.execute(playerDaoImpl.database, false, ClaimFirstIdQuery(playerDaoImpl, query)) as Int?) ?: 0
        val ticket = TicketGenerator.generateTicket()
        Logger.log("ticket number ${ticket.toString()}")

        // The ticket is stored as its numbers joined by commas, and the name is left empty.
        playerDao.insertPlayerSuspend(
            Player(
                gameId = game.gameUUID,
                name = "",
                ticketNumber = ++ticketNumber,
                ticket = ticket.joinToString(",")
            )
        )

    }

    /**
     * Saves a scanned ticket once per game and copies the game's existing marks onto its numbers.
     */
    suspend fun insertPlayerScannedTicketNumber(
        ticket: PlayerScannedTicket
    ) {

        val ticketDaoImpl = playerScannedTicketDao as PlayerTicketDaoImpl
        val ticketText = ticket.ticket
        // The ticket must carry a gameId; !! throws NullPointerException otherwise.
        val gameId = ticket.gameId!!
        val ticketQuery = RoomSQLiteQuery.acquire(
            "Select * from `playerScannedTicket` where ticket=? and gameId=?",
            2
        )
        if (ticketText == null) {
            ticketQuery.bindNull(1)
        } else {
            ticketQuery.bindString(1, ticketText)
        }
        ticketQuery.bindString(2, gameId)
        val existingTicket =
            CoroutinesRoom.execute(ticketDaoImpl.database, false, SingleGameQuery(ticketDaoImpl, ticketQuery))

        // The same ticket text already scanned for this game ends the call, so repeated scans
        // insert nothing.
        if (existingTicket != null) return

        // The returned row id becomes playerScannedTicketId on every number row below.
        val ticketId = playerScannedTicketDao.insert(ticket)
        // Collects each number marked on any scanned ticket of this game, with group by removing
        // repeats.
        val markedQuery = RoomSQLiteQuery.acquire(
            "select number from playerscannedTicketNumber pstn join playerscannedTicket pst on pstn. playerScannedTicketId=pst.id where gameid=? and pstn.isMarked=1 group by pstn.number",
            1
        )
        markedQuery.bindString(1, ticket.gameId!!)
        val markedNumberList =
            CoroutinesRoom.execute(ticketDaoImpl.database, false, NullableIntListQuery(ticketDaoImpl, markedQuery))
        // "5,0,23" becomes rows for 5 and 23, since entries of 0 or below are dropped. A row is
        // marked when its number is already marked elsewhere in the game. A non-numeric entry
        // makes toInt throw.
        val ticketNumberList = ticket.ticket.split(",").map { it.toInt() }.filter { it > 0 }
            .map {
                PlayerScannedTicketNumber(
                    number = it, playerScannedTicketId = ticketId.toInt(),
                    isMarked = markedNumberList.contains(it)
                )
            }
        val numberDaoImpl = scannedTicketNumberDao as PlayerTicketNumberDaoImpl
        // All number rows are written in one write call.
        CoroutinesRoom.execute(
            numberDaoImpl.database, true,
            PlayerTicketNumberInsertCallable(numberDaoImpl, ticketNumberList)
        )
    }
}
