/*
 * Moves claim saves off the caller's thread. save() queues a task that calls the wrapped saver
 * with the same ClaimInformation and returns at once. Exceptions thrown by the delegate surface on
 * the executor's thread, not in the caller.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent.step5saveclaim;

import java.util.concurrent.Executor;

import fr.lorveto.costumerjourneymecontent.step5saveclaim.domain.ClaimInformation;
import fr.lorveto.costumerjourneymecontent.step5saveclaim.infrastructure.ClaimInformationSaver;

public final class ExecutorSaveClaimService implements ClaimInformationSaver {
  public final Executor executor;
  public final ClaimInformationSaver delegate;

  public ExecutorSaveClaimService(Executor executor, ClaimInformationSaver delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override public void save(final ClaimInformation claimInformation) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.save(claimInformation);
      }
    });
  }
}
