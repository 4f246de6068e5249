/*
 * Wraps another CertificateActions so that each show or download call is posted to the executor
 * and run on the delegate there. The caller gets control back at once.
 */
package fr.lorveto.android.common.demat.waitingcontracts.certificate;

import java.util.concurrent.Executor;

public final class AsyncCertificateActions implements CertificateActions {
  public final Executor executor;
  public final CertificateActions delegate;

  public AsyncCertificateActions(Executor executor, CertificateActions delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void showCertificate(final String certificateId) {
    // The id is captured as final, so the task runs with the value given. The thread and order of
    // the delegate call depend on the executor.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.showCertificate(certificateId);
      }
    });
  }

  @Override
  public void downloadCertificate(final String certificateId) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.downloadCertificate(certificateId);
      }
    });
  }
}
