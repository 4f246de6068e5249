/*
 * Static factory for the pro card list controller. It forwards its arguments unchanged, in order,
 * to the module's createCardListPresenter.
 */
package net.norvemex.mescomptes.accountlist.cards.pro;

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

public final class ProCardControllerFactory {
  public static CardListView provideCardController(CardListProPresenterFactory module,
      Executor executor, CardInteractor cardInteractor, CardListView2 cardPresenter,
      ErrorProvider errorProvider, CardPresenter cardPresenter2, FeatureFlipper featureFlipper,
      Resources resources) {
    // A null from the module triggers Dagger's provides check, which throws NullPointerException,
    // so the caller never receives a null controller.
    return Preconditions.checkNotNullFromProvides(
        module.createCardListPresenter(executor, cardInteractor, cardPresenter, errorProvider,
            cardPresenter2, featureFlipper, resources));
  }
}
