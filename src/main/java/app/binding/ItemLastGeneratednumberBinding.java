/*
 * Holds one item's TextView under two final fields; with no inflate method here, the caller
 * inflates the layout and passes the view in.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ItemLastGeneratednumberBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView tvNumber;

  /**
   * The layout is a single TextView, so root and tvNumber are the same view.
   */
  public ItemLastGeneratednumberBinding(@NonNull TextView root, @NonNull TextView tvNumber) {
    this.root = root;
    this.tvNumber = tvNumber;
  }

}
