package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds the two text views of item_ticket_number: its root and tvNumber.
 */
public final class ItemTicketNumberBinding {
  public final TextView root;

  public final TextView tvNumber;

  public ItemTicketNumberBinding(@NonNull TextView firstText, @NonNull TextView secondText) {
    this.root = firstText;
    this.tvNumber = secondText;
  }

}
