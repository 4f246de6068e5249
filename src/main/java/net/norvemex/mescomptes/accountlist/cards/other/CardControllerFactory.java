/*
 * Static factory that asks the given module to build the card list controller, forwarding the
 * executor, interactor, both presenters, error provider, feature flipper and resources in the
 * order they are received.
 */
package net.norvemex.mescomptes.accountlist.cards.other;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.card.CardListView;
import fr.lorveto.android.common.card.CardListView2;
import fr.lorveto.android.common.card.CardPresenter;
import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

public final class CardControllerFactory {
  public static CardListView provideCardController(CardListPresenterFactory module,
      Executor executor, CardInteractor cardInteractor, CardListView2 cardPresenter,
      ErrorProvider errorProvider, CardPresenter cardPresenter2, FeatureFlipper featureFlipper,
      Resources resources) {
    // If the module returns null, Dagger's provides check throws NullPointerException here, so
    // callers never get a null controller.
    return Preconditions.checkNotNullFromProvides(
        module.createCardListPresenter(executor, cardInteractor, cardPresenter, errorProvider,
            cardPresenter2, featureFlipper, resources));
  }
}
