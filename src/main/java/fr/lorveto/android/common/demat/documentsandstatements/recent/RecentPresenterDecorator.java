/*
 * Posts each DocumentsAndStatementsPresenter call to an executor and runs the same method on the
 * wrapped presenter when the task runs. The caller's thread only queues work. The wrapped
 * presenter is held in a field named presenter, and it is final and never checked for null.
 */
package fr.lorveto.android.common.demat.documentsandstatements.recent;

import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsPresenter;

import java.util.concurrent.Executor;

import org.threeten.bp.LocalDate;

public final class RecentPresenterDecorator implements DocumentsAndStatementsPresenter {
  public final Executor executor;

  /**
   * Set once at construction and called only from executor tasks, never directly on the caller's
   * thread.
   */
  public final DocumentsAndStatementsPresenter presenter;

  public RecentPresenterDecorator(
      Executor executor, DocumentsAndStatementsPresenter presenter) {
    this.executor = executor;
    this.presenter = presenter;
  }

  @Override
  public void load() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            presenter.load();
          }
        });
  }

  /**
   * The date is captured as passed and handed over unchanged, null included, when the task runs.
   */
  @Override
  public void onDateSelected(final LocalDate date) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            presenter.onDateSelected(date);
          }
        });
  }

  @Override
  public void loadDateFilters() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            presenter.loadDateFilters();
          }
        });
  }
}
