/*
 * Wraps a SupportDetailView so that each loadSupportDetail call is submitted to an executor, which
 * then runs the delegate's load.
 */
package net.norvemex.mescomptes.lifeinsurance.movement.detail.support;

import fr.lorveto.android.common.lifeinsurance.movement.detail.support.SupportDetailView;
import java.util.concurrent.Executor;

public final class AsyncSupportService implements SupportDetailView {

    public final Executor executor;
    public final SupportDetailView delegate;

    public AsyncSupportService(
            Executor executor,
            SupportDetailView delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void loadSupportDetail(String id, String idSupport) {
        // The call returns once the task is submitted, and nothing is awaited. Which thread runs
        // the load depends only on the executor passed in.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.loadSupportDetail(id, idSupport);
            }
        });
    }
}
