/*
 * Shows each GameTicket as a card with a "T-" label, an editable player name and a nine-column
 * grid of its numbers drawn by GridNumberAdapter. Each holder owns one NumberTextWatcher that
 * writes typed text straight into the player's name in the shared tickets list and sets editable
 * to true. Delete and share buttons pass the current player and adapter position to listener when
 * one is set. TicketDiffCallback matches old and new ticket lists by player id for DiffUtil.
 */
package app.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.binding.ItemNumberGridBinding;
import app.db.model.GameTicket;
import app.listener.OnItemClickListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the list by reference, so name edits made through the watcher land in the caller's
 * GameTicket objects.
 */
public final class EditableTicketAdapter extends RecyclerView.Adapter {
    public List<GameTicket> tickets;
    /**
     * Becomes true on any name text change, including those fired by setText during a bind;
     * onBindViewHolder restores the value it had before binding.
     */
    public boolean editable;
    /**
     * May be null, in which case delete and share clicks do nothing.
     */
    public OnItemClickListener listener;

    // bits 1, 2 and 4 of defaults select an empty item list, not edited and no listener
    public EditableTicketAdapter(List items, boolean isEditable, OnItemClickListener listener, int defaults) {
        super();
        if ((defaults & 1) != 0) {
            items = new ArrayList<>();
        }
        if ((defaults & 2) != 0) {
            isEditable = false;
        }
        if ((defaults & 4) != 0) {
            listener = null;
        }
        // A null list, given with bit 1 clear, reaches the Kotlin null check, which throws naming
        // items.
        if (items == null) {
            Intrinsics.checkNotNullParameter(null, "items");
            throw null;
        } else {
            this.tickets = items;
            this.editable = isEditable;
            this.listener = listener;
        }
    }

    public EditableTicketAdapter() {
        // Defaults 7 sets all three bits, so the null list is replaced by an empty ArrayList
        // before the null check.
        this(null, false, null, 7);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        } else {
            ItemNumberGridBinding binding = ItemNumberGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "ItemNumberGridBinding.in\u2026.context), parent, false)");
            // A new watcher per holder, not per bind, so a recycled holder reuses the one watcher
            // already attached to its name field.
            return new EditableTicketViewHolder(binding, new NumberTextWatcher());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EditableTicketViewHolder holder = (EditableTicketViewHolder) viewHolder;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        } else {
            FrameLayout root = holder.binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            Context context = root.getContext();
            // Nine columns, so a ticket of 27 numbers fills three rows.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 9);
            RecyclerView rvTicketNumber = holder.binding.rvTicketNumber;
            Intrinsics.checkNotNullExpressionValue(rvTicketNumber, "binding.rvTicketNumber");
            rvTicketNumber.setLayoutManager(layoutManager);
            TextView tvTicketNumber = holder.binding.tvTicketNumber;
            Intrinsics.checkNotNullExpressionValue(tvTicketNumber, "binding.tvTicketNumber");
            tvTicketNumber.setText("T-" + tickets.get(position).player.ticketNumber);
            // The watcher re-reads the position on every change anyway, so this value only stands
            // until the next text event.
            holder.textWatcher.position = holder.getAdapterPosition();
            // Read before either setText below, because each one fires the watcher and turns
            // editable to true.
            boolean edited = editable;
            holder.binding.etName.setText(tickets.get(holder.getAdapterPosition()).player.name);
            rvTicketNumber = holder.binding.rvTicketNumber;
            Intrinsics.checkNotNullExpressionValue(rvTicketNumber, "binding.rvTicketNumber");
            List<Integer> ticketNumbers = tickets.get(position).ticketNumbers;
            // Defaults 14 sets bits 2, 4 and 8: the ticket numbers are kept, the marked list is
            // empty, mode is 1 and there is no listener, so every number above zero gets the
            // yellow background and cell clicks report nothing.
            rvTicketNumber.setAdapter(new GridNumberAdapter(ticketNumbers, null, 0, null, 14));
            // This setText runs the watcher again, which writes the name back; editable is put
            // back after it, so a bind alone marks no edit.
            holder.binding.etName.setText(tickets.get(position).player.name);
            editable = edited;
            // Delete and share read the player at click time, not the position fixed at this
            // bind.
            holder.binding.btDelete.setOnClickListener(new TicketNumberClickListener(holder));
            holder.binding.shareButton.setOnClickListener(new TicketCheckClickListener(holder, position));
        }
    }

    @Override
    public int getItemCount() {
        return this.tickets.size();
    }

    /**
     * Binds one inflated ItemNumberGridBinding to the watcher made for it in onCreateViewHolder.
     */
    public final class EditableTicketViewHolder extends RecyclerView.ViewHolder {
        public final ItemNumberGridBinding binding;
        public final NumberTextWatcher textWatcher;
        // owning adapter, read by the click listeners
        final EditableTicketAdapter adapter = EditableTicketAdapter.this;

        public EditableTicketViewHolder(ItemNumberGridBinding binding, NumberTextWatcher textWatcher) {
            super(binding.root);
            if (binding == null) {
                Intrinsics.checkNotNullParameter(null, "binding");
                throw null;
            } else if (textWatcher == null) {
                Intrinsics.checkNotNullParameter(null, "editTextChangeListener");
                throw null;
            } else {
                this.binding = binding;
                this.textWatcher = textWatcher;
                // Set before the watcher is attached, since onTextChanged reads holder to find the
                // current row.
                textWatcher.holder = this;
                binding.etName.addTextChangedListener(textWatcher);
            }
        }
    }

    // writes the edited name back into the ticket at position and marks the list as edited
    public final class NumberTextWatcher implements TextWatcher {
        /**
         * Overwritten from the holder at each text change, so it follows rows that move.
         */
        public int position;
        // the row this watcher edits, whose position moves when rows above it are added or removed
        EditableTicketViewHolder holder;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            position = holder.getAdapterPosition();
            // Stores the whole current text, e.g. typing a third letter after "ab" stores "abc".
            EditableTicketAdapter.this.tickets.get(position).player.name = String.valueOf(s);
            // Flags every change, also those made by setText, which is why the bind saves and
            // restores this field.
            EditableTicketAdapter.this.editable = true;
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    }

    /**
     * Lets DiffUtil compare two ticket lists by index, keyed on player.playerId.
     */
    public static final class TicketDiffCallback extends DiffUtil.Callback {
        public final List<GameTicket> oldList;
        public final List<GameTicket> newList;

        public TicketDiffCallback(List<GameTicket> oldList, List<GameTicket> newList) {
            super();
            if (oldList == null) {
                Intrinsics.checkNotNullParameter(null, "oldList");
                throw null;
            } else if (newList == null) {
                Intrinsics.checkNotNullParameter(null, "newList");
                throw null;
            } else {
                this.oldList = oldList;
                this.newList = newList;
            }
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).player.playerId == newList.get(newItemPosition).player.playerId;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Uses the same id test as areItemsTheSame, so a ticket with an unchanged playerId
            // counts as unchanged even if its name or numbers differ, and DiffUtil sends no change
            // for it.
            return oldList.get(oldItemPosition).player.playerId == newList.get(newItemPosition).player.playerId;
        }
    }
}
