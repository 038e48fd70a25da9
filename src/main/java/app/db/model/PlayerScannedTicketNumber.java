package app.db.model;

/**
 * One number on a scanned ticket. All fields are primitives, so no null checks are needed.
 */
public final class PlayerScannedTicketNumber {
    public int scannedTicketId;
    public int number;
    public int playerScannedTicketId;
    public boolean isMarked;
    public long date;

    /**
     * Create a new PlayerScannedTicketNumber instance. Every argument whose bit is set
     * in {@code mask} is replaced by its default value.
     *
     * @param scannedTicketId       Id of the scanned ticket number
     * @param number                A number of the scanned ticket
     * @param playerScannedTicketId Id of the player scanned ticket
     * @param isMarked              Whether the number is marked
     * @param date                  Date in seconds since the epoch
     * @param mask                  Bits of the arguments that take their default
     */
    public PlayerScannedTicketNumber(
            int scannedTicketId,
            int number,
            int playerScannedTicketId,
            boolean isMarked,
            long date,
            int mask
    ) {
        // Bit order is 1 id, 2 number, 4 playerScannedTicketId, 8 isMarked, 16 date. A mask of 16
        // keeps the given values and only stamps the current time in seconds.
        this.scannedTicketId = (mask & 1) != 0 ? 0 : scannedTicketId;
        this.number = (mask & 2) != 0 ? 0 : number;
        this.playerScannedTicketId = (mask & 4) != 0 ? 0 : playerScannedTicketId;
        this.isMarked = (mask & 8) != 0 ? false : isMarked;
        this.date = (mask & 16) != 0 ? System.currentTimeMillis() / 1000 : date;
    }

    public PlayerScannedTicketNumber() {
        // 31 sets all five bits: zero ids and number, unmarked, and date set to now in seconds.
        this(0, 0, 0, false, 0L, 31);
    }

    @Override
    public String toString() {
        return "PlayerScannedTicketNumber" +
                "(Id=" + scannedTicketId +
                ", number=" + number +
                ", playerScannedTicketId=" + playerScannedTicketId +
                ", isMarked=" + isMarked +
                ", date=" + date +
                ")";
    }

    @Override
    public boolean equals(Object other) {
        return other == this
                || (
                other instanceof PlayerScannedTicketNumber
                        && scannedTicketId == ((PlayerScannedTicketNumber) other).scannedTicketId
                        && number == ((PlayerScannedTicketNumber) other).number
                        && playerScannedTicketId == ((PlayerScannedTicketNumber) other).playerScannedTicketId
                        && isMarked == ((PlayerScannedTicketNumber) other).isMarked
                        && date == ((PlayerScannedTicketNumber) other).date
        );
    }

    /**
     * isMarked adds 1 or 0. Any field added here must also be compared in equals, which checks all
     * five.
     */
    @Override
    public int hashCode() {
        int value = scannedTicketId;
        value *= 31;
        value += number;
        value *= 31;
        value += playerScannedTicketId;
        value *= 31;
        value += isMarked ? 1 : 0;
        value *= 31;
        value += Long.valueOf(date).hashCode();
        return value;
    }
}
