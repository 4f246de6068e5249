/*
 * A single-method callback that ExecutorUpdateCallback forwards onto an executor.
 */
package fr.lorveto.android.common.card.ceiling.update;

public interface UpdateCallback {

    void onDone();
}
