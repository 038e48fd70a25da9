package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a root LinearLayout and its RecyclerView, the same shape as LinearListBinding.
 */
public final class RecyclerLinearBinding {
  public final LinearLayout root;

  public final RecyclerView rvGameList;

  public RecyclerLinearBinding(@NonNull LinearLayout container, @NonNull RecyclerView recyclerView) {
    this.root = container;
    this.rvGameList = recyclerView;
  }
}
