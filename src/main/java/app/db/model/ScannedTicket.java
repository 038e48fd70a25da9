package app.db.model;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

/**
 * A scanned ticket with its lines. Equality and hash include ticketList and the date.
 */
public final class ScannedTicket {

    public int id;
    public String name;
    public String ticket;
    public String selectedNumber;
    public String prize;
    public long   date;
    public List<String> ticketList;

    public ScannedTicket() {
        // 127 sets all seven bits. name becomes a random UUID and date the current time, so
        // default instances never equal each other.
        this(0, null, null, null, null, 0L, null, 127);
    }

    /**
     * Create a new ScannedTicket instance. Every argument whose bit is set in {@code mask}
     * is replaced by its default value.
     * @param id Id of the scanned ticket.
     * @param name Name of the ticket.
     * @param ticket The ticket.
     * @param selectedNumber The selected numbers.
     * @param prize The prize.
     * @param date Date in seconds since the epoch.
     * @param ticketList The lines of the ticket.
     * @param mask Bits of the arguments that take their default.
     */
    public ScannedTicket(int id,
                         String name,
                         String ticket,
                         String selectedNumber,
                         String prize,
                         long date,
                         List<String> ticketList,
                         int mask) {
        // Bit order is 1 id, 2 name, 4 ticket, 8 selectedNumber, 16 prize, 32 date, 64 ticketList.
        // Defaults land before the null checks below.
        id = (mask & 1) != 0 ? 0 : id;
        name = (mask & 2) != 0 ? UUID.randomUUID().toString() : name;
        ticket = (mask & 4) != 0 ? "" : ticket;
        selectedNumber = (mask & 8) != 0 ? "" : selectedNumber;
        prize = (mask & 16) != 0 ? "" : prize;
        date = (mask & 32) != 0 ? System.currentTimeMillis() / 1000L : date;
        // Each default gets its own new list, so instances built this way never share one.
        ticketList = (mask & 64) != 0 ? new ArrayList<String>() : ticketList;

        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(ticket, "ticket");
        Intrinsics.checkParameterIsNotNull(selectedNumber, "selectedNumber");
        Intrinsics.checkParameterIsNotNull(prize, "prize");
        // Throws if any reference argument is still null after defaulting.
        Intrinsics.checkParameterIsNotNull(ticketList, "ticketList");

        this.id = id;
        this.name = name;
        this.ticket = ticket;
        this.selectedNumber = selectedNumber;
        this.prize = prize;
        this.date = date;
        this.ticketList = ticketList;
    }

    @Override
    public String toString() {
        return "ScannedTicket" +
                "(Id=" + id +
                ", name=" + name +
                ", ticket=" + ticket +
                ", selectedNumber=" + selectedNumber +
                ", prize=" + prize +
                ", date=" + date +
                ", ticketList=" + ticketList +
                ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ScannedTicket)) return false;

        return id == ((ScannedTicket) other).id &&
                Intrinsics.areEqual(name, ((ScannedTicket) other).name) &&
                Intrinsics.areEqual(ticket, ((ScannedTicket) other).ticket) &&
                Intrinsics.areEqual(selectedNumber, ((ScannedTicket) other).selectedNumber) &&
                Intrinsics.areEqual(prize, ((ScannedTicket) other).prize) &&
                date == ((ScannedTicket) other).date &&
                Intrinsics.areEqual(ticketList, ((ScannedTicket) other).ticketList);

    }

    /**
     * ticketList's hash depends on its contents. Adding lines changes the hash while the object
     * sits in a hash set or map key.
     */
    @Override
    public int hashCode() {
        int value = id;
        value *= 31;
        value += (name != null ? name.hashCode() : 0);
        value *= 31;
        value += (ticket != null ? ticket.hashCode() : 0);
        value *= 31;
        value += (selectedNumber != null ? selectedNumber.hashCode() : 0);
        value *= 31;
        value += (prize != null ? prize.hashCode() : 0);
        value *= 31;
        value += Long.valueOf(date).hashCode();
        value *= 31;
        value += (ticketList != null ? ticketList.hashCode() : 0);

        return value;
    }
}
