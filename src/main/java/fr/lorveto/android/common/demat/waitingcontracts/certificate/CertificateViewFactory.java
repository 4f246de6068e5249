/*
 * Turns the view holder into the CertificateView through CertificateModule.createCertificateView,
 * and throws on a null result.
 */
package fr.lorveto.android.common.demat.waitingcontracts.certificate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CertificateViewFactory {
  public static CertificateView provide(com.elnovex.executordecorator.ValueHolder<CertificateView> decorator) {
    return Preconditions.checkNotNullFromProvides(CertificateModule.createCertificateView(decorator));
  }
}
