/*
 * Stands in as the CertificateView for callers while the real view is swapped in and out through
 * setValue. Each call posts a task to the executor, and that task reads delegate only when it
 * runs. A view set to null after posting still misses the call, and a view attached before the
 * task runs receives it.
 */
package fr.lorveto.android.common.demat.waitingcontracts.certificate;

import java.util.concurrent.Executor;

import fr.lorveto.android.common.demat.viewmodel.CertificateDetailViewModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

// Forwards view calls on the executor; calls are dropped while no view is attached.
public final class CertificateViewDecorator implements CertificateView, com.elnovex.executordecorator.ValueHolder<CertificateView> {
  public final Executor executor;
  public CertificateView delegate;

  public CertificateViewDecorator(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void setValue(CertificateView certificateView) {
    this.delegate = certificateView;
  }

  @Override
  public CertificateView getDecorated() {
    // Returns the decorator itself, not the attached view, so callers keep going through the
    // executor.
    return this;
  }

  @Override
  public void showCertificateDetail(final CertificateDetailViewModel certificateDetail) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if(delegate != null) {
          delegate.showCertificateDetail(certificateDetail);
        }
      }
    });
  }

  @Override
  public void showError(final ErrorDisplayModel error) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if(delegate != null) {
          delegate.showError(error);
        }
      }
    });
  }
}
