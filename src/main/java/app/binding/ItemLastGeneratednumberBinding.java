package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ItemLastGeneratednumberBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView tvNumber;

  /**
   * tvTitle becomes root and tvSubtitle becomes tvNumber.
   */
  public ItemLastGeneratednumberBinding(@NonNull TextView tvTitle, @NonNull TextView tvSubtitle) {
    this.root = tvTitle;
    this.tvNumber = tvSubtitle;
  }

}
