/*
 * Delegates to PaylibDataModule.provideTask and throws if it returns null.
 */
package fr.lorveto.android.common.paylib;

import java.util.concurrent.Executor;

public final class PaylibTaskFactory {
    public static PaylibTask provideTask(PaylibDataModule instance, Executor executor, PaylibService service, PaylibNavigationHost host) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTask(executor, service, host));
    }
}
