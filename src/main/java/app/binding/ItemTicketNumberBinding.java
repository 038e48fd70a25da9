package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds two text views of one layout; no root view is kept.
 */
public final class ItemTicketNumberBinding {
  public final TextView root;

  public final TextView tvNumber;

  public ItemTicketNumberBinding(@NonNull TextView firstText, @NonNull TextView secondText) {
    this.root = firstText;
    this.tvNumber = secondText;
  }

}
