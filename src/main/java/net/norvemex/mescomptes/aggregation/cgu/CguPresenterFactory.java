package net.norvemex.mescomptes.aggregation.cgu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.infrastructure.android.cgu.CguPresenter;
import fr.lorveto.aggregation.infrastructure.android.cgu.CguView;
import fr.lorveto.aggregation.interactor.ConnectionInteractor;
import fr.lorveto.aggregation.interactor.cgu.AggregationCguInteractor;
import fr.lorveto.aggregation.interactor.chooseBank.ChooseBankInteractor;
import fr.lorveto.shared.error.ErrorPresenter;

import java.util.concurrent.Executor;

/**
 * Delegates to the module. No instance of this factory is ever created here; only the static
 * method is used.
 */
public final class CguPresenterFactory implements Factory<CguPresenter> {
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
