/*
 * Lets a presenter talk to a history view from any thread. Every view call is queued on the
 * executor, which HistoryModule supplies as the main-thread one, and the real view is attached or
 * detached later through setValue.
 */
package fr.lorveto.android.common.checkbooks.history;

import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksOrderGroupViewModel;
import fr.lorveto.shared.error.ErrorDisplayModel;
import java.util.List;
import java.util.concurrent.Executor;

// Forwards view calls on the given executor to the current delegate, if one is set.
public final class ExecutingHistoryView implements CheckbooksHistoryView, com.elnovex.executordecorator.ValueHolder<CheckbooksHistoryView> {

  public final Executor executor;

  /**
   * Stays null until setValue runs. It is read when each task runs, not when the task is queued,
   * so calls that run before a view is attached or after it is cleared are dropped.
   */
  public CheckbooksHistoryView delegate;

  public ExecutingHistoryView ( Executor executor ) {
    super();
    this.executor = executor;
  }

  @Override
  public void showOrderGroups ( final List<CheckbooksOrderGroupViewModel> checkbooksOrderGroups ) {
    executor.execute( new Runnable() {
      @Override
      public void run () {
        if ( delegate != null ) {
          delegate.showOrderGroups( checkbooksOrderGroups );
        }
      }
    } );
  }

  @Override
  public void showError ( final ErrorDisplayModel errorDisplayModel ) {
    executor.execute( new Runnable() {
      @Override
      public void run () {
        if ( delegate != null ) {
          delegate.showError( errorDisplayModel );
        }
      }
    } );

  }

  @Override
  public CheckbooksHistoryView getDecorated () {
    // Hands out this wrapper itself, so code that asks the holder for a view gets the executing
    // decorator rather than the raw view.
    return this;
  }

  @Override
  public void setValue ( CheckbooksHistoryView value ) {
    delegate = value;
  }

  @Override
  public void showEmptyHistory () {
    executor.execute( new Runnable() {
      @Override
      public void run () {
        if ( delegate != null ) {
          delegate.showEmptyHistory();
        }
      }
    } );
  }

}
