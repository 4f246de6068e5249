/*
 * Search view calls can be made from any thread but are delivered to the attached screen through
 * the executor. Each method posts a task that captures its argument, and the task forwards it to
 * the view held in the field when the task runs. getDecorated and setValue split the two roles:
 * consumers receive this wrapper, and the real screen is plugged in or removed underneath it.
 */
package fr.lorveto.android.common.account.search;

import com.elnovex.executordecorator.ValueHolder;
import fr.lorveto.android.common.account.displaymodel.SearchNoResultDisplayModel;
import fr.lorveto.android.common.account.displaymodel.SearchOperationsDisplayModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

// Runs each call on the executor and forwards it to the attached view, if any.
public final class ExecutorSearchView implements SearchView2, ValueHolder<SearchView2> {
  public final Executor executor;

  /**
   * Set through setValue(); until then, or after setValue(null), posted calls are dropped.
   */
  public SearchView2 view;

  public ExecutorSearchView(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void showAccountList(final SearchOperationsDisplayModel displayModel) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // The view is read when the task runs, not when it is posted, so a screen attached by an
        // earlier setValue still gets calls posted before it.
        if (view != null) {
          view.showAccountList(displayModel);
        }
      }
    });
  }

  @Override
  public void showError(final ErrorDisplayModel exception) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (view != null) {
          view.showError(exception);
        }
      }
    });
  }

  @Override
  public SearchView2 getDecorated() {
    // Returns the wrapper rather than the attached view, so every injected caller keeps going
    // through the executor and the null check.
    return this;
  }

  @Override
  public void setValue(SearchView2 value) {
    view = value;
  }

  @Override
  public void showAccountDetails(final SearchNoResultDisplayModel searchNoResultDisplayModel) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (view != null) {
          view.showAccountDetails(searchNoResultDisplayModel);
        }
      }
    });
  }
}
