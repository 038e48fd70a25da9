/*
 * Runs a Room query on the PlayerDaoImpl's database and turns each row into a GameTicket that
 * pairs an optional Player with a list of ticket numbers. For every row the ticketNumbers text
 * goes through the DAO's converters, even when no player is built. A Player is made only when at
 * least one of the seven player columns is non-null, and its fields are then filled from the row.
 * The cursor is closed in finally after each call.
 */
package app.db.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.model.GameTicket;
import app.db.model.Player;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public class TicketQuery implements Callable {

    public final PlayerDaoImpl dao;
    public final RoomSQLiteQuery query;

    /**
     * query.release() runs only here, when the object is collected. call() itself never runs it.
     */
    public void finalize() {
        this.query.release();
    }

    public TicketQuery(PlayerDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    public Object call() {
        boolean hasPlayer;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Id");
            int gameIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "gameId");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int ticketNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ticketNumber");
            int ticketColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ticket");
            int prizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "prize");
            int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            // Looked up by name like the others, so a result without a ticketNumbers column throws
            // before any row is read.
            int ticketNumbersColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ticketNumbers");
            ArrayList tickets = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Parsed before the player check, so a row with no player still carries its ticket
                // numbers.
                List<Integer> ticketNumbers = this.dao.converters.parseIntList(cursor.getString(ticketNumbersColumn));
                // The player is null only when every player column is null
                if (cursor.isNull(idColumn)) {
                    hasPlayer = false;
                } else {
                    hasPlayer = true;
                }
                if (!cursor.isNull(gameIdColumn)) {
                    hasPlayer = true;
                }
                if (!cursor.isNull(nameColumn)) {
                    hasPlayer = true;
                }
                if (!cursor.isNull(ticketNumberColumn)) {
                    hasPlayer = true;
                }
                if (!cursor.isNull(ticketColumn)) {
                    hasPlayer = true;
                }
                if (!cursor.isNull(prizeColumn)) {
                    hasPlayer = true;
                }
                if (!cursor.isNull(dateColumn)) {
                    hasPlayer = true;
                }
                // Example: a row with all seven player columns NULL yields GameTicket(null,
                // numbers), while a row where only name is set builds a Player and then meets the
                // null check on ticket below.
                Player player = null;
                if (hasPlayer) {
                    Player newPlayer = new Player();

                    newPlayer.playerId = cursor.getInt(idColumn);
                    newPlayer.setGameId(cursor.getString(gameIdColumn));
                    newPlayer.setName(cursor.getString(nameColumn));
                    newPlayer.ticketNumber = cursor.getInt(ticketNumberColumn);
                    String sticket = cursor.getString(ticketColumn);
                    // ticket and prize must be non-null; a NULL in either column stops the whole
                    // call with an exception, so no list is returned.
                    if (sticket != null){
                        newPlayer.ticket = sticket;
                    } else {
                        Intrinsics.checkNotNullParameter(null, "<set-?>");
                        throw null;
                    }
                    String sprize = cursor.getString(prizeColumn);
                    if (sprize != null){
                        newPlayer.prize = sprize;
                    } else {
                        Intrinsics.checkNotNullParameter(null, "<set-?>");
                        throw null;
                    }

                    // date is read with getLong and has no null check.
                    newPlayer.date = cursor.getLong(dateColumn);

                    player = newPlayer;
                }
                // One GameTicket per row, in cursor order; an empty result gives an empty list.
                tickets.add(new GameTicket(player, ticketNumbers));
            }
            return tickets;
        } finally {
            cursor.close();
        }
    }
}
