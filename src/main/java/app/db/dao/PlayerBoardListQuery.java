package app.db.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.model.PlayerScannedTicket;
import app.db.model.PlayerScannedTicketWithMarkedNumber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps each cursor row to a board of ticket, ticket numbers and marked numbers.
 */
public class PlayerBoardListQuery implements Callable<List<PlayerScannedTicketWithMarkedNumber>> {
  public final RoomSQLiteQuery query;
  public final PlayerTicketDaoImpl database;

  public PlayerBoardListQuery(PlayerTicketDaoImpl database, RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  /**
   * The query is released here, not in call(), so call() leaves it usable for later runs.
   */
  @Override
  public void finalize() {
    query.release();
  }

  @Override
  public List<PlayerScannedTicketWithMarkedNumber> call() {
    Cursor query = DBUtil.query(database.database, this.query, false, null);
    try {
      int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "Id");
      int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "gameId");
      int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "ticket");
      int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "ticketNumber");
      int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "name");
      int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "gameName");
      int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "date");
      int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "markedNumber");
      int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "ticketList");
      // The row count is only the initial capacity. An empty cursor yields an empty list.
      ArrayList arrayList = new ArrayList(query.getCount());
      while (query.moveToNext()) {
        // Both number lists are parsed on every row, even when the ticket columns are all null.
        String string = query.getString(columnIndexOrThrow8);
        List<Integer> markedNumbers = database.numberListConverter.parseIntList(string);
        String string2 = query.getString(columnIndexOrThrow9);
        PlayerScannedTicket playerScannedTicket = null;
        List<Integer> ticketList = database.numberListConverter.parseIntList(string2);
        // The ticket stays null only when all of its columns are null
        if (!query.isNull(columnIndexOrThrow) || !query.isNull(columnIndexOrThrow2) || !query.isNull(columnIndexOrThrow3) || !query.isNull(columnIndexOrThrow4) || !query.isNull(columnIndexOrThrow5) || !query.isNull(columnIndexOrThrow6) || !query.isNull(columnIndexOrThrow7)) {
          // ticketNumber is read as a String, not an int.
          playerScannedTicket = new PlayerScannedTicket(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7));
        }
        // Every row adds one board, which may carry a null ticket.
        arrayList.add(new PlayerScannedTicketWithMarkedNumber(playerScannedTicket, ticketList, markedNumbers));
      }
      return arrayList;
    } finally {
      query.close();
    }
  }
}
