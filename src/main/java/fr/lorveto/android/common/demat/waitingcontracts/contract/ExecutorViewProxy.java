/*
 * Acts both as the ContractView that callers talk to and as the ValueHolder that stores the real
 * view. setValue installs or replaces the target, and getDecorated returns the proxy itself. Every
 * view method wraps its call in a Runnable for the executor and reads the delegate when that task
 * runs, not when the call is made. So a view set between the call and the task still receives it,
 * and one cleared in that window misses it. Callers are never told whether a call reached a view.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract;

import fr.lorveto.android.common.demat.waitingcontracts.summary.WaitingContractStatusViewModel;
import fr.lorveto.core.entity.file.FileReference;
import fr.lorveto.core.interactors.demat.waitingcontracts.AcceptanceCheckBox;
import fr.lorveto.shared.error.ErrorDisplayModel;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Runs every view call on the given executor and forwards it to the current delegate;
 * calls are dropped while no delegate is set.
 */
public final class ExecutorViewProxy implements ContractView, com.elnovex.executordecorator.ValueHolder<ContractView> {

  /**
   * Runs each queued view call. Delivery order follows the executor; for example, calls posted to
   * a single-threaded executor reach the view in the order they were made.
   */
  public final Executor executor;

  /**
   * Current target view, null until setValue is called. Setting it back to null stops delivery for
   * every task that has not yet run.
   */
  public ContractView delegate;

  public ExecutorViewProxy(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void showSummary(final WaitingContractStatusViewModel model) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // The delegate is looked up only when the task runs. With no delegate, the call is dropped
        // for good and is not replayed when a view is set later.
        if (getDelegate() != null) {
          getDelegate().showSummary(model);
        }
      }
    });
  }

  @Override
  public void hideLoader() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getDelegate() != null) {
          getDelegate().hideLoader();
        }
      }
    });
  }

  @Override
  public void setEnabled(final boolean isEnabled) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getDelegate() != null) {
          getDelegate().setEnabled(isEnabled);
        }
      }
    });
  }

  /**
   * The list reference is forwarded as is, not copied, so changes made to the list after this call
   * can be seen by the view when the task runs.
   */
  @Override
  public void showContracts(final List<AcceptanceCheckBox> request) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getDelegate() != null) {
          getDelegate().showContracts(request);
        }
      }
    });
  }

  @Override
  public void showNoContracts() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getDelegate() != null) {
          getDelegate().showNoContracts();
        }
      }
    });
  }

  @Override
  public void showMessage(final String message) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getDelegate() != null) {
          getDelegate().showMessage(message);
        }
      }
    });
  }

  @Override
  public void showMessageWithFlag(final String message, final boolean flag) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getDelegate() != null) {
          getDelegate().showMessageWithFlag(message, flag);
        }
      }
    });
  }

  @Override
  public void showOtpInput() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getDelegate() != null) {
          getDelegate().showOtpInput();
        }
      }
    });
  }

  @Override
  public void showEmptyState() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getDelegate() != null) {
          getDelegate().showEmptyState();
        }
      }
    });
  }

  @Override
  public void showSuccess() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getDelegate() != null) {
          getDelegate().showSuccess();
        }
      }
    });
  }

  @Override
  public void hideError() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getDelegate() != null) {
          getDelegate().hideError();
        }
      }
    });
  }

  @Override
  public void showConfirmation() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getDelegate() != null) {
          getDelegate().showConfirmation();
        }
      }
    });
  }

  @Override
  public void openFile(final FileReference reference) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getDelegate() != null) {
          getDelegate().openFile(reference);
        }
      }
    });
  }

  @Override
  public void dismissDialog() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getDelegate() != null) {
          getDelegate().dismissDialog();
        }
      }
    });
  }

  @Override
  public void showProgress() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getDelegate() != null) {
          getDelegate().showProgress();
        }
      }
    });
  }

  @Override
  public void hideSpinner() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getDelegate() != null) {
          getDelegate().hideSpinner();
        }
      }
    });
  }

  /**
   * Takes effect for every task that has not yet run, including tasks queued before this call.
   */
  @Override
  public void setValue(ContractView t) {
    this.delegate = t;
  }

  /**
   * Returns this proxy rather than the stored delegate, so whoever asks the holder for the
   * decorated view gets the executor-routed wrapper.
   */
  @Override
  public ContractView getDecorated() {
    return this;
  }

  /**
   * Single read point for the delegate, used by every forwarding task.
   */
  private ContractView getDelegate() {
    return delegate;
  }

  @Override
  public void showError(final ErrorDisplayModel model) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getDelegate() != null) {
          getDelegate().showError(model);
        }
      }
    });
  }

  @Override
  public void showDetails() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getDelegate() != null) {
          getDelegate().showDetails();
        }
      }
    });
  }

  @Override
  public void navigateBack() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getDelegate() != null) {
          getDelegate().navigateBack();
        }
      }
    });
  }

  @Override
  public void showSigning() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getDelegate() != null) {
          getDelegate().showSigning();
        }
      }
    });
  }

  @Override
  public void hideContent() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getDelegate() != null) {
          getDelegate().hideContent();
        }
      }
    });
  }

  /**
   * The int is captured by value, so the view receives the count as it was at call time, whenever
   * the task runs.
   */
  @Override
  public void showCount(final int count) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getDelegate() != null) {
          getDelegate().showCount(count);
        }
      }
    });
  }

  @Override
  public void openDocument(final FileReference reference) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getDelegate() != null) {
          getDelegate().openDocument(reference);
        }
      }
    });
  }

  @Override
  public void refresh() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getDelegate() != null) {
          getDelegate().refresh();
        }
      }
    });
  }

  @Override
  public void showRetry() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getDelegate() != null) {
          getDelegate().showRetry();
        }
      }
    });
  }

  /**
   * showError and showFailure both take an ErrorDisplayModel. The proxy routes them the same way
   * but to separate view methods, so each must be called by name.
   */
  @Override
  public void showFailure(final ErrorDisplayModel model) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getDelegate() != null) {
          getDelegate().showFailure(model);
        }
      }
    });
  }
}
