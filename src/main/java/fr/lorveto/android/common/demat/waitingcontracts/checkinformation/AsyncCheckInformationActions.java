/*
 * Wraps another CheckInformationActions so that the information request and the contact submission
 * are both queued on the executor and run on the delegate there. The caller returns before the
 * delegate runs.
 */
package fr.lorveto.android.common.demat.waitingcontracts.checkinformation;

import java.util.concurrent.Executor;

public final class AsyncCheckInformationActions implements CheckInformationActions {
  public final Executor executor;
  public final CheckInformationActions delegate;

  public AsyncCheckInformationActions(Executor executor, CheckInformationActions delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void requestInformation(final String productId) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.requestInformation(productId);
      }
    });
  }

  @Override
  public void submitContactInformation(final String productId, final String mail, final String phoneNumber) {
    // Product id, mail and phone number are captured as given with no checks, so null or empty
    // values reach the delegate unchanged.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.submitContactInformation(productId, mail, phoneNumber);
      }
    });
  }
}
