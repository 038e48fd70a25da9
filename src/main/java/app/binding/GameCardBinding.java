/*
 * Holds the ready-made views of a card with two buttons and two text lines; it looks up nothing
 * itself.
 */
package app.binding;

import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class GameCardBinding {
  public final MaterialCardView root;

  public final MaterialButton primaryButton;
  public final MaterialButton secondaryButton;
  public final TextView titleText;
  public final TextView subtitleText;

  /**
   * Arguments map in order: btStart to primaryButton, btJoin to secondaryButton, tvGameCode to
   * titleText and tvName to subtitleText.
   */
  public GameCardBinding(MaterialCardView root, MaterialButton btStart, MaterialButton btJoin,
                         TextView tvGameCode, TextView tvName) {
    this.root = root;
    this.primaryButton = btStart;
    this.secondaryButton = btJoin;
    this.titleText = tvGameCode;
    this.subtitleText = tvName;
  }

}
