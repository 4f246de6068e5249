/*
 * Supplies the UpdatePresenter through UpdateModule.provideUpdatePresenter. That method builds a
 * CardCeilingUpdatePresenter from the card interactors, formatters, state and feature flipper and
 * puts it behind an ExecutorUpdatePresenter.
 */
package fr.lorveto.android.common.card.ceiling.update;

import android.content.res.Resources;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.card.CardPresenter;
import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.card.CardCeilingInteractor;
import fr.lorveto.core.interactors.card.CardCeilingManager;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

public final class UpdatePresenterFactory {
  public static UpdatePresenter provide(UpdateModule instance, Executor executor,
      CardCeilingUpdateView cardCeilingUpdateView, CardCeilingManager cardCeilingManager,
      CardInteractor cardInteractor, CardCeilingInteractor cardCeilingInteractor,
      ErrorProvider errorProvider, Resources resources, DateFormatter dateFormatter,
      CurrencyFormatter currencyFormatter, CeilingUpdateState ceilingUpdateState,
      CardPresenter cardPresenter, FeatureFlipper featureFlipper) {
    // A null returned by provideUpdatePresenter fails here. The twelve arguments are forwarded in
    // the module method's order, and the Executor given here is the one every presenter call is
    // posted to.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdatePresenter(executor, cardCeilingUpdateView, cardCeilingManager, cardInteractor, cardCeilingInteractor, errorProvider, resources, dateFormatter, currencyFormatter, ceilingUpdateState, cardPresenter, featureFlipper));
  }
}
