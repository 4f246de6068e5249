/*
 * Wraps DocumentsAndStatementsView so that every display call is posted to an executor and
 * forwarded to whichever view is attached when the task runs. Callers may invoke the show methods
 * from any thread. The delegate is read when the task runs, not when it is posted, so a view
 * attached through setValue after a call was posted still receives that call. getDecorated returns
 * the decorator itself, and that is the object to hand around as the view.
 */
package fr.lorveto.android.common.demat.documentsandstatements;

import fr.lorveto.android.common.demat.viewmodel.DematSearchListItem;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;
import java.util.concurrent.Executor;

public final class DocumentsAndStatementsViewDecorator
    implements DocumentsAndStatementsView,
        com.elnovex.executordecorator.ValueHolder<DocumentsAndStatementsView> {
  /**
   * Every forwarded call runs here. Calls reach the view in whatever order this executor runs its
   * tasks.
   */
  public final Executor executor;

  /**
   * Left null until setValue attaches a view; set it back to null to detach, and calls still pending
   * become no-ops.
   */
  public DocumentsAndStatementsView delegate;

  public DocumentsAndStatementsViewDecorator(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void showDocuments(final List<? extends DematSearchListItem> documents, final int position) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            // Checked when the task runs: if the view is detached between posting and running, the
            // call is dropped instead of failing with NullPointerException.
            if (delegate != null) {
              delegate.showDocuments(documents, position);
            }
          }
        });
  }

  @Override
  public void showError(final ErrorDisplayModel error) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            if (delegate != null) {
              delegate.showError(error);
            }
          }
        });
  }

  @Override
  public void showNoDateRange() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            if (delegate != null) {
              delegate.showNoDateRange();
            }
          }
        });
  }

  @Override
  public void showNoDocuments(final int position) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            if (delegate != null) {
              delegate.showNoDocuments(position);
            }
          }
        });
  }

  /**
   * Both the list of dates and the position are captured as passed. The view receives the same
   * list object, not a copy made here.
   */
  @Override
  public void showDateFilters(final List<org.threeten.bp.LocalDate> dates, final int position) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            if (delegate != null) {
              delegate.showDateFilters(dates, position);
            }
          }
        });
  }

  @Override
  public void setValue(DocumentsAndStatementsView delegate) {
    this.delegate = delegate;
  }

  /**
   * Returns this rather than the delegate, so callers keep the executor-posting wrapper instead of
   * the raw view.
   */
  @Override
  public DocumentsAndStatementsView getDecorated() {
    return this;
  }
}
