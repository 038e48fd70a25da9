/*
 * Holds two TextViews, storing tvTitle as titleText and tvSubtitle as subtitleText.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TitleSubtitleBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public TitleSubtitleBinding(@NonNull TextView tvTitle, @NonNull TextView tvSubtitle) {
    this.titleText = tvTitle;
    this.subtitleText = tvSubtitle;
  }

}
