/*
 * Supplies the CardSOSActionListener from CardDetectProblemModule.getCardDetectProblemView().
 * CardSOSProblemPresenterFactory takes this listener type as its input.
 */
package fr.lorveto.soscard;

import dagger.internal.Factory;
import fr.lorveto.soscard.view.CardSOSActionListener;

public final class CardSOSActionListenerFactory implements Factory<CardSOSActionListener> {
  private final CardDetectProblemModule module;

  public CardSOSActionListenerFactory(CardDetectProblemModule module) {
    this.module = module;
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws a NullPointerException.
   */
  public static CardSOSActionListener provideCardSOSActionListener(CardDetectProblemModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getCardDetectProblemView());
  }

  @Override
  public CardSOSActionListener get() {
    return provideCardSOSActionListener(module);
  }
}
