/*
 * Lists PlayerScannedTicketByGame records in a RecyclerView, one card each. onCreateViewHolder
 * inflates item_scanned_game, checks its three text views and wraps them in a TicketCardBinding
 * held by a ScannedGameHolder. onBindViewHolder then fills that card from items at the given
 * position and sets a PositionClickListener on the card's root.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TicketCardBinding;
import app.db.model.PlayerScannedTicketByGame;
import app.listener.OnItemClickListener;

import com.evririo.housieticketgenerator.R;
import com.google.android.material.card.MaterialCardView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * A simple {@link RecyclerView.Adapter} subclass.
 */
public final class ScannedGameAdapter extends RecyclerView.Adapter {

    public final SimpleDateFormat dateFormat;
    public List<PlayerScannedTicketByGame> items;
    public final OnItemClickListener listener;

    /**
     * Bit 1 of defaults swaps the list for a new empty ArrayList and bit 2 sets the listener to null;
     * other bits are ignored.
     */
    public ScannedGameAdapter(List items, OnItemClickListener listener, int defaults) {
        // Each set bit of defaults replaces the matching argument with its default value
        if ((defaults & 1) != 0) {
            items = new ArrayList();
        }
        if ((defaults & 2) != 0) {
            listener = null;
        }
        // With defaults 3 both replacements happen; with 0 both arguments pass through unchanged.
        this.items = items;
        this.listener = listener;
        // Built once and reused for every row. The pattern gives day, short month name and
        // four-digit year, then a 12-hour time with an AM/PM marker, in the device's default
        // locale.
        this.dateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ScannedGameHolder holder = (ScannedGameHolder) viewHolder;
        // Exceptions here are swallowed, so a failed row keeps the text its views already had.
        try {
            // The stored date is read as seconds and scaled to the milliseconds Date expects; a
            // stored 90 becomes 90000.
            Date date = new Date(items.get(position).playerScannedTicket.date * 1000);
            holder.binding.timeText.setText(dateFormat.format(date));
            holder.binding.gameNameText.setText(items.get(position).playerScannedTicket.gameName);
            // A limit of -1 joins every number, so the "..." truncation text never appears. Each
            // number passes through TicketLabelFunction before being joined with ", ".
            String numbers = CollectionsKt.joinToString(items.get(position).ticketNumber, ", ", "", "", -1,
                    "...", TicketLabelFunction.INSTANCE);
            holder.binding.ticketNumbersText.setText("Ticket Number : " + numbers);
            // Set on each bind, replacing the listener left from the card's previous row.
            holder.binding.root.setOnClickListener(new PositionClickListener(holder, position));
        } catch (Exception ignored) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because RecyclerView adds the item view itself; passing parent
        // still gives the view layout params from it.
        View view = from.inflate(R.layout.item_scanned_game, parent, false);
        TextView gameNameText = view.findViewById(R.id.tvGameName);
        String missingId = "tvGameName";
        // The checks run in order, so the message names the first missing id.
        if(gameNameText == null)
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        TextView ticketNumbersText = view.findViewById(R.id.tvTicketNumbers);
        missingId = "tvTicketNumbers";
        if (ticketNumbersText == null)
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        TextView timeText = view.findViewById(R.id.tvTime);
        missingId = "tvTime";
        if (timeText == null)
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        TicketCardBinding binding =
                new TicketCardBinding((MaterialCardView)view,gameNameText,ticketNumbersText,timeText);
        return new ScannedGameHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class ScannedGameHolder extends RecyclerView.ViewHolder {
        public final TicketCardBinding binding;
        // owning adapter, read by the click listener
        final ScannedGameAdapter adapter = ScannedGameAdapter.this;

        public ScannedGameHolder(TicketCardBinding binding) {
            // binding.root becomes the itemView that RecyclerView lays out and recycles.
            super(binding.root);
            this.binding = binding;
        }
    }
}
