/*
 * Describes a prize with an id, name, description, image URL and two flags, and lets Android pass
 * it between components as a Parcelable. writeToParcel writes the six fields in a fixed order, and
 * the nested creator reads them back in that same order through the checking constructor. Because
 * of this, both sides must change together. The mask constructor supplies defaults for the chosen
 * arguments, and equals, hashCode and toString use all six fields.
 */
package app.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Prize implements Parcelable {

    public int id;
    public String name;
    public String description;
    public String imageUrl;
    public boolean isDefaultPrize;
    public boolean isChecked;

    public Prize() {
        // Mask 63 covers all six bits, which gives id 0, an empty name, description and image URL,
        // isDefaultPrize true and isChecked false.
        this(0, null, null, null, false, false, 63);
    }

    public Prize(int id, String name, String description, String imageUrl, boolean isDefaultPrize, boolean isChecked) {
        // Name, description and image URL must be non-null; the id and the two flags are
        // primitives and need no check.
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(description, "desctiption");
        Intrinsics.checkParameterIsNotNull(imageUrl, "imageURL");
        this.id = id;
        this.name = name;
        this.description = description;
        this.imageUrl = imageUrl;
        this.isDefaultPrize = isDefaultPrize;
        this.isChecked = isChecked;
    }

    /**
     * Every argument whose bit is set in {@code mask} is replaced by its default value.
     */
    public Prize(int id, String name, String description, String imageUrl, boolean isDefaultPrize, boolean isChecked, int mask) {
        // Defaults are applied to the parameters first, so the null checks below see the final
        // values. A null passed for a string whose bit is set is therefore replaced with an empty
        // string and accepted. Bit 16 defaults isDefaultPrize to true, not false.
        id = (mask & 1) != 0 ? 0 : id;
        name = (mask & 2) != 0 ? "" : name;
        description = (mask & 4) != 0 ? "" : description;
        imageUrl = (mask & 8) != 0 ? "" : imageUrl;
        isDefaultPrize = (mask & 16) != 0 ? true : isDefaultPrize;
        isChecked = (mask & 32) != 0 ? false : isChecked;
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(description, "desctiption");
        Intrinsics.checkParameterIsNotNull(imageUrl, "imageURL");
        this.id = id;
        this.name = name;
        this.description = description;
        this.imageUrl = imageUrl;
        this.isDefaultPrize = isDefaultPrize;
        this.isChecked = isChecked;
    }

    public static final class PrizeCreator implements Creator {

        @Override
        @NotNull
        public Object createFromParcel(@NotNull Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Java evaluates arguments left to right, so these reads follow the write order in
            // writeToParcel: id, name, description, image URL, then the two flags as ints, where
            // any non-zero value means true. A null string read from the parcel fails the
            // constructor's checks.
            return new Prize(in.readInt(), in.readString(), in.readString(), in.readString(), in.readInt() != 0, in.readInt() != 0);
        }

        @Override
        @NotNull
        public Object[] newArray(int size) {
            return new Prize[size];
        }
    }

    public static final Parcelable.Creator CREATOR = new PrizeCreator();


    @Override
    @NotNull
    public String toString() {
        return "Prize" +
                "(Id=" + id +
                ", name=" + name +
                ", desctiption=" + description +
                ", imageURL=" + imageUrl +
                ", isDefaultPrize=" + isDefaultPrize +
                ", isChecked=" + isChecked +
                ")";
    }

    @Override
    public boolean equals(Object other) {
        return this == other ||
                (other instanceof Prize &&
                        (id == ((Prize) other).id) &&
                        Intrinsics.areEqual(name, ((Prize) other).name) &&
                        Intrinsics.areEqual(description, ((Prize) other).description) &&
                        Intrinsics.areEqual(imageUrl, ((Prize) other).imageUrl) &&
                        (isDefaultPrize == ((Prize) other).isDefaultPrize) &&
                        (isChecked == ((Prize) other).isChecked)
                );
    }

    @Override
    public int hashCode() {
        int v = id;
        v *= 31;
        v += name != null ? name.hashCode() : 0;
        v *= 31;
        v += description != null ? description.hashCode() : 0;
        v *= 31;
        v += imageUrl != null ? imageUrl.hashCode() : 0;
        v *= 31;
        v += isDefaultPrize ? 1 : 0;
        v *= 31;
        v += isChecked ? 1 : 0;
        return v;
    }

    @Nullable
    public static final Prize EMPTY = null;

    @Override
    public int describeContents() {
        // Only ints and strings are written, so no special contents are reported.
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.description);
        parcel.writeString(this.imageUrl);
        // Each boolean is written as 1 or 0, and createFromParcel turns it back into a boolean
        // with a != 0 test.
        parcel.writeInt(this.isDefaultPrize ? 1 : 0);
        parcel.writeInt(this.isChecked ? 1 : 0);
    }

}
