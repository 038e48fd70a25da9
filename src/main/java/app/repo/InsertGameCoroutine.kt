/*
 * Creates a complete game in order: the game row, one player per seat, numbered 1 to
 * numberOfPlayers, each with a new comma-joined ticket, and 90 game-number rows. Each game-number
 * row carries the game UUID, its number, false and the current time in seconds. Players go in
 * through one write callable, and numbers through the bulk suspend insert.
 */
package app.repo

import androidx.room.CoroutinesRoom
import app.db.dao.GameDaoImpl
import app.db.dao.GameNumberDao
import app.db.dao.InsertPlayerListCallable
import app.db.dao.PlayerDaoImpl
import app.db.model.Game
import app.db.model.GameNumber
import app.db.model.Player
import app.model.TicketGenerator
import app.db.dao.findGameByName
import app.db.dao.insert
import app.db.dao.insertAllSuspend

class InsertGameCoroutine(
    private val repo:GameRepo,
    private val game: Game
) {

    suspend fun invokeSuspend(): Any? {
        (repo.gameDao as GameDaoImpl).insert(game)
        val players = arrayListOf<Player>()
        val gameNumbers = ArrayList<GameNumber>()

        (1..game.numberOfPlayers).forEach {
            val ticket = TicketGenerator.generateTicket()
            val player = Player(
                gameId = game.gameUUID, name = "", ticketNumber = it, ticket = ticket.joinToString(",")
            )
            players.add(player)
        }

        (1..90).forEach {

            gameNumbers.add(
                GameNumber(
                    0, game.gameUUID, it, false,
                    System.currentTimeMillis() / 1000
                )
            )
        }

        val playerDaoImpl = repo.playerDao as PlayerDaoImpl
        CoroutinesRoom.execute(playerDaoImpl.database, true, InsertPlayerListCallable(playerDaoImpl, players))
        (repo.gameNumberDao as GameNumberDao).insertAllSuspend(gameNumbers)

        // The created game is looked up again by its name and handed back to the caller
        return repo.gameDao.findGameByName(game.name)
    }
}
