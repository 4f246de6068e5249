/*
 * Supplies a CguPresenter in one of two ways. The first is lazily, through Provider fields
 * resolved on each get(). The second is the static providePresenter, which the CGU component calls
 * directly with values it has already built. Both paths end in the module's provideCguPresenter
 * call with the same six collaborators.
 */
package net.norvemex.mescomptes.aggregation.cgu;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.infrastructure.android.cgu.CguPresenter;
import fr.lorveto.aggregation.infrastructure.android.cgu.CguView;
import fr.lorveto.aggregation.interactor.ConnectionInteractor;
import fr.lorveto.aggregation.interactor.cgu.AggregationCguInteractor;
import fr.lorveto.aggregation.interactor.chooseBank.ChooseBankInteractor;
import fr.lorveto.shared.error.ErrorPresenter;

import java.util.concurrent.Executor;

/**
 * Holds no cached presenter: every get() resolves all six providers again and asks the module for
 * a presenter, so any reuse across calls depends only on the module.
 */
public final class CguPresenterFactory implements Factory<CguPresenter> {
  public final AggregationCguModule instance;
  public final Provider<AggregationCguInteractor> cguInteractorProvider;
  public final Provider<ChooseBankInteractor> chooseBankInteractorProvider;
  public final Provider<CguView> cguViewProvider;
  public final Provider<ErrorPresenter> errorPresenterProvider;
  public final Provider<Executor> executorProvider;
  public final Provider<ConnectionInteractor> connectionInteractorProvider;

  public CguPresenterFactory(AggregationCguModule instance, Provider<AggregationCguInteractor> cguInteractorProvider, Provider<ChooseBankInteractor> chooseBankInteractorProvider, Provider<CguView> cguViewProvider, Provider<ErrorPresenter> errorPresenterProvider, Provider<Executor> executorProvider, Provider<ConnectionInteractor> connectionInteractorProvider) {
    this.instance = instance;
    this.cguInteractorProvider = cguInteractorProvider;
    this.chooseBankInteractorProvider = chooseBankInteractorProvider;
    this.cguViewProvider = cguViewProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.executorProvider = executorProvider;
    this.connectionInteractorProvider = connectionInteractorProvider;
  }

  /**
   * Every provider's get() runs before the module is called, so a failing provider stops creation
   * before provideCguPresenter is reached.
   */
  @Override
  public CguPresenter get() {
    return providePresenter(instance, cguInteractorProvider.get(), chooseBankInteractorProvider.get(), cguViewProvider.get(), errorPresenterProvider.get(), executorProvider.get(), connectionInteractorProvider.get());
  }

  /**
   * Static entry point that only stores the arguments; nothing is resolved until get() is called.
   */
  public static CguPresenterFactory create(AggregationCguModule instance, Provider<AggregationCguInteractor> cguInteractorProvider, Provider<ChooseBankInteractor> chooseBankInteractorProvider, Provider<CguView> cguViewProvider, Provider<ErrorPresenter> errorPresenterProvider, Provider<Executor> executorProvider, Provider<ConnectionInteractor> connectionInteractorProvider) {
    return new CguPresenterFactory(instance, cguInteractorProvider, chooseBankInteractorProvider, cguViewProvider, errorPresenterProvider, executorProvider, connectionInteractorProvider);
  }

  public static CguPresenter providePresenter(
      AggregationCguModule instance,
      AggregationCguInteractor cguInteractor,
      ChooseBankInteractor chooseBankInteractor,
      CguView cguView,
      ErrorPresenter errorPresenter,
      Executor executor,
      ConnectionInteractor connectionInteractor) {
    // Preconditions.checkNotNullFromProvides fails if the module returns a null presenter, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideCguPresenter(cguInteractor, chooseBankInteractor, cguView, errorPresenter, executor, connectionInteractor));
  }
}
