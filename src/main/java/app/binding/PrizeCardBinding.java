/*
 * Holds a card's root, one button and two text views, all supplied by the caller.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class PrizeCardBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView detailText;

  /**
   * Arguments map in order: claimButton to actionButton, tvPrizeName to nameText and
   * tvPrizeDescription to detailText.
   */
  public PrizeCardBinding(@NonNull MaterialCardView root, @NonNull MaterialButton claimButton,
                          @NonNull TextView tvPrizeName, @NonNull TextView tvPrizeDescription) {
    this.root = root;
    this.actionButton = claimButton;
    this.nameText = tvPrizeName;
    this.detailText = tvPrizeDescription;
  }
}
