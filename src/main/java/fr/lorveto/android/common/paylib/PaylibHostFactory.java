/*
 * Unwraps the host holder through the module and rejects a null result.
 */
package fr.lorveto.android.common.paylib;

import com.elnovex.executordecorator.ValueHolder;

public final class PaylibHostFactory {
    public static PaylibNavigationHost provideHost(PaylibProvidesModule instance, ValueHolder<PaylibNavigationHost> hostProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.unwrapHost(hostProvider));
    }
}
