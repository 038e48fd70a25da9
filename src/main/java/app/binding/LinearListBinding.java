/*
 * Pairs a LinearLayout with a RecyclerView, both given by the caller. The fields are final, so
 * pointing at other views needs a new instance.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class LinearListBinding {
  public final LinearLayout container;

  public final RecyclerView recyclerView;

  public LinearListBinding(@NonNull LinearLayout container, @NonNull RecyclerView recyclerView) {
    this.container = container;
    this.recyclerView = recyclerView;
  }

}
