/*
 * Moves SmsWarningPresenter.load onto an executor: load only queues a task, and that task calls
 * the wrapped presenter's load.
 */
package fr.lorveto.android.common.profile.notification.smswarning;

import java.util.concurrent.Executor;

public final class AsyncSmsWarningLoader implements SmsWarningPresenter {
    public final Executor executor;
    public final SmsWarningPresenter delegate;

    public AsyncSmsWarningLoader(Executor executor, SmsWarningPresenter delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void load() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.load();
            }
        });
    }
}
