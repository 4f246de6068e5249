/*
 * Lets callers invoke the arbitration form presenter from any thread while the wrapped presenter
 * runs wherever the executor puts it. Each override captures its arguments in a Runnable and hands
 * it to executor; the call returns without waiting, so any result or exception surfaces on the
 * executor, not the caller. Whether calls reach the delegate in the order they were made depends
 * on the executor.
 */
package net.norvemex.mescomptes.recommendations.arbitration;

import java.util.concurrent.Executor;

import net.norvemex.mescomptes.recommendations.arbitration.form.ArbitrationFormPresenter;

/** Forwards every call to the delegate on the given executor. */
final public class ExecutorFormPresenter
  implements ArbitrationFormPresenter {

  /**
   * Decides the thread and ordering of every delegate call; an executor that rejects the task
   * makes the override throw to the caller instead.
   */
  public final Executor executor;
  public final ArbitrationFormPresenter delegate;

  public ExecutorFormPresenter(Executor executor,
                               ArbitrationFormPresenter delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void onSupportSelected(
    final String support) {
    // The argument is final so the anonymous Runnable can capture it; the delegate reads it when
    // the task runs, not when onSupportSelected returns.
    executor.execute(new Runnable() {
                       @Override
                       public void run() {
                         delegate.onSupportSelected(support);
                       }
                     }
    );
  }

  @Override
  public void onConfirm() {
    executor.execute(new Runnable() {
                       @Override
                       public void run() {
                         delegate.onConfirm();
                       }
                     }
    );
  }

  @Override
  public void onReinvestAmountChanged(
    final String amount) {
    executor.execute(new Runnable() {
                       @Override
                       public void run() {
                         delegate.onReinvestAmountChanged(amount);
                       }
                     }
    );
  }

  @Override
  public void onSupportsExchanged(
    final String leftSupport,
    final String rightSupport) {
    // Both supports are captured together, so the delegate sees the pair exactly as passed, within
    // one task.
    executor.execute(new Runnable() {
                       @Override
                       public void run() {
                         delegate.onSupportsExchanged(leftSupport, rightSupport);
                       }
                     }
    );
  }

  @Override
  public void onTargetSelected(
    final String support) {
    executor.execute(new Runnable() {
                       @Override
                       public void run() {
                         delegate.onTargetSelected(support);
                       }
                     }
    );
  }

  @Override
  public void onCancel() {
    // onCancel and onConfirm are queued like any other call, so a cancel issued after an amount
    // change runs after it only if the executor is serial.
    executor.execute(new Runnable() {
                       @Override
                       public void run() {
                         delegate.onCancel();
                       }
                     }
    );
  }

  @Override
  public void onAmountValidated(
    final String amount) {
    executor.execute(new Runnable() {
                       @Override
                       public void run() {
                         delegate.onAmountValidated(amount);
                       }
                     }
    );
  }

  @Override
  public void onPairChanged(
    final String leftSupport,
    final String rightSupport) {
    executor.execute(new Runnable() {
                       @Override
                       public void run() {
                         delegate.onPairChanged(leftSupport, rightSupport);
                       }
                     }
    );
  }
}
