/*
 * Records a prize in a game: the row id, gameId, prize id, player id and whether the prize was
 * claimed. Only the mask constructor exists. gameId has no default and is required whatever the
 * mask holds.
 */
package app.db.model;

import kotlin.jvm.internal.Intrinsics;

public final class GamePrize {
    public boolean claimed;
    public String gameId;
    public int rowId;
    public int playerId;
    public int prizeId;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GamePrize) {
                GamePrize gamePrize = (GamePrize) obj;
                if (this.rowId == gamePrize.rowId && Intrinsics.areEqual(this.gameId, gamePrize.gameId) && this.prizeId == gamePrize.prizeId && this.playerId == gamePrize.playerId && this.claimed == gamePrize.claimed) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.rowId * 31;
        String gameId = this.gameId;
        // The field order here (rowId, gameId, prizeId, playerId, claimed) matches equals, so
        // equal prizes hash alike.
        int hashCode = ((((result + (gameId != null ? gameId.hashCode() : 0)) * 31) + this.prizeId) * 31 + this.playerId) * 31;
        return hashCode + (this.claimed ? 1 : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("GamePrize(Id=");
        sb.append(this.rowId);
        sb.append(", gameId=");
        sb.append(this.gameId);
        sb.append(", prizeId=");
        sb.append(this.prizeId);
        sb.append(", playerId=");
        sb.append(this.playerId);
        sb.append(", claimed=");
        sb.append(this.claimed);
        sb.append(")");
        return sb.toString();
    }

    // Bits of mask mark the arguments that take their default value
    public GamePrize(int rowId, String gameId, int prizeId, int playerId, boolean claimed, int mask) {
        // Bits 1, 4, 8 and 16 reset rowId, prizeId, playerId and claimed, and bit 2 is never
        // tested. For example, mask 29 zeroes all three ids and clears claimed, keeping only the
        // passed gameId.
        if ((mask & 1) != 0) {
            rowId = 0;
        }
        if ((mask & 4) != 0) {
            prizeId = 0;
        }
        if ((mask & 8) != 0) {
            playerId = 0;
        }
        if ((mask & 16) != 0) {
            claimed = false;
        }
        // The null check comes after the defaults because no mask bit supplies a gameId.
        if (gameId != null) {
            this.rowId = rowId;
            this.gameId = gameId;
            this.prizeId = prizeId;
            this.playerId = playerId;
            this.claimed = claimed;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "gameId");
        throw null;
    }
}
