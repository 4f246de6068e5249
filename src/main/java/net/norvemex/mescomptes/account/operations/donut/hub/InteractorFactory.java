/*
 * Builds OperationStatistics for the donut hub by resolving a RopInteractor and a threeten Clock
 * and passing them to DonutHubModule.provideInteractor, which constructs a new instance on each
 * call.
 */
package net.norvemex.mescomptes.account.operations.donut.hub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.rop.interactors.OperationStatistics;
import fr.lorveto.rop.interactors.RopInteractor;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class InteractorFactory implements Factory<OperationStatistics> {
  public final DonutHubModule module;

  public final Provider<RopInteractor> eventProvider;

  /**
   * Clock from the threeten backport library, resolved anew on each get() together with the ROP
   * interactor.
   */
  public final Provider<org.threeten.bp.Clock> clockProvider;

  public InteractorFactory(DonutHubModule module, Provider<RopInteractor> eventProvider,
      Provider<org.threeten.bp.Clock> clockProvider) {
    this.module = module;
    this.eventProvider = eventProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public OperationStatistics get() {
    // Nothing is cached, so each call yields a separate OperationStatistics.
    return provideInteractor(module, eventProvider.get(), clockProvider.get());
  }

  public static InteractorFactory create(DonutHubModule module,
      Provider<RopInteractor> eventProvider, Provider<org.threeten.bp.Clock> clockProvider) {
    return new InteractorFactory(module, eventProvider, clockProvider);
  }

  /**
   * A null result from the module method is rejected by Preconditions.checkNotNullFromProvides.
   */
  public static OperationStatistics provideInteractor(DonutHubModule module, RopInteractor rop,
      org.threeten.bp.Clock clock) {
    return Preconditions.checkNotNullFromProvides(module.provideInteractor(rop, clock));
  }
}
