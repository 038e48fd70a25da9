/*
 * Handles a click on a prize card, and variant chooses the action. Variant 0 flips the checked
 * flag of the item at position and mirrors it on the card and its background. Variant 1 passes the
 * click and the item to the adapter's listener, if one is set. Any other variant throws
 * NullPointerException. target must be a PrizeAdapter.PrizeViewHolder.
 */
package unnamed;

import android.view.View;

import app.adapter.PrizeAdapter;
import app.listener.OnItemClickListener;

import com.google.android.material.card.MaterialCardView;

public final class CardToggleListener implements View.OnClickListener {
    public final int variant;
    public final int position;
    public final Object target;

    public CardToggleListener(int variant, int position, Object target) {
        this.variant = variant;
        this.position = position;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int variant = this.variant;
        if (variant != 0) {
            if (variant != 1) {
                throw null;
            }
            PrizeAdapter.PrizeViewHolder holder = (PrizeAdapter.PrizeViewHolder) this.target;
            PrizeAdapter adapter = holder.adapter;
            OnItemClickListener listener = adapter.clickListener;
            if (listener != null) {
                // position picks the item, while getAdapterPosition gives the holder's current
                // position, so the two can differ.
                listener.onItemClick(view, adapter.items.get(this.position), holder.getAdapterPosition());
            }
            return;
        }
        PrizeAdapter.PrizeViewHolder holder = (PrizeAdapter.PrizeViewHolder) this.target;
        // Reads and writes back the same item's flag, so false becomes true. The setChecked call
        // below reads the new value, so the card matches it.
        holder.adapter.items.get(this.position).isChecked = !holder.adapter.items.get(this.position).isChecked;
        MaterialCardView materialCardView = ((PrizeAdapter.PrizeViewHolder) this.target).getBinding().root;
        materialCardView.setChecked(((PrizeAdapter.PrizeViewHolder) this.target).adapter.items.get(this.position).isChecked);
        ((PrizeAdapter.PrizeViewHolder) this.target).updateBackground(this.position);
    }
}
