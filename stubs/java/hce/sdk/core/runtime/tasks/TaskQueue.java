// Stand-in for the card emulation SDK, which cannot be had.
package hce.sdk.core.runtime.tasks;

import java.util.ArrayDeque;

/**
 * The tasks waiting for the task service, first in first out.
 */
public final class TaskQueue {

    private final ArrayDeque<HceTask> tasks = new ArrayDeque<HceTask>();

    /**
     * Adds a task at the tail.
     */
    public synchronized void enqueue(final HceTask task) {
        if (task == null) {
            throw new NullPointerException("task");
        }
        tasks.addLast(task);
    }

    /**
     * @return the task at the head, left in the queue, or null if the queue is empty
     */
    public synchronized HceTask peek() {
        return tasks.peekFirst();
    }

    /**
     * Removes the task at the head.
     *
     * @return the task removed, or null if the queue was empty
     */
    public synchronized HceTask remove() {
        return tasks.pollFirst();
    }
}
