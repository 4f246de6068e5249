/*
 * Wraps a DocumentsAndStatementsPresenter so that load, onDateSelected and loadDateFilters return
 * at once and run on the given executor instead of on the caller's thread. The delegate is final
 * and is never checked for null, so a working presenter must be passed at construction. Each call
 * becomes exactly one task.
 */
package fr.lorveto.android.common.demat.documentsandstatements.advice;

import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsPresenter;

import java.util.concurrent.Executor;

import org.threeten.bp.LocalDate;

public final class AdvicePresenterDecorator implements DocumentsAndStatementsPresenter {
  /**
   * Decides where delegate work runs. A serial executor keeps the three calls in the order they
   * were made.
   */
  public final Executor executor;

  public final DocumentsAndStatementsPresenter delegate;

  public AdvicePresenterDecorator(
      Executor executor, DocumentsAndStatementsPresenter delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void load() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            delegate.load();
          }
        });
  }

  @Override
  public void onDateSelected(final LocalDate date) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            delegate.onDateSelected(date);
          }
        });
  }

  @Override
  public void loadDateFilters() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            delegate.loadDateFilters();
          }
        });
  }
}
