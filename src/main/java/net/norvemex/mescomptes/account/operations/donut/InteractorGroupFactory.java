/*
 * Dagger factory for PeriodOperationReports. Each get takes a RopInteractor from its provider, and
 * DonutModule.provideInteractorGroup wraps it in a new PeriodOperationReports. That result is
 * returned after a null check. Nothing is cached, so every call gives a separate instance.
 */
package net.norvemex.mescomptes.account.operations.donut;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.rop.interactors.PeriodOperationReports;
import fr.lorveto.rop.interactors.RopInteractor;

public final class InteractorGroupFactory implements Factory<PeriodOperationReports> {
  public final DonutModule module;

  public final Provider<RopInteractor> interactorsSourceProvider;

  public InteractorGroupFactory(DonutModule module,
      Provider<RopInteractor> interactorsSourceProvider) {
    this.module = module;
    this.interactorsSourceProvider = interactorsSourceProvider;
  }

  public static InteractorGroupFactory create(DonutModule module,
      Provider<RopInteractor> interactorsSourceProvider) {
    return new InteractorGroupFactory(module, interactorsSourceProvider);
  }

  public static PeriodOperationReports proxyProvideInteractorGroup(DonutModule instance, RopInteractor interactorsSource) {
    // The module result passes through Preconditions.checkNotNullFromProvides, like the other providers here.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractorGroup(interactorsSource));
  }

  @Override
  public PeriodOperationReports get() {
    // The RopInteractor provider is read on every call; whether it returns the same interactor
    // each time depends on its binding.
    return proxyProvideInteractorGroup(module, interactorsSourceProvider.get());
  }
}
