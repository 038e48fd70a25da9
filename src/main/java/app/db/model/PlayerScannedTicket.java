/*
 * Holds one scanned ticket record of a player: an int id, a nullable game id, the ticket text,
 * ticket id, name, game name and a date in seconds, all in public mutable fields. Callers either
 * pass every value to the checking constructor or pass a bit mask to the defaulting constructor.
 * The defaulting constructor swaps in defaults for the chosen arguments and then delegates to the
 * checking one. equals, hashCode and toString cover all seven fields.
 */
package app.db.model;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlayerScannedTicket {

    public int scannedTicketId;
    public String gameId;
    public String ticket;
    public String ticketId;
    public String name;
    public String gameName;
    public long   date;

    public PlayerScannedTicket() {
        // Mask 127 is the sum of bits 1 through 64, so every argument is replaced: id 0, a fresh
        // random UUID as gameId, empty ticket, ticketId and name, gameName "Game" and the current
        // time. Because of this, the null placeholders never reach the null checks.
        this(0, null, null, null, null, null, 0L, 127);
    }

    /**
     * Create a new PlayerScannedTicket instance.
     * @param scannedTicketId Id of the scanned ticket.
     * @param gameId Id of the game.
     * @param ticket The ticket.
     * @param ticketId Id of the ticket.
     * @param name Name.
     * @param gameName Name of the game.
     * @param date Date in seconds since the epoch.
     */
    public PlayerScannedTicket(
            int scannedTicketId,
            @Nullable String gameId,
            @NotNull String ticket,
            @NotNull String ticketId,
            @NotNull String name,
            @NotNull String gameName,
            long date) {
        // Only gameId may be null; a null in any of these four parameters is rejected here before
        // any field is assigned.
        Intrinsics.checkParameterIsNotNull(ticket, "ticket");
        Intrinsics.checkParameterIsNotNull(ticketId, "ticketId");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(gameName, "gameName");
        this.scannedTicketId = scannedTicketId;
        this.gameId = gameId;
        this.ticket = ticket;
        this.ticketId = ticketId;
        this.name = name;
        this.gameName = gameName;
        this.date = date;
    }

    /**
     * Every argument whose bit is set in {@code mask} is replaced by its default value.
     */
    public PlayerScannedTicket(
            int scannedTicketId,
            String gameId,
            String ticket,
            String ticketId,
            String name,
            String gameName,
            long date,
            int mask) {
        // Each bit maps to one argument in order, from bit 1 for the id to bit 64 for the date.
        // For example, mask 40 (8 + 32) keeps the given values except ticketId, which becomes
        // empty, and gameName, which becomes "Game". Arguments whose bit is clear still pass
        // through the delegated null checks.
        this((mask & 1) != 0 ? 0 : scannedTicketId,
                (mask & 2) != 0 ? UUID.randomUUID().toString() : gameId,
                (mask & 4) != 0 ? "" : ticket,
                (mask & 8) != 0 ? "" : ticketId,
                (mask & 16) != 0 ? "" : name,
                (mask & 32) != 0 ? "Game" : gameName,
                (mask & 64) != 0 ? System.currentTimeMillis() / 1000 : date);
    }

    @Override
    public String toString() {
        return "PlayerScannedTicket" +
                "(Id=" + scannedTicketId +
                ", gameId=" + gameId +
                ", ticket=" + ticket +
                ", ticketId=" + ticketId +
                ", name=" + name +
                ", gameName=" + gameName +
                ", date=" + date +
                ")";

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlayerScannedTicket)) return false;

        return scannedTicketId == ((PlayerScannedTicket) other).scannedTicketId &&
                Intrinsics.areEqual(gameId, ((PlayerScannedTicket) other).gameId) &&
                Intrinsics.areEqual(ticket, ((PlayerScannedTicket) other).ticket) &&
                Intrinsics.areEqual(ticketId, ((PlayerScannedTicket) other).ticketId) &&
                Intrinsics.areEqual(name, ((PlayerScannedTicket) other).name) &&
                Intrinsics.areEqual(gameName, ((PlayerScannedTicket) other).gameName) &&
                date == ((PlayerScannedTicket) other).date;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 at each step and letting
        // int overflow wrap. Null strings count as 0, and the date uses Long's hash. Since the
        // fields are public and mutable, changing one after the instance is stored in a hash-based
        // collection changes this value.
        int value = scannedTicketId;
        value *= 31;
        value += (gameId != null ? gameId.hashCode() : 0);
        value *= 31;
        value += (ticket != null ? ticket.hashCode() : 0);
        value *= 31;
        value += (ticketId != null ? ticketId.hashCode() : 0);
        value *= 31;
        value += (name != null ? name.hashCode() : 0);
        value *= 31;
        value += (gameName != null ? gameName.hashCode() : 0);
        value *= 31;
        value += Long.valueOf(date).hashCode();
        return value;
    }
}
