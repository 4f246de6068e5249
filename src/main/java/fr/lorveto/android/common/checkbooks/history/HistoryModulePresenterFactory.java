/*
 * Static helper that asks HistoryModule for the history presenter. It has no Provider fields or
 * get method of its own, so callers pass every dependency directly.
 */
package fr.lorveto.android.common.checkbooks.history;

import dagger.internal.Preconditions;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.checkbooks.CheckbooksHistoryInteractor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import java.util.concurrent.Executor;

public final class HistoryModulePresenterFactory {

  public static HistoryPresenter providePresenter(HistoryModule instance, Executor executor,
      CheckbooksHistoryView historyView,
      CheckbooksHistoryInteractor historyInteractor, DateFormatter dateFormatter,
      HistoryEventFormatter eventFormatter,
      HistoryEntryFormatter historyEntryFormatter, ErrorProvider errorProvider) {
    // Arguments are forwarded in the module's order, and a null result is turned into a
    // NullPointerException by the Dagger check.
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryPresenter(executor, historyView, historyInteractor,
        dateFormatter, eventFormatter, historyEntryFormatter, errorProvider));
  }
}
