/*
 * Holds one player of a game: id, gameId, name, ticket number, ticket text, prize, date and a list
 * of ticket numbers. The mask constructor replaces each argument whose bit is set with a default,
 * then throws if gameId, name, ticket, prize or ticketList is still null. The no-argument
 * constructor passes 255, so every field takes its default. PlayerDaoImpl binds every field except
 * ticketList, which equals compares but which has no column in those statements.
 */
package app.db.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Player {
    public int playerId;
    public String gameId;
    public long date;
    public String name;
    public String prize;
    public String ticket;
    public List<Integer> ticketList;
    public int ticketNumber;

    public Player() {
        // 255 sets all eight mask bits, so every null passed here is replaced before the checks
        // run.
        this(0, null, null, 0, null, null, 0, null, 255);
    }

    /**
     * These setters reject null for gameId and name, as the constructor does. The other fields are
     * public and can be assigned directly.
     */
    public final void setGameId(String gameId) {
        if (gameId != null) {
            this.gameId = gameId;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final void setName(String name) {
        if (name != null) {
            this.name = name;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Player) {
                Player player = (Player) obj;
                // ticketList uses List equality, so the same numbers in a different order make two
                // players unequal.
                if (this.playerId == player.playerId && Intrinsics.areEqual(this.gameId, player.gameId) && Intrinsics.areEqual(this.name, player.name) && this.ticketNumber == player.ticketNumber && Intrinsics.areEqual(this.ticket, player.ticket) && Intrinsics.areEqual(this.prize, player.prize) && this.date == player.date && Intrinsics.areEqual(this.ticketList, player.ticketList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.playerId * 31;
        String gameId = this.gameId;
        int listHash = 0;
        int hashCode = (result + (gameId != null ? gameId.hashCode() : 0)) * 31;
        String name = this.name;
        int hashCode2 = (((hashCode + (name != null ? name.hashCode() : 0)) * 31) + this.ticketNumber) * 31;
        String ticket = this.ticket;
        int hashCode3 = (hashCode2 + (ticket != null ? ticket.hashCode() : 0)) * 31;
        String prize = this.prize;
        // Each field is added after the running value is multiplied by 31, with date going through
        // Long.hashCode and ticketList coming last.
        int dateHash = ((((hashCode3 + (prize != null ? prize.hashCode() : 0)) * 31) + Long.hashCode(this.date)) * 31);
        List<Integer> ticketList = this.ticketList;
        if (ticketList != null) {
            listHash = ticketList.hashCode();
        }
        return dateHash + listHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Player(Id=");
        sb.append(this.playerId);
        sb.append(", gameId=");
        sb.append(this.gameId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", ticketNumber=");
        sb.append(this.ticketNumber);
        sb.append(", ticket=");
        sb.append(this.ticket);
        sb.append(", prize=");
        sb.append(this.prize);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", ticketList=");
        sb.append(this.ticketList);
        sb.append(")");
        return sb.toString();
    }

    // Bits of mask mark the arguments that take their default value
    public Player(int playerId, String gameId, String name, int ticketNumber, String ticket, String prize, long date, List ticketList, int mask) {
        // Bits 1 through 128 follow the argument order: playerId, gameId, name, ticketNumber,
        // ticket, prize, date, ticketList.
        if ((mask & 1) != 0) {
            playerId = 0;
        }
        if ((mask & 2) != 0) {
            gameId = "";
        }
        if ((mask & 4) != 0) {
            name = "";
        }
        if ((mask & 8) != 0) {
            ticketNumber = 0;
        }
        if ((mask & 16) != 0) {
            ticket = "";
        }
        if ((mask & 32) != 0) {
            prize = "";
        }
        if ((mask & 64) != 0) {
            // The default date is in seconds, so 12345 ms since the epoch becomes 12 after the
            // integer division.
            date = System.currentTimeMillis() / ((long) 1000);
        }
        if ((mask & 128) != 0) {
            // Each defaulted Player gets its own new list, so defaulted players never share one.
            ticketList = new ArrayList();
        }
        // The checks run after the defaults, so a null passed with its mask bit set is accepted.
        if (gameId == null) {
            Intrinsics.checkNotNullParameter(null, "gameId");
            throw null;
        } else if (name == null) {
            Intrinsics.checkNotNullParameter(null, "name");
            throw null;
        } else if (ticket == null) {
            Intrinsics.checkNotNullParameter(null, "ticket");
            throw null;
        } else if (prize == null) {
            Intrinsics.checkNotNullParameter(null, "prize");
            throw null;
        } else if (ticketList != null) {
            this.playerId = playerId;
            this.gameId = gameId;
            this.name = name;
            this.ticketNumber = ticketNumber;
            this.ticket = ticket;
            this.prize = prize;
            this.date = date;
            this.ticketList = ticketList;
        } else {
            Intrinsics.checkNotNullParameter(null, "ticketList");
            throw null;
        }
    }
}
