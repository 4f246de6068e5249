/*
 * Wraps a Step3Navigator so that each onNext call is submitted to an Executor; where and when the
 * delegate runs depends entirely on that executor.
 */
package net.norvemex.mescomptes.oppodebit.step3;

import java.util.concurrent.Executor;

import fr.lorveto.android.common.oppodebit.step3.Step3Navigator;

public final class ExecutorPresenter implements Step3Navigator {

    public final Step3Navigator delegate;
    public final Executor executor;

    public ExecutorPresenter(Executor executor, Step3Navigator delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void onNext() {
        executor.execute(delegate::onNext);
    }
}
