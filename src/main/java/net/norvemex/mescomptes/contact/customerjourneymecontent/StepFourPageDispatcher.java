/*
 * Decorates an AgencySelectionListener so that selectAgency only queues a task on the executor.
 * The index is captured by value at call time and handed to the fixed delegate when the task runs,
 * with no null check.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent;

public final class StepFourPageDispatcher implements fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgencySelectionListener {
  public final java.util.concurrent.Executor executor;

  public final fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgencySelectionListener delegate;

  public StepFourPageDispatcher(java.util.concurrent.Executor executor, fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgencySelectionListener delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void selectAgency(int index) {
    // Taken when selectAgency is called, so a later call cannot change the index this task
    // delivers.
    final int localIndex = index;
    executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.selectAgency(localIndex);
            }
        });
  }
}
