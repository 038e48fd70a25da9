/*
 * Groups a Player with the numbers on its ticket and the numbers marked so far. The constructor
 * checks player, ticketNumber and markedNumbers in that order and throws on the first null. Since
 * the fields are final, a built board always holds all three. The lists are stored as passed, not
 * copied.
 */
package app.db.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GamePlayerBoard {
    public final Player player;
    public final List<Integer> markedNumbers;
    public final List<Integer> ticketNumber;

    public GamePlayerBoard(Player player, List<Integer> ticketNumber, List<Integer> markedNumbers) {
        if (player == null) {
            Intrinsics.checkNotNullParameter(null, "player");
            throw null;
        } else if (ticketNumber == null) {
            Intrinsics.checkNotNullParameter(null, "ticketNumber");
            throw null;
        } else if (markedNumbers != null) {
            this.player = player;
            this.ticketNumber = ticketNumber;
            this.markedNumbers = markedNumbers;
        } else {
            Intrinsics.checkNotNullParameter(null, "markedNumbers");
            throw null;
        }
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GamePlayerBoard) {
                GamePlayerBoard gamePlayerBoard = (GamePlayerBoard) obj;
                // List equality compares elements in order, so the same numbers in a different
                // order make two boards unequal.
                if (Intrinsics.areEqual(this.player, gamePlayerBoard.player) && Intrinsics.areEqual(this.ticketNumber, gamePlayerBoard.ticketNumber) && Intrinsics.areEqual(this.markedNumbers, gamePlayerBoard.markedNumbers)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        Player player = this.player;
        int markedHash = 0;
        // Combines the player, ticketNumber and markedNumbers hashes with a factor of 31 at each
        // step, over the same fields equals compares.
        int hashCode = (player != null ? player.hashCode() : 0) * 31;
        List<Integer> ticketNumber = this.ticketNumber;
        int hashCode2 = (hashCode + (ticketNumber != null ? ticketNumber.hashCode() : 0)) * 31;
        List<Integer> markedNumbers = this.markedNumbers;
        if (markedNumbers != null) {
            markedHash = markedNumbers.hashCode();
        }
        return hashCode2 + markedHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("GamePlayerBoard(player=");
        // The player and both lists print through their own toString.
        sb.append(this.player);
        sb.append(", ticketNumber=");
        sb.append(this.ticketNumber);
        sb.append(", markedNumbers=");
        sb.append(this.markedNumbers);
        sb.append(")");
        return sb.toString();
    }
}
