/*
 * Holds two caller-supplied TextViews, kept in the order they were passed.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextPairBinding {
  public final TextView firstText;

  public final TextView secondText;

  public TextPairBinding(@NonNull TextView firstText, @NonNull TextView secondText) {
    this.firstText = firstText;
    this.secondText = secondText;
  }

}
