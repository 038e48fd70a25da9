/*
 * Inflates item_prize and collects its card root and three child views into a binding, failing at
 * once with the name of the first id the layout lacks. The public constructor also lets a caller
 * build one from views it already has.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evririo.housieticketgenerator.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemPrizeBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final MaterialButton btUpdate;

  @NonNull
  public final TextView tvPrizeTitle;

  @NonNull
  public final TextView tvDescription;

  public ItemPrizeBinding(@NonNull MaterialCardView root, @NonNull MaterialButton btUpdate,
                          @NonNull TextView tvPrizeTitle, @NonNull TextView tvDescription) {
    this.root = root;
    this.btUpdate = btUpdate;
    this.tvPrizeTitle = tvPrizeTitle;
    this.tvDescription = tvDescription;
  }

  /**
   * Views of item_prize, inflated unattached and added by hand when attachToParent is set.
   */
  @NonNull
  public static ItemPrizeBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent to make the root's layout params. When
    // attachToParent is true, parent must be non-null or addView throws.
    View rootView = inflater.inflate(R.layout.item_prize, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    String missingId;
    // A lookup that finds nothing breaks out of the labelled block with its id name, skipping
    // later lookups and reaching the throw. A complete layout returns from inside the block.
    missing: {
      MaterialButton btUpdate = rootView.findViewById(R.id.btUpdate);
      if (btUpdate == null) {
        missingId = "btUpdate";
        break missing;
      }

      TextView tvPrizeTitle = rootView.findViewById(R.id.tvPrizeTitle);
      if (tvPrizeTitle == null) {
        missingId = "tvPrizeTitle";
        break missing;
      }

      TextView tvDescription = rootView.findViewById(R.id.tvDescription);
      if (tvDescription == null) {
        missingId = "tvDescription";
        break missing;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new ItemPrizeBinding((MaterialCardView) rootView, btUpdate, tvPrizeTitle, tvDescription);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
