/*
 * Holds one game's number, name, UUID, completion and start flags, date and player count, and lets
 * a game travel between Android components as a Parcelable. writeToParcel and GameCreator must
 * write and read the seven fields in the same order and types, with booleans as 1 or 0. The
 * constructors and the name and UUID setters throw on a null name or gameUUID. The mask
 * constructor fills in defaults first, so the no-argument constructor builds a fully defaulted
 * game.
 */
package app.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class Game implements Parcelable {
    /**
     * Android finds this static field by the name CREATOR when it rebuilds a Game from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new GameCreator();
    public boolean completed;
    public long date;
    public String gameUUID;
    public int gameNumber;
    public boolean started;
    public String name;
    public int numberOfPlayers;

    public static final class GameCreator implements Creator<Game> {
        @Override
        public final Game createFromParcel(Parcel parcel) {
            if (parcel != null) {
                // Java evaluates arguments left to right, so these reads mirror writeToParcel
                // exactly: int, string, string, int as boolean, long, int as boolean, int.
                return new Game(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readLong(), parcel.readInt() != 0, parcel.readInt());
            }
            Intrinsics.checkNotNullParameter(null, "in");
            throw null;
        }

        @Override
        public final Game[] newArray(int size) {
            return new Game[size];
        }
    }

    /**
     * name and gameUUID are checked before any field is set, so a null argument throws and no
     * object is returned.
     */
    public Game(int gameNumber, String name, String gameUUID, boolean completed, long date, boolean started, int numberOfPlayers) {
        if (name == null) {
            Intrinsics.checkNotNullParameter(null, "name");
            throw null;
        } else if (gameUUID != null) {
            this.gameNumber = gameNumber;
            this.name = name;
            this.gameUUID = gameUUID;
            this.completed = completed;
            this.date = date;
            this.started = started;
            this.numberOfPlayers = numberOfPlayers;
        } else {
            Intrinsics.checkNotNullParameter(null, "gameUUID");
            throw null;
        }
    }

    public final void setGameUUID(String gameUUID) {
        if (gameUUID != null) {
            this.gameUUID = gameUUID;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final void setName(String name) {
        if (name != null) {
            this.name = name;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Game) {
                Game game = (Game) obj;
                // Strings are compared with areEqual, which treats two nulls as equal, and all
                // seven fields must match.
                if (this.gameNumber == game.gameNumber && Intrinsics.areEqual(this.name, game.name) && Intrinsics.areEqual(this.gameUUID, game.gameUUID) && this.completed == game.completed && this.date == game.date && this.started == game.started && this.numberOfPlayers == game.numberOfPlayers) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.gameNumber * 31;
        String name = this.name;
        int hashCode = (result + (name != null ? name.hashCode() : 0)) * 31;
        String gameUUID = this.gameUUID;
        int hashCode2 = (hashCode + (gameUUID != null ? gameUUID.hashCode() : 0)) * 31;
        // Each step multiplies the running value by 31 and adds the next field, with booleans
        // counting as 1 or 0. It covers the same fields equals compares, so equal games hash
        // alike.
        int dateHash = ((hashCode2 + (this.completed ? 1 : 0)) * 31) + Long.hashCode(this.date);
        return (((dateHash * 31) + (this.started ? 1 : 0)) * 31) + this.numberOfPlayers;
    }

    // Bits of mask mark the arguments that take their default value
    public Game(int gameNumber, String name, String gameUUID, boolean completed, long date, boolean started, int numberOfPlayers, int mask) {
        // Mask bits 1, 2, 4, 8, 16, 32 and 64 cover the arguments in order. For example, mask 20
        // keeps the given values except for a fresh random UUID and the current time in seconds,
        // where 12345 ms becomes 12.
        this((mask & 1) != 0 ? 0 : gameNumber, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? UUID.randomUUID().toString() : gameUUID, (mask & 8) != 0 ? false : completed, (mask & 16) != 0 ? System.currentTimeMillis() / ((long) 1000) : date, (mask & 32) != 0 ? false : started, (mask & 64) != 0 ? 0 : numberOfPlayers);
    }

    public Game() {
        // 127 sets all seven bits, so the nulls passed here are replaced by defaults before the
        // null checks run.
        this(0, null, null, false, 0, false, 0, 127);
    }

    public String toString() {
        // The labels Id and isStarted differ from the field names gameNumber and started.
        StringBuilder sb = new StringBuilder("Game(Id=");
        sb.append(this.gameNumber);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", gameUUID=");
        sb.append(this.gameUUID);
        sb.append(", completed=");
        sb.append(this.completed);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", isStarted=");
        sb.append(this.started);
        sb.append(", numberOfPlayers=");
        sb.append(this.numberOfPlayers);
        sb.append(")");
        return sb.toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel != null) {
            parcel.writeInt(this.gameNumber);
            parcel.writeString(this.name);
            parcel.writeString(this.gameUUID);
            parcel.writeInt(this.completed ? 1 : 0);
            parcel.writeLong(this.date);
            parcel.writeInt(this.started ? 1 : 0);
            parcel.writeInt(this.numberOfPlayers);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "parcel");
        throw null;
    }
}
