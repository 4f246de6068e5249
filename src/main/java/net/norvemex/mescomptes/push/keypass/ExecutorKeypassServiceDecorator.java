/*
 * Serves both as a KeypassView and as the ValueHolder for one. getDecorated() returns the
 * decorator itself, and setValue() installs the real view later. Each of the three view calls is
 * posted to the executor and forwarded only if a delegate is set when the task runs. Calls made
 * before setValue(), or after the delegate is set back to null, are dropped rather than replayed
 * later.
 */
package net.norvemex.mescomptes.push.keypass;

import fr.lorveto.android.common.push.keypass.KeypassView;

import java.util.concurrent.Executor;

public final class ExecutorKeypassServiceDecorator implements KeypassView,
        com.elnovex.executordecorator.ValueHolder<KeypassView> {

    /**
     * Read on the executor thread and written by setValue() with no synchronization, so a change made
     * just before a queued task may not be seen.
     */
    public KeypassView delegate;
    public final Executor executor;

    public ExecutorKeypassServiceDecorator(Executor executor) {
        this.executor = executor;
    }

    public static KeypassView getDelegate(ExecutorKeypassServiceDecorator decorator) {
        return decorator.delegate;
    }

    @Override
    public void openKeyPassPopup() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The null check runs on the executor thread when the task executes, not when
                // openKeyPassPopup was called.
                if (delegate != null) {
                    delegate.openKeyPassPopup();
                }
            }
        });
    }

    @Override
    public void openKeyPassFromRewrite() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.openKeyPassFromRewrite();
                }
            }
        });
    }

    @Override
    public KeypassView getDecorated() {
        return this;
    }

    @Override
    public void setValue(KeypassView delegate) {
        this.delegate = delegate;
    }

    @Override
    public void launchApp() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.launchApp();
                }
            }
        });
    }
}
