/*
 * Serves both as the AdviceView the presenter calls and as the holder the fragment fills. Each
 * view method posts a Runnable to the executor, which the module sets to the MainThreadExecutor,
 * and the Runnable forwards the call to the view held at that moment. Because the view is read
 * when the task runs, not when it is posted, a call made while the fragment is started but run
 * after onStop is dropped.
 */
package net.norvemex.mescomptes.advice;

import java.util.concurrent.Executor;

public final class ExecutingAdviceView implements AdviceView, com.elnovex.executordecorator.ValueHolder<AdviceView> {
  public final Executor executor;
  /**
   * Set through setValue; null means no view is attached, and posted calls are then dropped, not kept for
   * later.
   */
  public AdviceView view;
  
  public ExecutingAdviceView(Executor executor) {
    this.executor = executor;
  }
  
  private AdviceView getView() {
    return view;
  }
  
  @Override
  public void showAdviceError() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // The check runs inside the task, so a view set or cleared after the call was posted
        // decides whether this call is delivered.
        if (getView() != null) {
          getView().showAdviceError();
        }
      }
    });
  }

  @Override
  public void showContent() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getView() != null) {
          getView().showContent();
        }
      }
    });
  }

  @Override
  public void showFooter(final String id) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getView() != null) {
          // The id is captured when the call is posted, so the task forwards the value passed at
          // call time even if it runs later.
          getView().showFooter(id);
        }
      }
    });
  }

  @Override
  public AdviceView getDecorated() {
    // Returns this object itself, so the view injected into the presenter and the holder the
    // fragment registers in are identical.
    return this;
  }

  @Override
  public void showGenericError() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getView() != null) {
          getView().showGenericError();
        }
      }
    });
  }

  @Override
  public void setValue(AdviceView newValue) {
    // Takes effect for every task that has not yet run, including tasks posted before this call.
    view = newValue;
  }

  @Override
  public void hideLoading() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getView() != null) {
          getView().hideLoading();
        }
      }
    });
  }

  @Override
  public void showUnavailable() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getView() != null) {
          getView().showUnavailable();
        }
      }
    });
  }

  @Override
  public void showRecommendation() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getView() != null) {
          getView().showRecommendation();
        }
      }
    });
  }

  @Override
  public void showTitle(final String id) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getView() != null) {
          getView().showTitle(id);
        }
      }
    });
  }

  @Override
  public void showMessage(final String message) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getView() != null) {
          getView().showMessage(message);
        }
      }
    });
  }

  @Override
  public void showDefault() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getView() != null) {
          getView().showDefault();
        }
      }
    });
  }

  @Override
  public void showSuccess() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (getView() != null) {
          getView().showSuccess();
        }
      }
    });
  }
}
