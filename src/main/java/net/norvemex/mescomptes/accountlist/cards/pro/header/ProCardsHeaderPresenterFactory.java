/*
 * Supplies the pro cards header's CardsLoader as a Dagger Factory. get draws an executor, a card
 * interactor, a view and an error provider from their providers and passes them to
 * providePresenter. providePresenter asks the module's createPresenter for the loader and rejects
 * null through checkNotNullFromProvides. The module wraps a CardListProHeaderPresenter, built on
 * the view, interactor and error provider, in an ExecutorLoader over the executor.
 */
package net.norvemex.mescomptes.accountlist.cards.pro.header;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.core.common.ErrorProvider;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import net.norvemex.mescomptes.accountlist.cards.pro.ProCardsView;

public final class ProCardsHeaderPresenterFactory implements Factory<CardsLoader> {
  public final ProCardsHeaderModule module;

  public final Provider<Executor> executorProvider;

  public final Provider<CardInteractor> interactorProvider;

  /**
   * When this comes from ProCardsHeaderExecutorFactory, it is the decorator and not the fragment,
   * so presenter output passes through the main-thread executor.
   */
  public final Provider<ProCardsView> viewProvider;

  public final Provider<ErrorProvider> useCaseProvider;

  public ProCardsHeaderPresenterFactory(
      ProCardsHeaderModule module,
      Provider<Executor> executorProvider,
      Provider<CardInteractor> interactorProvider,
      Provider<ProCardsView> viewProvider,
      Provider<ErrorProvider> useCaseProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.interactorProvider = interactorProvider;
    this.viewProvider = viewProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CardsLoader get() {
    // Each get draws fresh values from all four providers and builds a new loader and presenter.
    return providePresenter(module, executorProvider.get(), interactorProvider.get(), viewProvider.get(), useCaseProvider.get());
  }

  public static ProCardsHeaderPresenterFactory create(
      ProCardsHeaderModule module,
      Provider<Executor> executorProvider,
      Provider<CardInteractor> interactorProvider,
      Provider<ProCardsView> viewProvider,
      Provider<ErrorProvider> useCaseProvider) {
    return new ProCardsHeaderPresenterFactory(module, executorProvider, interactorProvider, viewProvider, useCaseProvider);
  }

  public static CardsLoader providePresenter(ProCardsHeaderModule instance, Executor executor, CardInteractor interactor, ProCardsView viewDecorator, ErrorProvider errorPresentationModelProvider) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(executor, interactor, viewDecorator, errorPresentationModelProvider));
  }
}
