/*
 * Obtains the service from PaylibServiceModule.INSTANCE and throws if it returns null.
 */
package fr.lorveto.android.common.paylib;

public final class PaylibServiceFactory {
    public static PaylibService provideService(PaylibManager instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(PaylibServiceModule.INSTANCE.provideService(instance));
    }
}
