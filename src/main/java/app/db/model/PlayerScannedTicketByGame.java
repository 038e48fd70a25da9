/*
 * Pairs one scanned ticket record with a list of integers for that ticket in an immutable holder.
 * Its equality, hash and text form are all built from these two parts.
 */
package app.db.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class PlayerScannedTicketByGame {

    @NotNull
    public final PlayerScannedTicket playerScannedTicket;

    @NotNull
    public final List<Integer> ticketNumber;

    public PlayerScannedTicketByGame(@NotNull PlayerScannedTicket playerScannedTicket,
                                     @NotNull List<Integer> ticketNumber) {
        Intrinsics.checkParameterIsNotNull(playerScannedTicket, "playerScannedTicket");
        Intrinsics.checkParameterIsNotNull(ticketNumber, "ticketNumber");
        // The list reference is kept as passed, not copied, so later changes to that list by a
        // caller also change the results of equals and hashCode.
        this.playerScannedTicket = playerScannedTicket;
        this.ticketNumber = ticketNumber;
    }

    @Override
    @NotNull
    public String toString() {
        return "PlayerScannedTicketByGame" +
                "(playerScannedTicket=" + playerScannedTicket +
                ", ticketNumber=" + ticketNumber +
                ")";
    }

    @Override
    public boolean equals(Object other) {
        return this == other ||
                (
                        other instanceof PlayerScannedTicketByGame &&
                                Intrinsics.areEqual(playerScannedTicket,
                                        ((PlayerScannedTicketByGame) other).playerScannedTicket
                                ) &&
                                Intrinsics.areEqual(ticketNumber,
                                        ((PlayerScannedTicketByGame) other).ticketNumber
                                )
                );
    }

    @Override
    public int hashCode() {
        // The result is 31 times the ticket's hash plus the list's hash, built from the same two
        // fields that equals compares.
        int v = playerScannedTicket != null ? playerScannedTicket.hashCode() : 0;
        v *= 31;
        v += ticketNumber != null ? ticketNumber.hashCode() : 0;
        return v;
    }

}
