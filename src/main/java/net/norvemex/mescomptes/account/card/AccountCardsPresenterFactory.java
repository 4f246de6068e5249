package net.norvemex.mescomptes.account.card;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.account.card.CardMessageListener;
import fr.lorveto.android.common.card.CardListView2;
import fr.lorveto.android.common.card.CardPresenter;
import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

public final class AccountCardsPresenterFactory {
  /**
   * Builds the cards presenter through the component. Preconditions.checkNotNullFromProvides rejects a null result so
   * that no null presenter is ever injected.
   */
  public static CardMessageListener providePresenter(AccountCardFactory component, Executor executor, CardListView2 view, CardInteractor cardInteractor, CardPresenter cardPresenter, ErrorProvider errorProvider, FeatureFlipper featureFlipper) {
    return Preconditions.checkNotNullFromProvides(component.createCardPresenter(executor, view, cardInteractor, cardPresenter, errorProvider, featureFlipper));
  }
}
