package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ItemLastGeneratednumberBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView tvNumber;

  /**
   * tvTitle becomes titleText and tvSubtitle becomes subtitleText; no root view is held.
   */
  public ItemLastGeneratednumberBinding(@NonNull TextView tvTitle, @NonNull TextView tvSubtitle) {
    this.root = tvTitle;
    this.tvNumber = tvSubtitle;
  }

}
