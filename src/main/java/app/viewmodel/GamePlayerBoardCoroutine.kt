/*
 * Reads all players of one game, joined with that game's played numbers, in one raw Room query.
 * Each cursor row becomes a GamePlayerBoard holding the player, the parsed ticket numbers and the
 * parsed marked numbers. The full list is emitted to the LiveData scope once, after the cursor and
 * the acquired query have been released.
 */
package app.viewmodel

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.db.dao.PlayerDaoImpl
import app.db.model.GamePlayerBoard
import app.db.model.Player
import app.repo.GameRepo
import androidx.lifecycle.LiveDataScope

/**
 * Runs the query on the calling coroutine's thread and suspends only on emit, so the caller picks
 * the dispatcher.
 */
suspend fun LiveDataScope<List<GamePlayerBoard>>.gamePlayerBoard(gameId: String) {
    // The cast gives access to the database and the converters, which the plain DAO type does not
    // expose.
    val dao = GameRepo.getInstance().playerDao as PlayerDaoImpl
    // Both placeholders take gameId. The sub query has no GROUP BY, so it yields one row whose
    // group_concat joins every played number with commas. With no played numbers its gameId is
    // null, and the left join still keeps each player, with no marked numbers.
    val query = RoomSQLiteQuery.acquire(
        "select *,p.ticket ticketList from player p left join (select gameId,group_concat(number) markedNumber from gameNumber where gameId=? and isPlayed=1) gn on p.gameId=gn.gameId where p.gameId=?",
        2
    )
    query.bindString(1, gameId)
    query.bindString(2, gameId)
    // Room throws here if this thread is inside a suspending transaction.
    dao.database.assertNotSuspendingTransaction()
    // No cursor copy and no cancellation signal.
    val cursor: Cursor = DBUtil.query(dao.database, query, false, null)
    val boards: ArrayList<GamePlayerBoard>
    try {
        val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Id")
        val gameIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gameId")
        val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name")
        val ticketNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticketNumber")
        val ticketIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticket")
        val prizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prize")
        val dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date")
        // gameId of the joined gameNumber sub query
        val joinedGameIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gameId")
        val markedNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "markedNumber")
        val ticketListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticketList")
        // Sized from the row count, which is one per player of the game.
        boards = ArrayList(cursor.count)
        while (cursor.moveToNext()) {
            // Played numbers 5 and 12 arrive as the string "5,12" from group_concat.
            val markedNumbers = dao.converters.parseIntList(cursor.getString(markedNumberIndex))
            // ticketList is an alias of p.ticket, so the same ticket string is parsed here and
            // also kept raw on the player below.
            val ticketList = dao.converters.parseIntList(cursor.getString(ticketListIndex))
            // The player is left null only when every mapped column in the row is null.
            val player: Player?
            if (cursor.isNull(idIndex) && cursor.isNull(gameIdIndex) && cursor.isNull(nameIndex) &&
                cursor.isNull(ticketNumberIndex) && cursor.isNull(ticketIndex) && cursor.isNull(prizeIndex) &&
                cursor.isNull(dateIndex) && cursor.isNull(joinedGameIdIndex)
            ) {
                player = null
            } else {
                player = Player()
                player.playerId = cursor.getInt(idIndex)
                player.gameId = cursor.getString(gameIdIndex)
                player.name = cursor.getString(nameIndex)
                player.ticketNumber = cursor.getInt(ticketNumberIndex)
                player.ticket = cursor.getString(ticketIndex)
                player.prize = cursor.getString(prizeIndex)
                player.date = cursor.getLong(dateIndex)
                player.gameId = cursor.getString(joinedGameIdIndex)
            }
            // Each row adds one board, even when its player is null.
            boards.add(GamePlayerBoard(player, ticketList, markedNumbers))
        }
    } finally {
        // Both cleanup steps run even if a column lookup throws, and releasing the query returns
        // it to Room's pool.
        cursor.close()
        query.release()
    }
    // Emitted only after cleanup, so an exception above emits nothing.
    emit(boards)
}
