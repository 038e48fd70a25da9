/*
 * Callback that receives the clicked view, its item and that item's position.
 */
package app.listener;

import android.view.View;

public interface OnItemClickListener {
  void onItemClick(View view, Object item, int position);
}
