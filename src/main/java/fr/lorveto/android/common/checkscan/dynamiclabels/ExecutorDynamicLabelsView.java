package fr.lorveto.android.common.checkscan.dynamiclabels;

import java.util.concurrent.Executor;

/**
 * Forwards label calls through the executor to the attached view, dropping them when no view is
 * attached as the task runs.
 */
public final class ExecutorDynamicLabelsView implements DynamicLabelsView, com.elnovex.executordecorator.ValueHolder<DynamicLabelsView> {
    public DynamicLabelsView delegate;
    public final Executor executor;


    public ExecutorDynamicLabelsView(Executor executor) {
        this.executor = executor;
    }

    /** Returns this decorator, which forwards calls to the attached view. */
    @Override
    public DynamicLabelsView getDecorated() {
        return this;
    }

    /** Attaches the view that receives forwarded calls; null detaches it. */
    @Override
    public void setValue(DynamicLabelsView value) {
        this.delegate = value;
    }

    @Override
    public void showLabels(final String front, final String rear) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                // Checked inside the task because the view may be detached after the call was
                // queued.
                if (delegate != null) {
                    delegate.showLabels(front, rear);
                }
            }
        });
    }
}
