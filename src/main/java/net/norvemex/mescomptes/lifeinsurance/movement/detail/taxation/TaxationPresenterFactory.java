/*
 * Supplies the TaxationDetailView for the screen by passing an executor, the detail interactor,
 * the view, an error provider and three formatters to TaxationModule.createPresenter. get draws
 * one value from each of the seven providers on every call, so nothing is cached here.
 * TaxationComponent does not use an instance of this class; it calls the static provide with
 * values it builds itself, including new formatters.
 */
package net.norvemex.mescomptes.lifeinsurance.movement.detail.taxation;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.lifeinsurance.movement.detail.taxation.MovementTaxationView;
import fr.lorveto.android.common.lifeinsurance.movement.detail.taxation.TaxationDetailView;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.lifeinsurance.movement.detailtaxation.MovementDetailTaxationInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;

import javax.inject.Provider;

public final class TaxationPresenterFactory implements Factory<TaxationDetailView> {
  private final TaxationModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MovementDetailTaxationInteractor> interactorProvider;

  private final Provider<MovementTaxationView> viewProvider;

  private final Provider<ErrorProvider> errorProvider;

  private final Provider<CurrencyFormatter> moneyFormatterProvider;

  private final Provider<PercentFormatter> percentFormatterProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  /**
   * The providers are only stored here, and none of them is called until get.
   */
  public TaxationPresenterFactory(TaxationModule module, Provider<Executor> executorProvider,
      Provider<MovementDetailTaxationInteractor> interactorProvider,
      Provider<MovementTaxationView> viewProvider, Provider<ErrorProvider> errorProvider,
      Provider<CurrencyFormatter> moneyFormatterProvider,
      Provider<PercentFormatter> percentFormatterProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.interactorProvider = interactorProvider;
    this.viewProvider = viewProvider;
    this.errorProvider = errorProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.percentFormatterProvider = percentFormatterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public TaxationDetailView get() {
    // Provider values are taken in parameter order. Each call to get builds a new presenter chain,
    // so a caller that needs one shared presenter must keep the result.
    return provide(module, executorProvider.get(), interactorProvider.get(), viewProvider.get(), errorProvider.get(), moneyFormatterProvider.get(), percentFormatterProvider.get(), dateFormatterProvider.get());
  }

  public static TaxationDetailView provide(TaxationModule instance, Executor executor,
      MovementDetailTaxationInteractor interactor, MovementTaxationView view,
      ErrorProvider errorProvider, CurrencyFormatter moneyFormatter,
      PercentFormatter percentFormatter, DateFormatter dateFormatter) {
    // checkNotNullFromProvides turns a null from createPresenter into a NullPointerException, so
    // the fragment's presenter field is never set to null on this path.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(executor, interactor, view, errorProvider, moneyFormatter, percentFormatter, dateFormatter));
  }
}
