/*
 * Shows each GamePlayerBoard as a read-only ticket card: "T-" plus the player's ticket number, the
 * player's name in a disabled text field, and a nine-column GridNumberAdapter grid in mode 2 that
 * greens numbers found in markedNumbers. The share button reports the ticket container and board
 * through ItemClickListener, and grid cell clicks reach listener through NumberClickForwarder;
 * both look up listener at click time.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.binding.ItemNumberGridBinding;
import app.db.model.GamePlayerBoard;
import app.listener.OnItemClickListener;
import kotlin.jvm.internal.Intrinsics;
import com.evririo.housieticketgenerator.utils.Utils;

public final class TicketListAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference; each board supplies the player, its ticket numbers and the marked
     * numbers.
     */
    public List<GamePlayerBoard> tickets;
    /**
     * May be null; share and cell clicks then do nothing.
     */
    public OnItemClickListener listener;

    // bit 1 of defaults selects an empty item list, bit 2 no listener
    public TicketListAdapter(List items, OnItemClickListener listener, int defaults) {
        super();
        if ((defaults & 1) != 0) {
            items = new ArrayList<>();
        }
        if ((defaults & 2) != 0) {
            listener = null;
        }

        // Only reached with bit 1 clear; a null list then makes the Kotlin check throw, naming
        // items.
        if (items == null) {
            Intrinsics.checkNotNullParameter(null, "items");
            throw null;
        }

        this.tickets = items;
        this.listener = listener;
        new SimpleDateFormat("dd-MMM-yyyy HH:mm a");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        } else {
            ItemNumberGridBinding binding = ItemNumberGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "ItemNumberGridBinding.in\u2026.context), parent, false)");
            return new TicketViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TicketViewHolder holder = (TicketViewHolder) viewHolder;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        } else {
            GamePlayerBoard ticket = tickets.get(position);
            LinearLayout llShareHolder = holder.binding.llShareHolder;
            Intrinsics.checkNotNullExpressionValue(llShareHolder, "binding.llShareHolder");
            // The share row and name field are passed true and the delete button false on every
            // bind, so a recycled holder is set the same way each time.
            Utils.visible(llShareHolder, true);
            ImageView btDelete = holder.binding.btDelete;
            Intrinsics.checkNotNullExpressionValue(btDelete, "binding.btDelete");
            Utils.visible(btDelete, false);
            EditText etName = holder.binding.etName;
            Intrinsics.checkNotNullExpressionValue(etName, "binding.etName");
            Utils.visible(etName, true);
            etName = holder.binding.etName;
            Intrinsics.checkNotNullExpressionValue(etName, "binding.etName");
            // Disabled so the name can be shown but not typed into; no text watcher is attached
            // here.
            etName.setEnabled(false);
            FrameLayout root = holder.binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            Context context = root.getContext();
            GridLayoutManager layoutManager = new GridLayoutManager(context, 9);
            RecyclerView rvTicketNumber = holder.binding.rvTicketNumber;
            Intrinsics.checkNotNullExpressionValue(rvTicketNumber, "binding.rvTicketNumber");
            rvTicketNumber.setLayoutManager(layoutManager);
            TextView tvTicketNumber = holder.binding.tvTicketNumber;
            Intrinsics.checkNotNullExpressionValue(tvTicketNumber, "binding.tvTicketNumber");
            tvTicketNumber.setText("T-" + ticket.player.ticketNumber);
            // An empty name is shown as a single space, e.g. "" becomes " ", while any other name
            // is shown as it is.
            boolean isNameEmpty = ticket.player.name.length() == 0;

            holder.binding.etName.setText(isNameEmpty ? " " : ticket.player.name);

            // Built per bind with this board, while the position it reports is read from the
            // holder at click time.
            holder.binding.shareButton.setOnClickListener(new ItemClickListener(holder, ticket));

            rvTicketNumber = holder.binding.rvTicketNumber;
            Intrinsics.checkNotNullExpressionValue(rvTicketNumber, "binding.rvTicketNumber");
            List<Integer> ticketNumber = ticket.ticketNumber;
            List<Integer> markedNumbers = ticket.markedNumbers;

            NumberClickForwarder forwarder = new NumberClickForwarder(holder);
            // A new grid adapter and forwarder per bind; e.g. with markedNumbers [3, 45], cells 3
            // and 45 are green and the other numbers use the plain background.
            rvTicketNumber.setAdapter(new GridNumberAdapter(ticketNumber, markedNumbers, 2, forwarder));
        }
    }

    @Override
    public int getItemCount() {
        return this.tickets.size();
    }

    /**
     * Holds the row binding; adapter lets ItemClickListener and NumberClickForwarder reach the
     * current listener.
     */
    public final class TicketViewHolder extends RecyclerView.ViewHolder {
        public final ItemNumberGridBinding binding;
        // owning adapter, read by the click listeners
        final TicketListAdapter adapter = TicketListAdapter.this;

        public TicketViewHolder(ItemNumberGridBinding binding) {
            super(binding.root);
            if (binding == null) {
                Intrinsics.checkNotNullParameter(null, "binding");
                throw null;
            }

            this.binding = binding;
        }
    }
}
