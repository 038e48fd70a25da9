package app.db.dao;

import android.database.Cursor;

import app.db.model.GameTicket;
import app.db.model.Player;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Builds one GameTicket per row, pairing the ticketNumbers column with an optional Player read
 * from the same row.
 */
public class TicketQuery implements Callable {

    public final PlayerDaoImpl database;
    public final k.r.m_2 query;

    /**
     * query.e() runs only here, when the object is collected. call() itself never runs it.
     */
    public void finalize() {
        this.query.e();
    }

    public TicketQuery(PlayerDaoImpl playerDaoImpl, k.r.m_2 query) {
        this.database = playerDaoImpl;
        this.query = query;
    }

    public Object call() {
        boolean hasPlayer;
        Cursor cursor = k.r.t.b.a(this.database.database, this.query, false, null);
        try {
            int idColumn = k.b.k.s.a(cursor, "Id");
            int gameIdColumn = k.b.k.s.a(cursor, "gameId");
            int nameColumn = k.b.k.s.a(cursor, "name");
            int ticketNumberColumn = k.b.k.s.a(cursor, "ticketNumber");
            int ticketColumn = k.b.k.s.a(cursor, "ticket");
            int prizeColumn = k.b.k.s.a(cursor, "prize");
            int dateColumn = k.b.k.s.a(cursor, "date");
            int ticketNumbersColumn = k.b.k.s.a(cursor, "ticketNumbers");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // ticketNumbers is read for every row, even when all the player columns are NULL.
                List<Integer> ticketNumbers = this.database.converters.a(cursor.getString(ticketNumbersColumn));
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
                Player player = null;
                if (hasPlayer) {
                    Player newPlayer = new Player();

                    // Once any player column is non-NULL, all of them are read. A NULL ticket or
                    // prize then ends the whole read with an exception.
                    newPlayer.playerId = cursor.getInt(idColumn);
                    newPlayer.setGameId(cursor.getString(gameIdColumn));
                    newPlayer.setName(cursor.getString(nameColumn));
                    newPlayer.ticketNumber = cursor.getInt(ticketNumberColumn);
                    String sticket = cursor.getString(ticketColumn);
                    if (sticket != null){
                        newPlayer.ticket = sticket;
                    } else {
                        n.s.c.h.a("<set-?>");
                        // throw null raises a NullPointerException if the call before it returns.
                        throw null;
                    }
                    String sprize = cursor.getString(prizeColumn);
                    if (sprize != null){
                        newPlayer.prize = sprize;
                    } else {
                        n.s.c.h.a("<set-?>");
                        throw null;
                    }

                    newPlayer.date = cursor.getLong(dateColumn);

                    player = newPlayer;
                }
                // player may be null here, and the row is still added.
                arrayList.add(new GameTicket(player, ticketNumbers));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
