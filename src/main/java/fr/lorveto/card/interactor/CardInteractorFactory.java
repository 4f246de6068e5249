/*
 * Dagger factory for CardInteractor: get() and newInteractor() each build a new instance, so no
 * interactor is shared, while getInstance() returns the single factory held in
 * SingletonHolder.instance.
 */
package fr.lorveto.card.interactor;

import dagger.internal.Factory;

public final class CardInteractorFactory implements Factory<CardInteractor> {
  @Override
  public CardInteractor get() {
    return newInteractor();
  }

  public static CardInteractorFactory getInstance() {
    return SingletonHolder.getInstance();
  }

  public static CardInteractor newInteractor() {
    return new CardInteractor();
  }

  public static final class SingletonHolder {
    public static final CardInteractorFactory instance = new CardInteractorFactory();

    public static CardInteractorFactory getInstance() {
      return instance;
    }
  }
}
