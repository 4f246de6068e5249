/*
 * Queues each DematView call on the executor and checks the delegate only when the task runs.
 * setValue swaps the delegate at any time. getDecorated hands out the proxy itself, so holders of
 * the ValueHolder receive the forwarding view.
 */
package net.norvemex.mescomptes.demat;

import fr.lorveto.android.common.demat.DematView;

import java.util.concurrent.Executor;

/**
 * Forwards view calls to the current delegate on the given executor, skipping them while no delegate is set.
 */
public final class DematCallbackProxy implements DematView, com.elnovex.executordecorator.ValueHolder<DematView> {
  public final Executor executor;

  /**
   * Stays null until setValue is called; calls that run while it is null are dropped, not
   * buffered.
   */
  public DematView delegate;

  public DematCallbackProxy(Executor executorParam) {
    this.executor = executorParam;
  }

  @Override
  public void showInfosClientBanner() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // The field is read at run time, not at enqueue time, so the delegate present when the
        // executor runs the task decides the outcome.
        if (delegate != null) {
          delegate.showInfosClientBanner();
        }
      }
    });
  }

  @Override
  public void showContent() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.showContent();
        }
      }
    });
  }

  @Override
  public DematView getDecorated() {
    return this;
  }

  @Override
  public void setValue(DematView content) {
    // Passing null returns the proxy to skipping calls.
    this.delegate = content;
  }
}
