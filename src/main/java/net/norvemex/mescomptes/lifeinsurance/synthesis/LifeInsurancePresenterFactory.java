/*
 * Supplies SynthesisListener instances by resolving eight providers on each get() and passing the
 * values, with the module, to LifeInsurancePresenterModule.providePresenter. The factory itself
 * caches nothing; the component wraps it in DoubleCheck, and that wrapper is what limits it to one
 * presenter. The static proxyProvidePresenter lets callers that hold plain values reach the same
 * module method.
 */
package net.norvemex.mescomptes.lifeinsurance.synthesis;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.lifeinsurance.synthesis.SynthesisCallback;
import fr.lorveto.android.common.lifeinsurance.synthesis.SynthesisListener;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.lifeinsurance.synthesis.LifeInsuranceSynthesisInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class LifeInsurancePresenterFactory implements Factory<SynthesisListener> {
  public final LifeInsurancePresenterModule module;

  public final Provider<Executor> executorProvider;

  public final Provider<LifeInsuranceSynthesisInteractor> interactorProvider;

  public final Provider<SynthesisCallback> viewProvider;

  public final Provider<ErrorProvider> commonProvider;

  /**
   * Supplies the CurrencyFormatter, while the next two fields supply the DateFormatter and
   * PercentFormatter; each goes to the parameter of that type in providePresenter.
   */
  public final Provider<CurrencyFormatter> dateFormatterProvider;

  public final Provider<DateFormatter> amountFormatterProvider;

  public final Provider<PercentFormatter> valueFormatterProvider;

  public final Provider<Resources> resourcesProvider;

  public LifeInsurancePresenterFactory(
      LifeInsurancePresenterModule module,
      Provider<Executor> executorProvider,
      Provider<LifeInsuranceSynthesisInteractor> interactorProvider,
      Provider<SynthesisCallback> viewProvider,
      Provider<ErrorProvider> commonProvider,
      Provider<CurrencyFormatter> dateFormatterProvider,
      Provider<DateFormatter> amountFormatterProvider,
      Provider<PercentFormatter> valueFormatterProvider,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.interactorProvider = interactorProvider;
    this.viewProvider = viewProvider;
    this.commonProvider = commonProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.amountFormatterProvider = amountFormatterProvider;
    this.valueFormatterProvider = valueFormatterProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SynthesisListener get() {
    return proxyProvidePresenter(
        module,
        executorProvider.get(),
        interactorProvider.get(),
        viewProvider.get(),
        commonProvider.get(),
        dateFormatterProvider.get(),
        amountFormatterProvider.get(),
        valueFormatterProvider.get(),
        resourcesProvider.get());
  }

  /**
   * Only wraps the constructor and performs no checks on the providers; the component calls it
   * from initialize().
   */
  public static LifeInsurancePresenterFactory create(
      LifeInsurancePresenterModule module,
      Provider<Executor> executorProvider,
      Provider<LifeInsuranceSynthesisInteractor> interactorProvider,
      Provider<SynthesisCallback> viewProvider,
      Provider<ErrorProvider> commonProvider,
      Provider<CurrencyFormatter> dateFormatterProvider,
      Provider<DateFormatter> amountFormatterProvider,
      Provider<PercentFormatter> valueFormatterProvider,
      Provider<Resources> resourcesProvider) {
    return new LifeInsurancePresenterFactory(
        module,
        executorProvider,
        interactorProvider,
        viewProvider,
        commonProvider,
        dateFormatterProvider,
        amountFormatterProvider,
        valueFormatterProvider,
        resourcesProvider);
  }

  public static SynthesisListener proxyProvidePresenter(
      LifeInsurancePresenterModule instance,
      Executor executor,
      LifeInsuranceSynthesisInteractor interactor,
      SynthesisCallback view,
      ErrorProvider errorProvider,
      CurrencyFormatter dateFormatter,
      DateFormatter amountFormatter,
      PercentFormatter valueFormatter,
      Resources resources) {
    // checkNotNullFromProvides throws a NullPointerException if providePresenter returns null, so
    // a null presenter never reaches the fragment.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(
        executor,
        interactor,
        view,
        errorProvider,
        dateFormatter,
        amountFormatter,
        valueFormatter,
        resources));
  }
}
