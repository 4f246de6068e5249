package net.norvemex.mescomptes.dashboard.configuration.helpers;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l;

/**
 * Item touch callback for reordering dashboard widgets by drag; swiping is disabled.
 */
public class DragCallback extends l.e {

    public final MoveListener listener;

    public DragCallback(MoveListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean y(RecyclerView recyclerView, RecyclerView.e0 source, RecyclerView.e0 target) {
        // Positions are the adapter positions at the moment of the move; the listener decides
        // whether the swap happens.
        return listener.onItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void B(RecyclerView.e0 viewHolder, int i) {
    }

    @Override
    public void c(RecyclerView recyclerView, RecyclerView.e0 viewHolder) {
        // The superclass call resets the dragged view before the listener reacts to the drop.
        super.c(recyclerView, viewHolder);
        listener.onDragEnded();
    }

    @Override
    public boolean q() {
        return false;
    }

    @Override
    public int k(RecyclerView recyclerView, RecyclerView.e0 viewHolder) {
        // vertical drag only, no swipe
        return l.e.t(3, 0);
    }

    @Override
    public boolean r() {
        return false;
    }
}
