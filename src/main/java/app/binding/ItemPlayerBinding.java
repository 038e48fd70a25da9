/*
 * Groups the five views of one player item into final fields. There is no inflate method, so the
 * code that inflates the layout finds the views itself, and the constructor stores them without
 * checking for null.
 */
package app.binding;

import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemPlayerBinding {
  public final MaterialCardView root;

  public final MaterialButton btDelete;
  public final MaterialButton btPrize;
  public final TextView tvNumber;
  public final TextView tvTime;

  public ItemPlayerBinding(MaterialCardView root, MaterialButton btDelete, MaterialButton btPrize,
                           TextView tvNumber, TextView tvTime) {
    this.root = root;
    this.btDelete = btDelete;
    this.btPrize = btPrize;
    this.tvNumber = tvNumber;
    this.tvTime = tvTime;
  }

}
