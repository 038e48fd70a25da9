/*
 * A click listener object bound to one player item. It records a variant, an item index and a
 * target holder, and on click hands the item from the holder's adapter to that adapter's
 * OnItemClickListener.
 */
package unnamed;

import android.view.View;

import app.adapter.PlayerAdapter;
import app.listener.OnItemClickListener;

public final class PlayerViewClickListener implements View.OnClickListener {
    /**
     * Only 0, 1 and 2 reach a listener. The value is chosen where the listener is built and does
     * not change the call made.
     */
    public final int variant;
    /**
     * Fixed when the listener is built, while getAdapterPosition() is read at click time and is -1
     * when the holder has no position. The two can therefore differ after the list changes.
     */
    public final int position;
    /**
     * Typed Object but cast to PlayerAdapter.PlayerViewHolder in every branch, so any other object
     * throws ClassCastException on click.
     */
    public final Object target;

    public PlayerViewClickListener(int variant, int position, Object target) {
        this.variant = variant;
        this.position = position;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // All three variants behave the same. Each passes the view, the item at position and the
        // holder's getAdapterPosition() result to the adapter's listener. Variants outside 0 to 2
        // throw NullPointerException.
        int variant = this.variant;
        if (variant != 0) {
            if (variant != 1) {
                if (variant != 2) {
                    throw null;
                }
                PlayerAdapter.PlayerViewHolder playerViewHolder = (PlayerAdapter.PlayerViewHolder) this.target;
                PlayerAdapter playerAdapter = playerViewHolder.adapter;
                OnItemClickListener onItemClickListener = playerAdapter.listener;
                // A null listener turns the click into a no-op.
                if (onItemClickListener != null) {
                    // position is captured at construction and used unchanged here, so items must
                    // still hold an entry at that index.
                    onItemClickListener.onItemClick(view, playerAdapter.items.get(this.position), playerViewHolder.getAdapterPosition());
                }
                return;
            }
            PlayerAdapter.PlayerViewHolder playerViewHolder2 = (PlayerAdapter.PlayerViewHolder) this.target;
            PlayerAdapter playerAdapter2 = playerViewHolder2.adapter;
            OnItemClickListener onItemClickListener2 = playerAdapter2.listener;
            if (onItemClickListener2 != null) {
                onItemClickListener2.onItemClick(view, playerAdapter2.items.get(this.position), playerViewHolder2.getAdapterPosition());
            }
            return;
        }
        PlayerAdapter.PlayerViewHolder playerViewHolder3 = (PlayerAdapter.PlayerViewHolder) this.target;
        PlayerAdapter playerAdapter3 = playerViewHolder3.adapter;
        OnItemClickListener onItemClickListener3 = playerAdapter3.listener;
        if (onItemClickListener3 != null) {
            onItemClickListener3.onItemClick(view, playerAdapter3.items.get(this.position), playerViewHolder3.getAdapterPosition());
        }
    }
}
