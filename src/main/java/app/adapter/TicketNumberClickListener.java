package app.adapter;

import android.view.View;

import app.listener.OnItemClickListener;

/**
 * Delete handler that looks up the player by holder.getAdapterPosition() at click time and reports
 * it with that same position.
 */
public final class TicketNumberClickListener implements View.OnClickListener {
    public final EditableTicketAdapter.EditableTicketViewHolder holder;

    @Override
    public final void onClick(View view) {
        EditableTicketAdapter adapter = holder.adapter;
        OnItemClickListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(view, adapter.tickets.get(holder.getAdapterPosition()).player, holder.getAdapterPosition());
        }
    }

    public TicketNumberClickListener(EditableTicketAdapter.EditableTicketViewHolder holder) {
        this.holder = holder;
    }
}
