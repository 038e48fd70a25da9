/*
 * Holds the current game for the screens and exposes Room queries on games, game numbers, players,
 * tickets and prizes as LiveData. Most reads are liveData blocks that emit a query's own LiveData,
 * so observers get new values when the watched table changes. Writes run on viewModelScope, except
 * replaceScannedTicket, which runs on the calling thread. deleteGame removes the game, then its
 * players, then its claims, each step committed on its own. currentGame must be set before game is
 * read.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.db.dao.ClaimDao
import app.db.dao.ClaimDeleteByGame
import app.db.dao.GameByNameQuery
import app.db.dao.GameDaoImpl
import app.db.dao.GameNumberDao
import app.db.dao.GameNumberQuery
import app.db.dao.PlayerDaoImpl
import app.db.dao.PlayerTicketDaoImpl
import app.db.dao.ScannedTicketDao
import app.db.model.Game
import app.db.model.GameNumber
import app.db.model.GamePlayerBoard
import app.db.model.GameTicket
import app.db.model.Player
import app.db.model.PlayerScannedTicketWithMarkedNumber
import app.db.model.Prize
import app.db.model.PlayerScannedTicket
import app.db.model.ScannedTicket
import app.repo.GameRepo
import androidx.lifecycle.switchMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.db.dao.findGameByName

class GameViewModel : ViewModel() {
    @JvmField
    var currentGame: Game? = null

    /**
     * The game StartGameActivity set as currentGame; reading it before then throws.
     */
    val game: Game
        get() = currentGame!!

    /**
     * Returns one game's numbers that match the played flag, newest first; the query re-runs
     * whenever the gameNumber table changes.
     */
    fun allGeneratedGameNumber(gameId: String, played: Boolean): LiveData<List<GameNumber>> {
        return liveData {
            val gameNumberDao =
                GameRepo.getInstance().gameNumberDao as GameNumberDao
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM `gameNumber` where gameId=? and isPlayed=? order by date desc",
                2
            )
            query.bindString(1, gameId)
            // The flag is bound as 1 for true and 0 for false.
            query.bindLong(2, (if (played) 1 else 0).toLong())
            val data = gameNumberDao.database.invalidationTracker.createLiveData(
                arrayOf("gameNumber"), false,
                GameNumberQuery(gameNumberDao, query)
            )
            emitSource(data as LiveData<List<GameNumber>>)
        }
    }

    fun getGameById(gameId: String): LiveData<Game?> {
        return liveData {
            // Emits once, so later changes to the game are not seen, unlike getGameByIdLive.
            emit(GameRepo.getInstance().gameDao.findGameByName(gameId))
        }
    }

    /**
     * Matches on gameUUID and re-emits whenever the game table changes.
     */
    fun getGameByIdLive(gameId: String): LiveData<Game> {
        return liveData {
            val dao = GameRepo.getInstance().gameDao as GameDaoImpl
            val query = RoomSQLiteQuery.acquire("SELECT * FROM `game` where gameUUID=?", 1)
            query.bindString(1, gameId)
            val data = dao.database.invalidationTracker.createLiveData(
                arrayOf("game"), false, GameByNameQuery(dao, query)
            )
            emitSource(data)
        }
    }

    fun deleteGame(game: Game) = viewModelScope.launch {
        val repo = GameRepo.getInstance()
        val gameDao = repo.gameDao as GameDaoImpl
        gameDao.delete(game)
        // Removes the game's players
        val playerDao = repo.playerDao as PlayerDaoImpl
        // Room's check that no suspending transaction is open on this thread before a blocking
        // transaction begins here.
        playerDao.database.assertNotSuspendingTransaction()
        val statement = playerDao.deleteByGameStatement.acquire()
        val gameUUID = game.gameUUID
        // A game without a UUID binds NULL rather than a string.
        if (gameUUID == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, gameUUID)
        }
        playerDao.database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            playerDao.database.setTransactionSuccessful()
        } finally {
            playerDao.database.endTransaction()
            playerDao.deleteByGameStatement.release(statement)
        }
        val claimDao = repo.gamePrizeDao as ClaimDao
        // Deletes the game's claims through Room's coroutine executor; true runs it inside a
        // transaction.
        CoroutinesRoom.execute(
            claimDao.database,
            true,
            ClaimDeleteByGame(claimDao, game.gameUUID)
        )
    }

    fun insertPlayerScannedTicket(playerScannedTicket: PlayerScannedTicket) = viewModelScope.launch {
        GameRepo.getInstance().insertPlayerScannedTicketNumber(playerScannedTicket)
    }

    // Clears the stored scanned tickets, then stores the given one
    fun replaceScannedTicket(scannedTicket: ScannedTicket) {
        // Runs both queries directly on the calling thread, unlike the writes that launch on
        // viewModelScope.
        val repo = GameRepo.getInstance()
        val scannedTicketDao = repo.scannedTicketDao as ScannedTicketDao
        scannedTicketDao.database.assertNotSuspendingTransaction()
        val statement = scannedTicketDao.clearStatement.acquire()
        scannedTicketDao.database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            scannedTicketDao.database.setTransactionSuccessful()
        } finally {
            scannedTicketDao.database.endTransaction()
            scannedTicketDao.clearStatement.release(statement)
        }
        // The clear has already committed before this second transaction starts, so the two steps
        // are not atomic together.
        scannedTicketDao.database.assertNotSuspendingTransaction()
        scannedTicketDao.database.beginTransaction()
        try {
            scannedTicketDao.insertionAdapter.insert(scannedTicket)
            scannedTicketDao.database.setTransactionSuccessful()
        } finally {
            scannedTicketDao.database.endTransaction()
        }
    }

    // The names the screens call: the board's observers take a mutable list
    @Suppress("UNCHECKED_CAST")
    fun getGameNumbers(gameId: String, played: Boolean) =
        allGeneratedGameNumber(gameId, played) as LiveData<MutableList<GameNumber>>

    fun getActiveGames(): LiveData<List<Game>> = liveData { loadActiveGames() }

    // A missing id queries with "" and so gives no boards
    fun getTickets(gameId: String?): LiveData<List<GamePlayerBoard>> = liveData { gamePlayerBoard(gameId ?: "") }

    // playersByUUID and prizeSize emit the query's LiveData: its values are what the screens observe
    @Suppress("UNCHECKED_CAST")
    fun getPlayers(uuid: String): LiveData<List<GameTicket>> =
        liveData { playersByUUID(uuid) }.switchMap { it as LiveData<List<GameTicket>> }

    /**
     * All prizes, with those claimed by this game marked checked and listed first.
     */
    fun getPrizes(gameId: String?): LiveData<List<Prize>> = liveData { loadPrizes(gameId) }

    // The number of stored prizes, recounted whenever the prize table changes
    @Suppress("UNCHECKED_CAST")
    fun getPrizeSize(): LiveData<Int> = liveData { prizeSize() }.switchMap { it as LiveData<Int> }

    // Saves the edited tickets of the game's players
    fun insertGame(tickets: List<GameTicket>) = viewModelScope.launch { updateAllTickets(tickets) }

    /**
     * With a null game the launched coroutine finishes without writing anything.
     */
    fun addPlayer(game: Game?) = viewModelScope.launch { addNewPlayer(game) }

    /**
     * Runs DeletePlayerAction for the player on viewModelScope.
     */
    fun deletePlayer(player: Player) =
        viewModelScope.launch(block = DeletePlayerAction(player, null) as suspend CoroutineScope.() -> Unit)

    /**
     * Returned straight from the DAO rather than wrapped in a liveData block, so the query is set
     * up when this is called.
     */
    fun getPlayerScannedTickets(gameId: String): LiveData<List<PlayerScannedTicketWithMarkedNumber>> =
        (GameRepo.getInstance().playerScannedTicketDao as PlayerTicketDaoImpl).getPlayerScannedTickets(gameId)
}
