package fr.lorveto.android.common.paylib

/**
 * Provides the Paylib service (declared nowhere; written from PaylibServiceFactory, its caller): the
 * Paylib manager is the service (PaylibManager implements PaylibService).
 */
object PaylibServiceModule {
    fun provideService(manager: PaylibManager): PaylibService = manager
}
