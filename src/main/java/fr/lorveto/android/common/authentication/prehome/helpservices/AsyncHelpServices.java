package fr.lorveto.android.common.authentication.prehome.helpservices;

import java.util.concurrent.Executor;

/**
 * Posts every presenter call onto the executor so callers return at once; calls run in the order
 * the executor gives them.
 */
public final class AsyncHelpServices implements HelpServicesContract {
    public final HelpServicesContract delegate;
    public final Executor executor;

    public AsyncHelpServices(Executor executor, HelpServicesContract delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void refresh() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.refresh();
            }
        });
    }

    @Override
    public void clear() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.clear();
            }
        });
    }

    @Override
    public void retry() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.retry();
            }
        });
    }

    @Override
    public void cancel() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.cancel();
            }
        });
    }

    @Override
    public void dismiss() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.dismiss();
            }
        });
    }
}
