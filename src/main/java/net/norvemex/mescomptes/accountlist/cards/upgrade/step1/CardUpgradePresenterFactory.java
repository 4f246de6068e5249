/*
 * Supplies the step-one presenter for dependency injection. It hands the executor, both views, the
 * interactor and the formatting and feature helpers straight to Step1Module.createPresenter.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step1;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.card.CardVisualProvider;
import fr.lorveto.core.interactors.card.CardUpgradeInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

public final class CardUpgradePresenterFactory {

  /**
   * The executor goes to the Step1ExecutorPresenter wrapper that the module builds, not to the
   * inner UpgradeStep1Presenter. The views received here are whatever the graph provides for
   * UpgradeStep1View and PromoView.
   */
  public static UpgradeStep1Actions providePresenter(Step1Module module, Executor executor,
      UpgradeStep1View view, PromoView promoView, CardUpgradeInteractor cardUpgradeInteractor,
      Resources resources, CurrencyFormatter currencyFormatter,
      CardVisualProvider cardTypeToDrawableMapper, FeatureFlipper featureFlipper) {
    // The result is passed through Preconditions.checkNotNullFromProvides, so the presenter comes back wrapped in its
    // executor as the module built it.
    return Preconditions.checkNotNullFromProvides(module.createPresenter( executor,  view,  promoView,  cardUpgradeInteractor,  resources,  currencyFormatter,
        cardTypeToDrawableMapper,  featureFlipper));
  }

}
