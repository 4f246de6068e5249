/*
 * Builds the ConfirmationPresenter through the module from the view, date formatter, a threeten
 * Clock, the interactor, error presenter, masked number formatter and executor. The parameters are
 * passed on in the same order they arrive, and a null result throws NullPointerException.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.internal.confirmation;

import dagger.internal.Preconditions;
import fr.lorveto.aggregation.interactor.connection.internal.InternalConnectionInteractor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;
import fr.lorveto.shared.error.ErrorPresenter;

import java.util.concurrent.Executor;

public final class ConfirmationPresenterFactory {
  public static ConfirmationPresenter create(
      ConfirmationModule module, ConfirmationView view, DateFormatter dateFormatter, org.threeten.bp.Clock clock,
      InternalConnectionInteractor interactor, ErrorPresenter errorPresenter,
      MaskedNumberFormatter maskedNumberFormatter, Executor executor) {
    return Preconditions.checkNotNullFromProvides(module.createPresenter(view, dateFormatter, clock, interactor, errorPresenter, maskedNumberFormatter, executor));
  }
}
