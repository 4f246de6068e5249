/*
 * Wires the checkbook history screen. The presenter is wrapped so that load runs on an injected
 * Executor, and the view it receives is the main-thread ExecutingHistoryView obtained through its
 * ValueHolder. Data thus goes from the presenter's executor back to the main thread before it
 * reaches the real view. That view must be attached with setValue on that same holder.
 */
package fr.lorveto.android.common.checkbooks.history;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.checkbooks.CheckbooksHistoryInteractor;
import fr.lorveto.core.repository.checkbooks.CheckbookHistoryRepository;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import java.util.concurrent.Executor;

public class HistoryModule {

      public CheckbooksHistoryInteractor provideHistoryInteractor ( CheckbookHistoryRepository repository ) {
            return new CheckbooksHistoryInteractor( repository );
      }

      public HistoryPresenter provideHistoryPresenter (
              Executor executor,
              CheckbooksHistoryView historyView,
              CheckbooksHistoryInteractor historyInteractor,
              DateFormatter dateFormatter,
              HistoryEventFormatter eventFormatter,
              HistoryEntryFormatter historyEntryFormatter,
              ErrorProvider errorProvider ) {
            // This executor only moves load off the caller; view updates are moved to the main
            // thread separately by the view decorator.
            return new ExecutingHistoryPresenter( executor,
                    new CheckbooksHistoryPresenter( historyView,
                            historyInteractor,
                            dateFormatter,
                            eventFormatter,
                            historyEntryFormatter,
                            errorProvider
                    )
            );
      }


      /**
       * Returns the holder's decorated view, which for ExecutingHistoryView is the holder itself.
       */
      public CheckbooksHistoryView provideHistoryView ( com.elnovex.executordecorator.ValueHolder<CheckbooksHistoryView> delegate ) {
            return delegate.getDecorated();
      }

      public com.elnovex.executordecorator.ValueHolder<CheckbooksHistoryView> provideViewDecorator ( MainThreadExecutor executor ) {
            return new ExecutingHistoryView( executor );
      }

}
