/*
 * Same shape as LinearListBinding: a LinearLayout and a RecyclerView, set once by the caller and
 * final afterwards.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLinearBinding {
  public final LinearLayout container;

  public final RecyclerView recyclerView;

  public RecyclerLinearBinding(@NonNull LinearLayout container, @NonNull RecyclerView recyclerView) {
    this.container = container;
    this.recyclerView = recyclerView;
  }
}
