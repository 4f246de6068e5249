/*
 * Moves each Step 1 controller call onto an executor. submitUserAccounts, loadCguPdf and load each
 * queue a task that later calls the same method on the delegate. Callers return once the executor
 * accepts the task, and the executor decides when and on which thread the delegate runs.
 */
package fr.lorveto.demat.subscription.step1;

import fr.lorveto.demat.shared.viewmodel.UserAccountsViewModel;
import fr.lorveto.demat.subscription.step1.infrastructure.Step1Controller;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Decorates the controller to pass {@link Runnable}s to an {@link Executor}.
 */
public final class Step1ThreadedProxy implements Step1Controller {
  public final Executor executor;

  public final Step1Controller delegate;

  public Step1ThreadedProxy(Executor executor, Step1Controller delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void submitUserAccounts(final List<UserAccountsViewModel> userAccounts) {
    // The task holds the caller's list reference rather than a copy, so the delegate sees any
    // change the caller makes to that list before the task runs.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.submitUserAccounts(userAccounts);
      }
    });
  }

  @Override
  public void loadCguPdf() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.loadCguPdf();
      }
    });
  }

  @Override
  public void load() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.load();
      }
    });
  }
}
