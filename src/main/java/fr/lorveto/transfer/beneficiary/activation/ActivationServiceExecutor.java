/*
 * Decorator around an ActivationService that moves both calls onto the given Executor. Each method
 * captures its arguments in a Runnable and returns at once, so the delegate runs when and where
 * the executor schedules it.
 */
package fr.lorveto.transfer.beneficiary.activation;

import fr.lorveto.transfer.beneficiary.activation.infrastructure.ActivationService;
import fr.lorveto.transfer.shared.common.domain.ActivationChannel;

import java.util.concurrent.Executor;

public final class ActivationServiceExecutor implements ActivationService {
  public final ActivationService delegate;

  public ActivationServiceExecutor(Executor executor, ActivationService delegate) {
    this.delegate = delegate;
    this.executor = executor;
  }

  @Override
  public void activate(final String beneficiaryId, final String activationCode,
      final ActivationChannel activationType) {
    // The arguments are final so the anonymous Runnable can capture them. An exception from the
    // delegate surfaces on the executor's thread, not the caller's.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.activate(beneficiaryId, activationCode, activationType);
      }
    });
  }

  @Override
  public void sendActivationCode(final ActivationChannel activationType) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.sendActivationCode(activationType);
      }
    });
  }

  public final Executor executor;
}
