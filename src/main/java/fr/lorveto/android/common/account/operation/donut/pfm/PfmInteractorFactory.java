/*
 * Supplies a DonutInteractor to Dagger: get() takes a RopInteractor from its provider and passes
 * it to PfmModule.provideInteractor through the static provideInteractor, where Dagger's
 * checkNotNullFromProvides throws if the module returns null.
 */
package fr.lorveto.android.common.account.operation.donut.pfm;

import dagger.internal.Factory;
import fr.lorveto.pfm.interactors.DonutInteractor;
import fr.lorveto.rop.interactors.RopInteractor;
import javax.inject.Provider;

public final class PfmInteractorFactory implements Factory<DonutInteractor> {
  public final PfmModule module;

  public final Provider<RopInteractor> interactorProvider;

  public PfmInteractorFactory(PfmModule module,
      Provider<RopInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DonutInteractor get() {
    // The provider is asked on every call, and the module constructs a new DonutInteractor each
    // time, so no instance is reused here.
    return provideInteractor(module, interactorProvider.get());
  }

  public static PfmInteractorFactory create(PfmModule module,
      Provider<RopInteractor> interactorProvider) {
    return new PfmInteractorFactory(module, interactorProvider);
  }

  public static DonutInteractor provideInteractor(PfmModule instance,
      RopInteractor ropInteractor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInteractor(ropInteractor));
  }
}
