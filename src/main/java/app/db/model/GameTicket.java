/*
 * Pairs a Player with the list of numbers on its ticket. The constructor throws on a null player
 * or list, checking player first. equals, hashCode and toString all use both fields.
 */
package app.db.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GameTicket {
    public final Player player;
    public final List<Integer> ticketNumbers;

    public GameTicket(Player player, List<Integer> ticketNumbers) {
        if (player == null) {
            Intrinsics.checkNotNullParameter(null, "player");
            throw null;
        } else if (ticketNumbers != null) {
            this.player = player;
            this.ticketNumbers = ticketNumbers;
        } else {
            Intrinsics.checkNotNullParameter(null, "ticketNumbers");
            throw null;
        }
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GameTicket) {
                GameTicket gameTicket = (GameTicket) obj;
                // Two tickets match only when the players are equal by Player.equals and the lists
                // hold the same numbers in the same order.
                if (Intrinsics.areEqual(this.player, gameTicket.player) && Intrinsics.areEqual(this.ticketNumbers, gameTicket.ticketNumbers)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        Player player = this.player;
        int numbersHash = 0;
        // The player hash is multiplied by 31 and the list hash added, so equal tickets hash
        // alike.
        int hashCode = (player != null ? player.hashCode() : 0) * 31;
        List<Integer> ticketNumbers = this.ticketNumbers;
        if (ticketNumbers != null) {
            numbersHash = ticketNumbers.hashCode();
        }
        return hashCode + numbersHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("GameTicket(player=");
        sb.append(this.player);
        sb.append(", ticketNumbers=");
        sb.append(this.ticketNumbers);
        sb.append(")");
        return sb.toString();
    }
}
