/*
 * Dagger factory for the MovementListener presenter. get() resolves seven providers in a fixed
 * order: executor, interactor, view, error provider, then the currency, percent and date
 * formatters. It hands the values to the static provide, which calls the module's createPresenter
 * and rejects a null result. The view comes from a MovementView provider, and
 * MovementServiceFactory in this package also produces that type from the decorator.
 */
package net.norvemex.mescomptes.lifeinsurance.movement;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import fr.lorveto.android.common.lifeinsurance.movement.MovementView;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.lifeinsurance.movement.LifeInsuranceMovementInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;

public final class MovementPresenterFactory implements dagger.internal.Factory<MovementListener> {
  public final MovementModule module;

  /**
   * Providers are stored rather than their values, so each get() can receive fresh instances of
   * every dependency when the bindings are unscoped.
   */
  public final Provider<Executor> executorProvider;

  public final Provider<LifeInsuranceMovementInteractor> interactorProvider;

  public final Provider<MovementView> viewProvider;

  public final Provider<ErrorProvider> commonProvider;

  public final Provider<CurrencyFormatter> currencyFormatterProvider;

  public final Provider<PercentFormatter> percentFormatterProvider;

  public final Provider<DateFormatter> dateFormatterProvider;

  /**
   * The constructor and create() take the same arguments in the same order. Keep them in step with
   * provide and get when a dependency is added or removed.
   */
  public MovementPresenterFactory(
      MovementModule module,
      Provider<Executor> executorProvider,
      Provider<LifeInsuranceMovementInteractor> interactorProvider,
      Provider<MovementView> viewProvider,
      Provider<ErrorProvider> commonProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<PercentFormatter> percentFormatterProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.interactorProvider = interactorProvider;
    this.viewProvider = viewProvider;
    this.commonProvider = commonProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.percentFormatterProvider = percentFormatterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  public static MovementPresenterFactory create(
      MovementModule module,
      Provider<Executor> executorProvider,
      Provider<LifeInsuranceMovementInteractor> interactorProvider,
      Provider<MovementView> viewProvider,
      Provider<ErrorProvider> commonProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<PercentFormatter> percentFormatterProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new MovementPresenterFactory(
        module,
        executorProvider,
        interactorProvider,
        viewProvider,
        commonProvider,
        currencyFormatterProvider,
        percentFormatterProvider,
        dateFormatterProvider);
  }

  /**
   * Delegates to the module and passes the result through Preconditions.checkNotNullFromProvides, so what the module
   * returns is not rewrapped here.
   */
  public static MovementListener provide(
      MovementModule instance,
      Executor executor,
      LifeInsuranceMovementInteractor interactor,
      MovementView view,
      ErrorProvider common,
      CurrencyFormatter moneyFormatter,
      PercentFormatter percentFormatter,
      DateFormatter dateFormatter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.createPresenter(
            executor,
            interactor,
            view,
            common,
            moneyFormatter,
            percentFormatter,
            dateFormatter));
  }

  @Override
  public MovementListener get() {
    // Each provider is called once per get(), in the order listed, so a provider that throws stops
    // construction before the module is reached.
    return provide(
        module,
        executorProvider.get(),
        interactorProvider.get(),
        viewProvider.get(),
        commonProvider.get(),
        currencyFormatterProvider.get(),
        percentFormatterProvider.get(),
        dateFormatterProvider.get());
  }
}
