/*
 * Wraps another click tracker so that each click label is handed to it as a task on the given
 * executor instead of being tracked on the caller's thread.
 */
package net.norvemex.mescomptes.contact.faq.tracking;

import fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure.ClickTracker;

import java.util.concurrent.Executor;

public final class ExecutingFaqTracker implements ClickTracker {

    public final Executor executor;
    public final ClickTracker tracker;

    public ExecutingFaqTracker(Executor executor, ClickTracker tracker) {
        this.executor = executor;
        this.tracker = tracker;
    }

    @Override
    public void trackClick(final String label) {
        // Whether the wrapped tracker runs later or inline depends on the executor.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                tracker.trackClick(label);
            }
        });
    }
}
