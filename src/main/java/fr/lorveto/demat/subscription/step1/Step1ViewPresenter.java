package fr.lorveto.demat.subscription.step1;

import com.elnovex.executordecorator.ValueHolder;
import fr.lorveto.demat.shared.viewmodel.UserAccountsViewModel;
import fr.lorveto.demat.subscription.step1.infrastructure.Step1View;
import fr.lorveto.shared.error.ErrorDisplayModel;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Decorates the view to pass {@link Runnable}s to an {@link Executor}.
 */
public final class Step1ViewPresenter implements Step1View, ValueHolder<Step1View> {
  /**
   * Each view callback is queued on this executor instead of running on the caller's thread.
   */
  public final Executor executor;

  /**
   * Stays null until setValue() sets it; callbacks that run while it is null are dropped.
   */
  public Step1View target;

  public Step1ViewPresenter(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void showCguPdf(final String cguPdf) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // Reads the field once inside the task, so the check and the call use the same view even
        // if setValue() swaps it in between.
        final Step1View target = Step1ViewPresenter.this.target;
        if (target != null) {
          target.showCguPdf(cguPdf);
        }
      }
    });
  }

  @Override
  public void showUserAccounts(final List<UserAccountsViewModel> userAccounts) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        final Step1View target = Step1ViewPresenter.this.target;
        if (target != null) {
          target.showUserAccounts(userAccounts);
        }
      }
    });
  }

  @Override
  public void showError(final ErrorDisplayModel error) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        final Step1View target = Step1ViewPresenter.this.target;
        if (target != null) {
          target.showError(error);
        }
      }
    });
  }

  /**
   * Returns this object, so callers get the executor-backed wrapper and not the target.
   */
  @Override
  public Step1View getDecorated() {
    return this;
  }

  /**
   * Passing null detaches the view; tasks already queued then do nothing.
   */
  @Override
  public void setValue(Step1View value) {
    this.target = value;
  }
}
