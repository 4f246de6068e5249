/*
 * Stands in for the status screen: each StatusView call becomes a Runnable posted to the executor,
 * which forwards it to target only if a view is attached when it runs. Calls made while no view is
 * attached are lost rather than kept for later. getDecorated returns this wrapper, and setValue
 * swaps the view it forwards to.
 */
package fr.lorveto.android.common.keypass.status;

import java.util.concurrent.Executor;

/**
 * The key pass status view decorator StatusModule hands out: queues each view call on the executor
 * (the main thread) and drops it if no view is attached when the task runs.
 */
public final class BrandViewHolder implements com.elnovex.executordecorator.ValueHolder<StatusView>, StatusView {
  public final Executor executor;
  /**
   * Read when each posted task runs, not when the call is made, so a view attached or detached in
   * between decides whether that call is delivered.
   */
  public StatusView target;

  public BrandViewHolder(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void showLegacyKeyPass() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) target.showLegacyKeyPass();
      }
    });
  }

  @Override
  public void showNewKeyPass() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) target.showNewKeyPass();
      }
    });
  }

  @Override
  public void showPhoneNumberUpdateRequired() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) target.showPhoneNumberUpdateRequired();
      }
    });
  }

  @Override
  public void showError() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) target.showError();
      }
    });
  }

  @Override
  public void showStatusLoadError() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) target.showStatusLoadError();
      }
    });
  }

  @Override
  public void showKeyPassStatus(final KeyPassStatusViewModel keyPassStatusViewModel) {
    // The Runnable captures the view model, so the same object reaches the view later.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) target.showKeyPassStatus(keyPassStatusViewModel);
      }
    });
  }

  @Override
  public StatusView getDecorated() {
    return this;
  }

  @Override
  public void setValue(StatusView value) {
    // Null detaches the view.
    target = value;
  }
}
