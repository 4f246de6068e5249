/*
 * Dagger factory that yields a CeilingUpdateState by calling createViewModel on the held
 * CardCeilingUpdateViewModelFactory. It caches nothing, so each get call runs createViewModel
 * again.
 */
package net.norvemex.mescomptes.account.card.ceiling.update;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.card.ceiling.update.CeilingUpdateState;

public final class CardCeilingUpdateViewModelFactory2 implements dagger.internal.Factory<CeilingUpdateState> {
  public final CardCeilingUpdateViewModelFactory provider;

  public CardCeilingUpdateViewModelFactory2(CardCeilingUpdateViewModelFactory provider) {
    this.provider = provider;
  }

  /**
   * Static entry point; it builds the same object as the constructor.
   */
  public static CardCeilingUpdateViewModelFactory2 create(CardCeilingUpdateViewModelFactory provider) {
    return new CardCeilingUpdateViewModelFactory2(provider);
  }

  public static CeilingUpdateState provideUpdateViewModel(
      CardCeilingUpdateViewModelFactory instance) {
    // The result passes through checkNotNullFromProvides before being returned, so the provider hands back what that
    // call yields.
    return Preconditions.checkNotNullFromProvides(instance.createViewModel());
  }

  @Override
  public CeilingUpdateState get() {
    // Goes through the static helper, so both paths apply the same check.
    return provideUpdateViewModel(provider);
  }
}
