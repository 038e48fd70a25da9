/*
 * Reads rows from a prepared query whose result holds the seven playerScannedTicket columns plus a
 * comma-separated ticketNumbers column. Each row pairs an optional PlayerScannedTicket with the
 * integers parsed from that column. Parsing goes through the DAO's NumberListConverter, and every
 * row yields exactly one PlayerScannedTicketByGame, in cursor order.
 */
package app.db.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.model.PlayerScannedTicket;
import app.db.model.PlayerScannedTicketByGame;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps each row to a PlayerScannedTicketByGame. statement.release() runs only in finalize, never
 * after call().
 */
public class PlayerTicketsQuery implements Callable<List<? extends PlayerScannedTicketByGame>> {
    @Override
    public void finalize() {
        this.statement.release();
    }

    public final RoomSQLiteQuery statement;
    public final PlayerTicketDaoImpl dao;

    @Override
    public List<? extends PlayerScannedTicketByGame> call() {

        // Opened before the try, so a failing query throws with nothing to close.
        Cursor cursor = DBUtil.query(dao.database, this.statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "Id");
            int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(cursor, "gameId");
            int _cursorIndexOfTicket = CursorUtil.getColumnIndexOrThrow(cursor, "ticket");
            // The ticketNumber column feeds the ticketId argument of the PlayerScannedTicket
            // constructor.
            int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(cursor, "ticketNumber");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(cursor, "gameName");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            // The statement must also return a ticketNumbers column, or this lookup throws before
            // any row is read.
            int _cursorIndexOfSavedTicketIds = CursorUtil.getColumnIndexOrThrow(cursor, "ticketNumbers");

            final List<PlayerScannedTicketByGame> _result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                final PlayerScannedTicket _tmpItem;
                final String _tmp;
                // Read before the null check, so the numbers are kept even when all the ticket
                // columns are NULL.
                _tmp = cursor.getString(_cursorIndexOfSavedTicketIds);
                final List<Integer> _tmpSavedTicketIds;
                // A NULL or malformed value gives an empty list. "3,7" gives [3, 7], while "3,x"
                // gives [] because one bad part discards all of them.
                _tmpSavedTicketIds = dao.numberListConverter.parseIntList(_tmp);
                // The ticket is left null only when all seven ticket columns are NULL. A single
                // non-null column is enough to build a ticket from the row.
                if (!(cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfGameId)
                        && cursor.isNull(_cursorIndexOfTicket) && cursor.isNull(_cursorIndexOfTicketId)
                        && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfGameName)
                        && cursor.isNull(_cursorIndexOfDate))) {
                    final int _tmpScannedTicketId;
                    _tmpScannedTicketId = cursor.getInt(_cursorIndexOfId);
                    final String _tmpGameId;
                    _tmpGameId = cursor.getString(_cursorIndexOfGameId);
                    final String _tmpTicket;
                    _tmpTicket = cursor.getString(_cursorIndexOfTicket);
                    final String _tmpTicketId;
                    _tmpTicketId = cursor.getString(_cursorIndexOfTicketId);
                    final String _tmpName;
                    _tmpName = cursor.getString(_cursorIndexOfName);
                    final String _tmpGameName;
                    _tmpGameName = cursor.getString(_cursorIndexOfGameName);
                    final long _tmpDate;
                    _tmpDate = cursor.getLong(_cursorIndexOfDate);
                    // Argument order is Id, gameId, ticket, ticketNumber, name, gameName, date.
                    _tmpItem = new PlayerScannedTicket(_tmpScannedTicketId, _tmpGameId, _tmpTicket, _tmpTicketId, _tmpName, _tmpGameName, _tmpDate);
                } else {
                    _tmpItem = null;
                }
                // Added even when the ticket is null, so the list has one entry per row.
                PlayerScannedTicketByGame item = new PlayerScannedTicketByGame(_tmpItem, _tmpSavedTicketIds);
                _result.add(item);
            }
            return _result;
        } finally {
            cursor.close();
        }
    }

    public PlayerTicketsQuery(PlayerTicketDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
