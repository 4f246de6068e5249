/*
 * Supplies the CeilingUpdateListener for the ceiling dialog by handing nine collaborators to
 * UpdateModule.provideCardUpdateFlow, which puts a CardUpdateFlowImpl behind an executor-bound
 * listener.
 */
package fr.lorveto.android.common.card.ceiling.update;

import android.content.res.Resources;

import java.util.concurrent.Executor;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.card.ceiling.authentication.domain.CardCeilingAuthenticator;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.card.CardCeilingManager;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;

public final class CardUpdateFlowFactory {
  public static CeilingUpdateListener provide(UpdateModule instance, Executor executor,
      CardCeilingDialogView cardCeilingDialogView, CardCeilingManager cardCeilingManager,
      Resources resources, ErrorProvider errorProvider, DateFormatter dateFormatter,
      CeilingUpdateState ceilingUpdateState, CurrencyFormatter currencyFormatter,
      CardCeilingAuthenticator authenticator) {
    // A null from provideCardUpdateFlow fails here. The CardCeilingDialogView passed in is the one
    // the resulting flow calls for every dialog change.
    return Preconditions.checkNotNullFromProvides(instance.provideCardUpdateFlow(executor, cardCeilingDialogView, cardCeilingManager, resources, errorProvider, dateFormatter, ceilingUpdateState, currencyFormatter, authenticator));
  }
}
