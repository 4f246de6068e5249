/*
 * Callbacks to start dragging a given RecyclerView holder and to report that the list changed.
 */
package net.norvemex.mescomptes.dashboard.configuration.helpers;

import androidx.recyclerview.widget.RecyclerView;

public interface HolderListener {

    void onStartDrag(RecyclerView.ViewHolder holder);

    void onListChanged();
}
