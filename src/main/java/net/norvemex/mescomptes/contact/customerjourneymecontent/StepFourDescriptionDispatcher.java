/*
 * Wraps an AgenciesTrigger so that trigger() returns as soon as a task is queued on the executor,
 * and the wrapped trigger fires when that task runs. Unlike the view dispatchers, delegate is
 * final and never null-checked, so it is fixed at construction.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent;

public final class StepFourDescriptionDispatcher implements fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgenciesTrigger {
  public final java.util.concurrent.Executor executor;

  public final fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgenciesTrigger delegate;

  public StepFourDescriptionDispatcher(java.util.concurrent.Executor executor, fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgenciesTrigger delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void trigger() {
    executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.trigger();
            }
        });
  }
}
