package app.db.model;

import java.util.List;

/**
 * A player together with two number lists. All three are required.
 */
public final class GamePlayerBoard {
    public final Player player;
    public final List<Integer> markedNumbers;
    public final List<Integer> ticketNumber;

    /**
     * Any null argument ends in a throw before any field is set.
     */
    public GamePlayerBoard(Player player, List<Integer> ticketNumber, List<Integer> markedNumbers) {
        if (player == null) {
            n.s.c.h.a("player");
            throw null;
        } else if (ticketNumber == null) {
            n.s.c.h.a("ticketNumber");
            throw null;
        } else if (markedNumbers != null) {
            this.player = player;
            this.ticketNumber = ticketNumber;
            this.markedNumbers = markedNumbers;
        } else {
            n.s.c.h.a("markedNumbers");
            throw null;
        }
    }

    /**
     * Compares player and both lists. hashCode combines the same three values.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GamePlayerBoard) {
                GamePlayerBoard gamePlayerBoard = (GamePlayerBoard) obj;
                if (n.s.c.h.a(this.player, gamePlayerBoard.player) && n.s.c.h.a(this.ticketNumber, gamePlayerBoard.ticketNumber) && n.s.c.h.a(this.markedNumbers, gamePlayerBoard.markedNumbers)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * List.hashCode depends on element order, so the same numbers in another order usually hash
     * differently.
     */
    public int hashCode() {
        Player player = this.player;
        int markedHash = 0;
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
        StringBuilder sb = c.b.a.a.a.a("GamePlayerBoard(player=");
        sb.append(this.player);
        sb.append(", ticketNumber=");
        sb.append(this.ticketNumber);
        sb.append(", markedNumbers=");
        sb.append(this.markedNumbers);
        sb.append(")");
        return sb.toString();
    }
}
