/*
 * Wraps the host in a main-thread decorator and unwraps the holder back to a host. decorateHost
 * creates a PaylibHostDecorator over the given executor. unwrapHost returns getDecorated(), which
 * for that decorator is the same object.
 */
package fr.lorveto.android.common.paylib;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.shared.android.MainThreadExecutor;

public class PaylibProvidesModule {
    public ValueHolder<PaylibNavigationHost> decorateHost(MainThreadExecutor mainThreadExecutor) {
        return new PaylibHostDecorator(mainThreadExecutor);
    }

    public PaylibNavigationHost unwrapHost(ValueHolder<PaylibNavigationHost> decoratedHost) {
        return decoratedHost.getDecorated();
    }
}
