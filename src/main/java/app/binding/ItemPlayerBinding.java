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

  /**
   * Parameter names differ from the fields: btStart becomes primaryButton, btJoin secondaryButton,
   * tvGameCode titleText and tvName subtitleText.
   */
  public ItemPlayerBinding(MaterialCardView root, MaterialButton btStart, MaterialButton btJoin,
                         TextView tvGameCode, TextView tvName) {
    this.root = root;
    this.btDelete = btStart;
    this.btPrize = btJoin;
    this.tvNumber = tvGameCode;
    this.tvTime = tvName;
  }

}
