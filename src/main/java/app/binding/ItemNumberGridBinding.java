/*
 * Gives a ticket adapter the nine views of one grid item as final fields. inflate builds a
 * NumberGridBinding, and the private constructor copies its references across under new names.
 * Both bindings therefore point at the same view objects.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of item_number_grid under the names the ticket adapters read. NumberGridBinding inflates
 * the layout and finds them.
 */
public final class ItemNumberGridBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final ImageView btDelete;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final MaterialButton shareCodeButton;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout llShareHolder;

  @NonNull
  public final LinearLayout ticketContainer;

  @NonNull
  public final RecyclerView rvTicketNumber;

  @NonNull
  public final TextView tvTicketNumber;

  /**
   * Private, so inflate is the only way in. Each field takes the NumberGridBinding view with the
   * matching role, for example btDelete from deleteButton and rvTicketNumber from ticketList.
   */
  private ItemNumberGridBinding(@NonNull NumberGridBinding views) {
    this.root = views.root;
    this.btDelete = views.deleteButton;
    this.shareButton = views.shareButton;
    this.shareCodeButton = views.shareCodeButton;
    this.etName = views.nameEdit;
    this.llShareHolder = views.shareHolder;
    this.ticketContainer = views.ticketContainer;
    this.rvTicketNumber = views.ticketList;
    this.tvTicketNumber = views.ticketNumberText;
  }

  @NonNull
  public static ItemNumberGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent and attachToParent go through unchanged, so attaching, and any check on a null
    // parent, is left to NumberGridBinding.inflate.
    return new ItemNumberGridBinding(NumberGridBinding.inflate(inflater, parent, attachToParent));
  }
}
