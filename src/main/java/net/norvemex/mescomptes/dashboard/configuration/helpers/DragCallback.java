/*
 * Adapts ItemTouchHelper to a MoveListener so that list items can be reordered by vertical drag,
 * with swiping switched off. Each move reaches the listener as a pair of adapter positions, and
 * clearView tells the listener when the drag has ended.
 */
package net.norvemex.mescomptes.dashboard.configuration.helpers;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

public class DragCallback extends ItemTouchHelper.Callback {

    public final MoveListener listener;

    public DragCallback(MoveListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // The listener's boolean is returned unchanged, and ItemTouchHelper takes true to mean the
        // item has moved.
        return listener.onItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        listener.onDragEnded();
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With false here a long press never starts a drag, so a drag begins only when startDrag
        // is called on the ItemTouchHelper.
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // vertical drag only, no swipe
        return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
