/*
 * Decorates a ContractOtpView so that each of its ten methods is handed to an Executor instead of
 * running in the caller's code path. Each method wraps the matching delegate call, with its
 * arguments, in a Runnable and returns as soon as execute() does, so callers get no result back.
 * Whether the delegate's work and exceptions happen on the calling thread, and in what order the
 * calls run, depends entirely on the executor.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract;

import java.util.concurrent.Executor;

/** Runs every call of the wrapped instance on the given executor. */
public final class ExecutorContractActions implements ContractOtpView {

  /**
   * Decides where and when forwarded calls run. With a single-threaded executor, for example, they
   * reach the delegate in the order they were made.
   */
  public final Executor executor;

  /**
   * Receives every call with unchanged arguments. It is invoked only from tasks passed to the
   * executor, never directly from these methods.
   */
  public final ContractOtpView delegate;

  public ExecutorContractActions(Executor executor, ContractOtpView delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void sendOtp(final String phone) {
    // The parameters are final so the anonymous Runnable can capture them. The delegate gets the
    // references passed at call time, even if the task runs later.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.sendOtp(phone);
      }
    });
  }

  @Override
  public void resendOtp(final String phone) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.resendOtp(phone);
      }
    });
  }

  @Override
  public void signContract(final String id, final boolean accept, final String certificate) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.signContract(id, accept, certificate);
      }
    });
  }

  @Override
  public void signWithKeypass(final String id) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.signWithKeypass(id);
      }
    });
  }

  @Override
  public void confirmPending(final String id, final boolean accept) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.confirmPending(id, accept);
      }
    });
  }

  @Override
  public void prepareOtpForSMS(final String id, final boolean accept) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.prepareOtpForSMS(id, accept);
      }
    });
  }

  @Override
  public void validateOtp(final String otp, final String certificate) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.validateOtp(otp, certificate);
      }
    });
  }

  @Override
  public void checkContractStatus(final String id) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.checkContractStatus(id);
      }
    });
  }

  @Override
  public void validateCertificate(final String certificate) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.validateCertificate(certificate);
      }
    });
  }

  @Override
  public void resetSignature() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.resetSignature();
      }
    });
  }
}
