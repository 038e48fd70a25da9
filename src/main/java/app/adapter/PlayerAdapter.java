/*
 * Shows each Game as a card with its date and time and its capitalized name. Every bind gives the
 * name, delete and prize views a PlayerViewClickListener tagged 0, 1 or 2 with the position of
 * that bind. Games are kept by reference in items, and dateFormat is built once per adapter and
 * reused for every row.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evririo.housieticketgenerator.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.binding.ItemPlayerBinding;
import app.db.model.Game;
import app.listener.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.PlayerViewClickListener;

public final class PlayerAdapter extends RecyclerView.Adapter {
    public List<Game> items;
    public final OnItemClickListener listener;
    /**
     * Pattern gives day, short month name, year and a 12-hour time with an AM/PM marker.
     */
    public final SimpleDateFormat dateFormat;

    // bit 1 of defaults selects an empty item list, bit 2 no listener
    public PlayerAdapter(List items, OnItemClickListener listener, int defaults) {
        super();
        if ((defaults & 1) != 0) {
            items = new ArrayList<>();
        }
        if ((defaults & 2) != 0) {
            listener = null;
        }
        // A null list, with bit 1 clear, makes the Kotlin check throw, naming items.
        if (items == null) {
            Intrinsics.checkNotNullParameter(null, "items");
            throw null;
        }

        this.items = items;
        this.listener = listener;
        this.dateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player, parent, false);
        String missingId;
        // Views are looked up in the order btDelete, btPrize, tvNumber, tvTime; the first one
        // missing is named in the exception at the end, e.g. a layout lacking only btPrize throws
        // "Missing required view with ID: btPrize".
        MaterialButton btDelete = itemView.findViewById(R.id.btDelete);
        if (btDelete == null) {
            missingId = "btDelete";
        } else {
            MaterialButton btPrize = itemView.findViewById(R.id.btPrize);
            if (btPrize == null) {
                missingId = "btPrize";
            } else {
                TextView tvNumber = itemView.findViewById(R.id.tvNumber);
                if (tvNumber == null) {
                    missingId = "tvNumber";
                } else {
                    TextView tvTime = itemView.findViewById(R.id.tvTime);
                    if (tvTime == null) {
                        missingId = "tvTime";
                    } else {
                        ItemPlayerBinding binding =
                                new ItemPlayerBinding((MaterialCardView) itemView, btDelete, btPrize, tvNumber, tvTime);
                        Intrinsics.checkNotNullExpressionValue(binding, "ItemPlayerBinding.inflat\u2026.context), parent, false)");
                        return new PlayerViewHolder(binding);
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PlayerViewHolder holder = (PlayerViewHolder) viewHolder;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        try {
            // date is taken as seconds and multiplied by 1000 for Date's milliseconds, e.g. 90
            // becomes 90000 ms after the epoch.
            holder.binding.tvTime.setText(dateFormat.format(new Date(items.get(position).date * 1000)));
            // Each listener keeps the position passed to this bind, not a value read at click
            // time.
            holder.binding.tvNumber.setOnClickListener(new PlayerViewClickListener(0, position, holder));
            holder.binding.btDelete.setOnClickListener(new PlayerViewClickListener(1, position, holder));
            TextView tvNumber = holder.binding.tvNumber;
            Intrinsics.checkNotNullExpressionValue(tvNumber, "binding.tvNumber");
            // Kotlin capitalize upper-cases only the first character, e.g. "game night" becomes
            // "Game night".
            tvNumber.setText(StringsKt.capitalize(items.get(position).name));
            holder.binding.btPrize.setOnClickListener(new PlayerViewClickListener(2, position, holder));
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Holds the row binding; adapter gives click listeners a path back to this PlayerAdapter.
     */
    public final class PlayerViewHolder extends RecyclerView.ViewHolder {

        public final ItemPlayerBinding binding;
        // owning adapter, read by the click listener
        public final PlayerAdapter adapter = PlayerAdapter.this;

        public PlayerViewHolder(ItemPlayerBinding binding) {
            super(binding.root);
            if (binding == null) {
                Intrinsics.checkNotNullParameter(null, "binding");
                throw null;
            }

            this.binding = binding;
        }
    }
}
