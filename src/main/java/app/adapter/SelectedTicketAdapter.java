/*
 * Shows scanned tickets read-only: each row gets a "T-" label with the scanned ticket id and a
 * nine-column GridNumberAdapter grid in mode 2, so numbers in the ticket's markedNumbers are
 * green. The share row and name field are passed to Utils.visible with false on every bind. Cell
 * clicks reach listener through a SelectedNumberForwarder, which reports the row's root view.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.binding.ItemNumberGridBinding;
import app.db.model.PlayerScannedTicketWithMarkedNumber;
import app.listener.OnItemClickListener;
import kotlin.jvm.internal.Intrinsics;
import com.evririo.housieticketgenerator.utils.Utils;

public final class SelectedTicketAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference; each entry supplies the ticket id, its numbers and the marked numbers
     * used by the grid.
     */
    public List<PlayerScannedTicketWithMarkedNumber> tickets;
    /**
     * May be null; cell clicks then go nowhere.
     */
    public OnItemClickListener listener;

    // bits 1, 2 and 4 of defaults select empty lists and no listener; itemSelected is only checked
    public SelectedTicketAdapter(List items,
                                 List itemSelected,
                                 OnItemClickListener listener,
                                 int defaults) {
        super();
        if ((defaults & 1) != 0) {
            items = new ArrayList<>();
        }
        if ((defaults & 2) != 0) {
            itemSelected = new ArrayList<>();
        }
        if ((defaults & 4) != 0) {
            listener = null;
        }

        // The items check comes before itemSelected, so when both are null the exception names
        // items.
        if (items == null) {
            Intrinsics.checkNotNullParameter(null, "items");
            throw null;
        } else if (itemSelected == null) {
            Intrinsics.checkNotNullParameter(null, "itemSelected");
            throw null;
        } else {
            this.tickets = items;
            this.listener = listener;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        } else {
            ItemNumberGridBinding binding = ItemNumberGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "ItemNumberGridBinding.in\u2026.context), parent, false)");
            // Unlike EditableTicketAdapter, the holder gets no text watcher, so the name field
            // writes nothing back.
            return new SelectedTicketViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SelectedTicketViewHolder holder = (SelectedTicketViewHolder) viewHolder;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        } else {
            PlayerScannedTicketWithMarkedNumber ticket = tickets.get(position);
            LinearLayout llShareHolder = holder.binding.llShareHolder;
            Intrinsics.checkNotNullExpressionValue(llShareHolder, "binding.llShareHolder");
            // Called on every bind rather than once at creation, so each row is set the same way
            // whatever it showed before.
            Utils.visible(llShareHolder, false);
            EditText etName = holder.binding.etName;
            Intrinsics.checkNotNullExpressionValue(etName, "binding.etName");
            Utils.visible(etName, false);
            FrameLayout root = holder.binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            Context context = root.getContext();
            // Nine columns, e.g. 27 numbers make three rows; a new layout manager is set on each
            // bind.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 9);
            RecyclerView rvTicketNumber = holder.binding.rvTicketNumber;
            Intrinsics.checkNotNullExpressionValue(rvTicketNumber, "binding.rvTicketNumber");
            rvTicketNumber.setLayoutManager(layoutManager);
            TextView tvTicketNumber = holder.binding.tvTicketNumber;
            Intrinsics.checkNotNullExpressionValue(tvTicketNumber, "binding.tvTicketNumber");
            tvTicketNumber.setText("T-" + ticket.playerScannedTicket.ticketId);
            rvTicketNumber = holder.binding.rvTicketNumber;
            Intrinsics.checkNotNullExpressionValue(rvTicketNumber, "binding.rvTicketNumber");
            List<Integer> ticketNumber = ticket.ticketNumber;
            List<Integer> markedNumbers = ticket.markedNumbers;
            SelectedNumberForwarder forwarder = new SelectedNumberForwarder(holder);
            // Mode 2 colors each cell green when its number is in markedNumbers and gives other
            // numbers the plain background; a new grid adapter and forwarder are made for each
            // bind.
            rvTicketNumber.setAdapter(new GridNumberAdapter(ticketNumber, markedNumbers, 2, forwarder));

        }
    }

    @Override
    public int getItemCount() {
        // One row per scanned ticket in tickets.
        return this.tickets.size();
    }

    /**
     * Holds the row binding; adapter lets SelectedNumberForwarder reach this adapter's listener at
     * click time.
     */
    public final class SelectedTicketViewHolder extends RecyclerView.ViewHolder {

        public final ItemNumberGridBinding binding;
        // owning adapter, read by the number click forwarder
        final SelectedTicketAdapter adapter = SelectedTicketAdapter.this;

        public SelectedTicketViewHolder(ItemNumberGridBinding binding) {
            super(binding.root);
            if (binding == null) {
                Intrinsics.checkNotNullParameter(null, "binding");
                throw null;
            }

            this.binding = binding;
        }
    }


}
