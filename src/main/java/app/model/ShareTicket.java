/*
 * Immutable value that holds a player name, title, ticket number and game id. Equality, hashing
 * and the text form all use the four fields. The Gson annotations give the fields short JSON keys.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ShareTicket {
  @SerializedName("p") public final String playerName;
  @SerializedName("t") public final String title;
  @SerializedName("tn") public final int ticketNumber;
  @SerializedName("gid") public final String gameId;

  /**
   * Defaults are empty strings and 0. Gson calls a no-argument constructor when one exists and
   * then sets the fields from JSON, so a key missing from the JSON keeps its default.
   */
  public ShareTicket() {
    this("", "", 0, "");
  }

  public ShareTicket(String playerName, String title, int ticketNumber, String gameId) {
    // checkNotNullParameter throws on its own and names the JSON key, so each throw null after it
    // is never reached.
    if (playerName == null) {
      Intrinsics.checkNotNullParameter(null, "p");
      throw null;
    } else if (title == null) {
      Intrinsics.checkNotNullParameter(null, "t");
      throw null;
    } else if (gameId == null) {
      Intrinsics.checkNotNullParameter(null, "gid");
      throw null;
    } else {
      this.playerName = playerName;
      this.title = title;
      this.ticketNumber = ticketNumber;
      this.gameId = gameId;
    }
  }

  @Override
  public boolean equals(Object obj) {
    // The same reference is equal at once. Otherwise equality needs a ShareTicket whose four
    // fields all match.
    if (this != obj) {
      if (obj instanceof ShareTicket) {
        ShareTicket shareTicket = (ShareTicket) obj;
        if (Intrinsics.areEqual(this.playerName, shareTicket.playerName) && Intrinsics.areEqual(
            this.title, shareTicket.title)) {
          if (!(this.ticketNumber == shareTicket.ticketNumber)
              || !Intrinsics.areEqual(this.gameId, shareTicket.gameId)) {
            return false;
          }
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    String playerName = this.playerName;
    // The hash is ((hash(p) * 31 + hash(t)) * 31 + tn) * 31 + hash(gid), and int overflow simply
    // wraps.
    int hash = (playerName != null ? playerName.hashCode() : 0) * 31;
    String title = this.title;
    int combined = (((hash + (title != null ? title.hashCode() : 0)) * 31)
        + this.ticketNumber) * 31;
    String gameId = this.gameId;
    return combined + (gameId != null ? gameId.hashCode() : 0);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("ShareTicket(p=");
    builder.append(this.playerName);
    builder.append(", t=");
    builder.append(this.title);
    builder.append(", tn=");
    builder.append(this.ticketNumber);
    builder.append(", gid=");
    return builder.append(this.gameId).append(")").toString();
  }
}
