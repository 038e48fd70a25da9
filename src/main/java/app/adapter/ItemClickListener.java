package app.adapter;

import android.view.View;

import app.db.model.GamePlayerBoard;
import app.listener.OnItemClickListener;

/**
 * Share-button handler that passes the ticket container, the bound ticket and
 * holder.getAdapterPosition() to the adapter listener, if one is set.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final TicketListAdapter.TicketViewHolder holder;
    public final GamePlayerBoard item;

    @Override
    public final void onClick(View it) {
        // The listener is read at click time, so one assigned after binding still gets the click.
        OnItemClickListener listener = holder.adapter.listener;
        if (listener != null) {
            listener.onItemClick(holder.binding.ticketContainer, item, holder.getAdapterPosition());
        }
    }

    public ItemClickListener(TicketListAdapter.TicketViewHolder holder, GamePlayerBoard item) {
        this.holder = holder;
        this.item = item;
    }
}
