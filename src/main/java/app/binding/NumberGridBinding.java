/*
 * Gives typed access to the root and eight child views of the item_number_grid layout. The static
 * inflate builds the layout and attaches it if asked. It then looks up each child by id and either
 * returns a binding over them or throws, naming the first one missing. The constructor alone just
 * stores views the caller already has.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evririo.housieticketgenerator.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class NumberGridBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final MaterialButton shareCodeButton;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final LinearLayout shareHolder;

  @NonNull
  public final LinearLayout ticketContainer;

  @NonNull
  public final RecyclerView ticketList;

  @NonNull
  public final TextView ticketNumberText;

  /**
   * Stores the views as given, with no lookup or null check of its own.
   */
  public NumberGridBinding(@NonNull MaterialCardView root, @NonNull ImageView deleteButton,
                           @NonNull MaterialButton shareButton, @NonNull MaterialButton shareCodeButton,
                           @NonNull EditText nameEdit, @NonNull LinearLayout shareHolder,
                           @NonNull LinearLayout ticketContainer, @NonNull RecyclerView ticketList,
                           @NonNull TextView ticketNumberText) {
    this.root = root;
    this.deleteButton = deleteButton;
    this.shareButton = shareButton;
    this.shareCodeButton = shareCodeButton;
    this.nameEdit = nameEdit;
    this.shareHolder = shareHolder;
    this.ticketContainer = ticketContainer;
    this.ticketList = ticketList;
    this.ticketNumberText = ticketNumberText;
  }

  @NonNull
  public static NumberGridBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params from parent;
    // the attaching is done by hand just below.
    View rootView = inflater.inflate(R.layout.item_number_grid, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Name of the first required view that is missing from the layout
    String missingId;
    // Each failed lookup stores its id and breaks out of this block, skipping the return, so the
    // throw after the block is reached only that way. If btDelete and etName were both missing,
    // the message would name btDelete, the first one checked.
    missing: {
      ImageView deleteButton = rootView.findViewById(R.id.btDelete);
      if (deleteButton == null) {
        missingId = "btDelete";
        break missing;
      }

      MaterialButton shareButton = rootView.findViewById(R.id.btShare);
      if (shareButton == null) {
        missingId = "btShare";
        break missing;
      }

      MaterialButton shareCodeButton = rootView.findViewById(R.id.btShareCode);
      if (shareCodeButton == null) {
        missingId = "btShareCode";
        break missing;
      }

      EditText nameEdit = rootView.findViewById(R.id.etName);
      if (nameEdit == null) {
        missingId = "etName";
        break missing;
      }

      LinearLayout shareHolder = rootView.findViewById(R.id.llShareHolder);
      if (shareHolder == null) {
        missingId = "llShareHolder";
        break missing;
      }

      LinearLayout ticketContainer = rootView.findViewById(R.id.llticketContainer);
      if (ticketContainer == null) {
        missingId = "llticketContainer";
        break missing;
      }

      RecyclerView ticketList = rootView.findViewById(R.id.rvTicketNumber);
      if (ticketList == null) {
        missingId = "rvTicketNumber";
        break missing;
      }

      TextView ticketNumberText = rootView.findViewById(R.id.tvTicketNumber);
      if (ticketNumberText == null) {
        missingId = "tvTicketNumber";
        break missing;
      }

      // Reached only when all eight lookups succeed; the root view must be a MaterialCardView for
      // this cast.
      return new NumberGridBinding((MaterialCardView) rootView, deleteButton, shareButton,
          shareCodeButton, nameEdit, shareHolder, ticketContainer, ticketList, ticketNumberText
          );
    }
    // inflate never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
