package fr.lorveto.android.common.paylib;

/**
 * Delegates to the shared module instance and rejects a null service.
 */
public final class PaylibServiceFactory implements dagger.internal.Factory<PaylibService> {
    public static PaylibService provideService(PaylibManager instance) {
        return dagger.internal.Preconditions.e(PaylibServiceModule.INSTANCE.provideService(instance));
    }
}
