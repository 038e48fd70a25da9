package app.adapter;

import android.view.View;

import app.listener.OnItemClickListener;

/**
 * Share handler that looks up the player by holder.getAdapterPosition() at click time; the reported
 * position is read from holder.getAdapterPosition() at click time.
 */
public final class TicketCheckClickListener implements View.OnClickListener {
    public final EditableTicketAdapter.EditableTicketViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        int position = holder.getAdapterPosition();
        EditableTicketAdapter adapter = holder.adapter;
        OnItemClickListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(holder.binding.ticketContainer, adapter.tickets.get(position).player, holder.getAdapterPosition());
        }
    }

    public TicketCheckClickListener(EditableTicketAdapter.EditableTicketViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
}
