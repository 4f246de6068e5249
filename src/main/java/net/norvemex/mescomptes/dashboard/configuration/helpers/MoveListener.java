/*
 * Receives drag moves as from/to adapter positions, then the end of the drag; DragCallback calls
 * both.
 */
package net.norvemex.mescomptes.dashboard.configuration.helpers;

public interface MoveListener {

    boolean onItemMoved(int fromPosition, int toPosition);

    void onDragEnded();
}
