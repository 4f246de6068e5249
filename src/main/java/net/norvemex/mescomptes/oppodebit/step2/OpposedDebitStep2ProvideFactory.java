/*
 * Dagger Factory for the step 2 Step2Navigator. It stores one Provider for each createPresenter
 * argument, and on each get() resolves all eight and calls
 * OpposedDebitStep2Factory.createPresenter. Because createPresenter builds new objects, each get()
 * returns a new wrapper and presenter.
 */
package net.norvemex.mescomptes.oppodebit.step2;

import android.content.res.Resources;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import fr.lorveto.android.common.oppodebit.step2.Step2Navigator;
import fr.lorveto.android.common.oppodebit.step2.Step2View;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.oppodebit.OpposedDebitInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;

public final class OpposedDebitStep2ProvideFactory implements Factory<Step2Navigator> {
  /**
   * The factory object whose createPresenter does the actual construction.
   */
  private final OpposedDebitStep2Factory module;

  private final Provider<Executor> executorProvider;

  /**
   * Supplies the view passed to the presenter's base class.
   */
  private final Provider<Step2View> step2ViewProvider;

  private final Provider<ErrorProvider> errorProvider;

  private final Provider<OpposedDebitInteractor> oppositionDebitInteractorProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<MaskedNumberFormatter> textFormatterProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  public OpposedDebitStep2ProvideFactory(OpposedDebitStep2Factory module,
      Provider<Executor> executorProvider, Provider<Step2View> step2ViewProvider,
      Provider<ErrorProvider> errorProvider,
      Provider<OpposedDebitInteractor> oppositionDebitInteractorProvider,
      Provider<Resources> resourcesProvider,
      Provider<MaskedNumberFormatter> textFormatterProvider, Provider<DateFormatter> dateFormatterProvider, Provider<CurrencyFormatter> currencyFormatterProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.step2ViewProvider = step2ViewProvider;
    this.errorProvider = errorProvider;
    this.oppositionDebitInteractorProvider = oppositionDebitInteractorProvider;
    this.resourcesProvider = resourcesProvider;
    this.textFormatterProvider = textFormatterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  @Override
  public Step2Navigator get() {
    // Arguments are resolved in createPresenter's parameter order, and each get() calls every
    // provider again.
    return provide(module, executorProvider.get(), step2ViewProvider.get(), errorProvider.get(), oppositionDebitInteractorProvider.get(), resourcesProvider.get(), textFormatterProvider.get(), dateFormatterProvider.get(), currencyFormatterProvider.get());
  }

  /**
   * Static form so the same construction can run without a factory instance.
   */
  public static Step2Navigator provide(OpposedDebitStep2Factory instance, Executor executor,
      Step2View view, ErrorProvider errorProvider,
      OpposedDebitInteractor oppositionDebitInteractor, Resources resources,
      MaskedNumberFormatter textFormatter, DateFormatter dateFormatter,
      CurrencyFormatter currencyFormatter) {
    // Rejects a null presenter before returning it.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createPresenter(executor, view, errorProvider, oppositionDebitInteractor, resources, textFormatter, dateFormatter, currencyFormatter));
  }
}
