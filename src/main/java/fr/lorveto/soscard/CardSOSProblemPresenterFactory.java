/*
 * Builds the CardSOSProblemPresenter by handing a CardSOSActionListener to
 * SosCardModule.createDetectProblemPresenter. CardSOSActionListenerFactory in this package
 * produces that listener type from CardDetectProblemModule, and ProblemeIdentifieInteractorFactory
 * takes the resulting presenter.
 */
package fr.lorveto.soscard;

import dagger.internal.Factory;
import fr.lorveto.soscard.infrastructure.identificationprobleme.CardSOSProblemPresenter;
import fr.lorveto.soscard.view.CardSOSActionListener;

import javax.inject.Provider;

public final class CardSOSProblemPresenterFactory implements Factory<CardSOSProblemPresenter> {
  private final SosCardModule module;

  private final Provider<CardSOSActionListener> actionListenerProvider;

  public CardSOSProblemPresenterFactory(
      SosCardModule module, Provider<CardSOSActionListener> actionListenerProvider) {
    this.module = module;
    this.actionListenerProvider = actionListenerProvider;
  }

  public static CardSOSProblemPresenter provideCardSOSProblemPresenter(
      SosCardModule module, CardSOSActionListener actionListener) {
    // A null presenter from the module fails here with a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createDetectProblemPresenter(actionListener));
  }

  @Override
  public CardSOSProblemPresenter get() {
    // The listener provider is resolved on every call, before the module method runs.
    return provideCardSOSProblemPresenter(module, actionListenerProvider.get());
  }
}
