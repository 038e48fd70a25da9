/*
 * Holds one number of a game: its row id, the owning gameId, the number itself, whether it was
 * played, and an optional date. The constructor throws on a null gameId. equals and hashCode cover
 * all five fields; a null date equals only another null date and adds 0 to the hash.
 */
package app.db.model;

import kotlin.jvm.internal.Intrinsics;

public final class GameNumber {
    public Long date;
    public String gameId;
    public int gameNumberId;
    public boolean isPlayed;
    public int number;

    public GameNumber(int gameNumberId, String gameId, int number, boolean isPlayed, Long date) {
        if (gameId != null) {
            this.gameNumberId = gameNumberId;
            this.gameId = gameId;
            this.number = number;
            this.isPlayed = isPlayed;
            this.date = date;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "gameId");
        throw null;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GameNumber) {
                GameNumber gameNumber = (GameNumber) obj;
                // date is a boxed Long, so it goes through areEqual rather than ==, which compares
                // values instead of references.
                if (this.gameNumberId == gameNumber.gameNumberId && Intrinsics.areEqual(this.gameId, gameNumber.gameId) && this.number == gameNumber.number && this.isPlayed == gameNumber.isPlayed && Intrinsics.areEqual(this.date, gameNumber.date)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.gameNumberId * 31;
        String gameId = this.gameId;
        int dateHash = 0;
        // The running value is multiplied by 31 before each field is added, in order:
        // gameNumberId, gameId, number, isPlayed as 1 or 0, then date.
        int hashCode = (((result + (gameId != null ? gameId.hashCode() : 0)) * 31) + this.number) * 31;
        int playedHash = (hashCode + (this.isPlayed ? 1 : 0)) * 31;
        Long date = this.date;
        if (date != null) {
            dateHash = date.hashCode();
        }
        return playedHash + dateHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("GameNumber(Id=");
        sb.append(this.gameNumberId);
        sb.append(", gameId=");
        sb.append(this.gameId);
        sb.append(", number=");
        sb.append(this.number);
        sb.append(", isPlayed=");
        sb.append(this.isPlayed);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(")");
        return sb.toString();
    }
}
