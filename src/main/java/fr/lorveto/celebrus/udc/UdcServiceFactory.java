/*
 * Static provider that asks UdcRepositoryModule.provideRepository for a CelebrusResponseCallback
 * built from the given UdcInteractorDelegate and CelebrusUdcMapper, throwing NullPointerException
 * if the module returns null.
 */
package fr.lorveto.celebrus.udc;

import fr.lorveto.celebrus.repository.CelebrusResponseCallback;
import fr.lorveto.celebrus.udc.interactor.UdcInteractorDelegate;
import fr.lorveto.celebrus.udc.repository.CelebrusUdcMapper;

public final class UdcServiceFactory {
  public static CelebrusResponseCallback provideUdcService(
      UdcRepositoryModule module, UdcInteractorDelegate interactor, CelebrusUdcMapper udcMapper) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRepository(interactor, udcMapper));
  }
}
