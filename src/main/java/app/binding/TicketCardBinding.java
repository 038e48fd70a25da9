/*
 * Holds a card's root and three text views; ScannedGameAdapter builds one per row after checking
 * that each view exists.
 */
package app.binding;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class TicketCardBinding {
  public final MaterialCardView root;

  public final TextView gameNameText;
  public final TextView ticketNumbersText;
  public final TextView timeText;

  /**
   * tvGameName, tvTicketNumbers and tvTime map to the three text fields in that order.
   */
  public TicketCardBinding(MaterialCardView root, TextView tvGameName, TextView tvTicketNumbers,
                           TextView tvTime) {
    this.root = root;
    this.gameNameText = tvGameName;
    this.ticketNumbersText = tvTicketNumbers;
    this.timeText = tvTime;
  }
}
