/*
 * Acts as both the settable holder and the navigation host for Paylib. navigate() posts to the
 * executor, and only at run time reads the current host. A host set or cleared between posting and
 * running decides the outcome.
 */
package fr.lorveto.android.common.paylib;

import com.elnovex.executordecorator.ValueHolder;

import java.util.concurrent.Executor;

public final class PaylibHostDecorator implements PaylibNavigationHost, ValueHolder<PaylibNavigationHost> {
    private PaylibNavigationHost host;

    private final Executor executor;

    public PaylibHostDecorator(Executor executor) {
        this.executor = executor;
    }

    private static PaylibNavigationHost getHost(PaylibHostDecorator instance) {
        return instance.host;
    }

    @Override
    public PaylibNavigationHost getDecorated() {
        // Returns itself, so the unwrapped host and the holder are the same object.
        return this;
    }

    @Override
    public void setValue(PaylibNavigationHost value) {
        this.host = value;
    }

    @Override
    public void navigate() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                // With no registered host, for example after unregister, the request is dropped.
                if (getHost(PaylibHostDecorator.this) != null) {
                    getHost(PaylibHostDecorator.this).navigate();
                }
            }
        });
    }
}
