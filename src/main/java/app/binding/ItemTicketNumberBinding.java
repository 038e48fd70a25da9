/*
 * Carries one TextView under both root and tvNumber, set by the caller since there is no inflate
 * method.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The layout is a single TextView, so root and tvNumber are the same view.
 */
public final class ItemTicketNumberBinding {
  public final TextView root;

  public final TextView tvNumber;

  public ItemTicketNumberBinding(@NonNull TextView root, @NonNull TextView tvNumber) {
    this.root = root;
    this.tvNumber = tvNumber;
  }

}
