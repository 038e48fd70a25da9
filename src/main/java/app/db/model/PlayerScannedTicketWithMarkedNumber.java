/*
 * Bundles a scanned ticket record with two integer lists, the ticket's numbers and the marked
 * numbers, in a final holder. Its equals, hashCode and toString compare and print all three parts
 * in the same order.
 */
package app.db.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class PlayerScannedTicketWithMarkedNumber {

    @NotNull
    public final PlayerScannedTicket playerScannedTicket;
    @NotNull
    public final List<Integer> ticketNumber;
    @NotNull
    public final List<Integer> markedNumbers;

    public PlayerScannedTicketWithMarkedNumber(
            @NotNull final PlayerScannedTicket playerScannedTicket,
            @NotNull final List<Integer> ticketNumber,
            @NotNull final List<Integer> markedNumbers
    ) {
        // A null for any of the three arguments is rejected before assignment, so a constructed
        // instance always has all three fields set.
        Intrinsics.checkParameterIsNotNull(playerScannedTicket, "playerScannedTicket");
        Intrinsics.checkParameterIsNotNull(ticketNumber, "ticketNumber");
        Intrinsics.checkParameterIsNotNull(markedNumbers, "markedNumbers");
        this.playerScannedTicket = playerScannedTicket;
        // Both lists are stored by reference, not copied, so a caller that changes either list
        // afterwards changes this object's equality and hash.
        this.ticketNumber = ticketNumber;
        this.markedNumbers = markedNumbers;
    }

    @Override
    @NotNull
    public String toString() {
        return "PlayerScannedTicketWithMarkedNumber" +
                "(playerScannedTicket=" + playerScannedTicket +
                ", ticketNumber=" + ticketNumber +
                ", markedNumbers=" + markedNumbers +
                ")";
    }

    @Override
    public boolean equals(Object other) {
        // The lists compare element by element in order, so the same numbers in a different order
        // make two objects unequal.
        return this == other ||
                (
                        other instanceof PlayerScannedTicketWithMarkedNumber &&
                                Intrinsics.areEqual(playerScannedTicket,
                                        ((PlayerScannedTicketWithMarkedNumber) other).playerScannedTicket
                                ) &&
                                Intrinsics.areEqual(ticketNumber,
                                        ((PlayerScannedTicketWithMarkedNumber) other).ticketNumber
                                ) &&
                                Intrinsics.areEqual(markedNumbers,
                                        ((PlayerScannedTicketWithMarkedNumber) other).markedNumbers
                                )
                );
    }

    @Override
    public int hashCode() {
        // Computed as (h(ticket) × 31 + h(numbers)) × 31 + h(marked), wrapping on int overflow.
        int v = playerScannedTicket != null ? playerScannedTicket.hashCode() : 0;
        v *= 31;
        v += ticketNumber != null ? ticketNumber.hashCode() : 0;
        v *= 31;
        v += markedNumbers != null ? markedNumbers.hashCode() : 0;
        return v;
    }

}
