/*
 * Decorates a CauseSelectionController so that selectCause only queues a task. Both strings are
 * captured at call time and passed to the fixed delegate when the task runs. The executor decides
 * whether several queued selections run in the order they were issued.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent;

public final class StepThreeCausesDispatcher implements fr.lorveto.costumerjourneymecontent.step3causes.infrastructure.CauseSelectionController {
  public final java.util.concurrent.Executor executor;

  public final fr.lorveto.costumerjourneymecontent.step3causes.infrastructure.CauseSelectionController delegate;

  public StepThreeCausesDispatcher(java.util.concurrent.Executor executor, fr.lorveto.costumerjourneymecontent.step3causes.infrastructure.CauseSelectionController delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void selectCause(String subtheme, String cause) {
    final String localSubtheme = subtheme;
    final String localCause = cause;
    executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.selectCause(localSubtheme, localCause);
            }
        });
  }
}
