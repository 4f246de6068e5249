/*
 * Dagger factory for the CeilingListener that the ceiling screen calls to switch a card's ceiling.
 * get() resolves six Providers, for an Executor, the CardCeilingView, the interactor, an
 * ErrorProvider, a DateFormatter and CeilingStrings. CeilingModule.createListener then builds a
 * CardCeilingPresenter from all but the executor and wraps it in an ExecutorCeilingListener. As a
 * result updateCeiling calls return at once while the presenter's work runs on the injected
 * Executor, and view output goes to whatever CardCeilingView is bound; CeilingViewFactory produces
 * such a view from the decorator holder.
 */
package fr.lorveto.android.common.card.ceiling;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.card.CardCeilingInteractor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class CeilingListenerFactory implements Factory<CeilingListener> {
  public final CeilingModule module;

  /**
   * Bound as a plain Executor, a separate binding from the MainThreadExecutor that the decorator
   * factory asks for.
   */
  public final Provider<Executor> executorProvider;

  public final Provider<CardCeilingView> viewProvider;

  public final Provider<CardCeilingInteractor> interactorProvider;

  public final Provider<ErrorProvider> errorMapperProvider;

  public final Provider<DateFormatter> formatterProvider;

  public final Provider<CeilingStrings> stringsProvider;

  public CeilingListenerFactory(CeilingModule module, Provider<Executor> executorProvider, Provider<CardCeilingView> viewProvider, Provider<CardCeilingInteractor> interactorProvider, Provider<ErrorProvider> errorMapperProvider, Provider<DateFormatter> formatterProvider, Provider<CeilingStrings> stringsProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.formatterProvider = formatterProvider;
    this.stringsProvider = stringsProvider;
  }

  public static CeilingListenerFactory create(CeilingModule module, Provider<Executor> executorProvider, Provider<CardCeilingView> viewProvider, Provider<CardCeilingInteractor> interactorProvider, Provider<ErrorProvider> errorMapperProvider, Provider<DateFormatter> formatterProvider, Provider<CeilingStrings> stringsProvider) {
    return new CeilingListenerFactory(module, executorProvider, viewProvider, interactorProvider, errorMapperProvider, formatterProvider, stringsProvider);
  }

  public static CeilingListener provide(CeilingModule module, Executor executorProvider, CardCeilingView viewProvider, CardCeilingInteractor interactorProvider, ErrorProvider errorMapperProvider, DateFormatter formatterProvider, CeilingStrings stringsProvider) {
    return Preconditions.checkNotNullFromProvides(module.createListener(executorProvider, viewProvider, interactorProvider, errorMapperProvider, formatterProvider, stringsProvider));
  }

  @Override
  public CeilingListener get() {
    // A new presenter and wrapper are built on every call, so listeners from separate get() calls
    // share no presenter state.
    return provide(module, executorProvider.get(), viewProvider.get(), interactorProvider.get(), errorMapperProvider.get(), formatterProvider.get(), stringsProvider.get());
  }
}
