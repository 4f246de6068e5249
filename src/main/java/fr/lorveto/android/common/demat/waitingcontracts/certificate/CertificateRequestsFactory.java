/*
 * Returns CertificateModule's CertificateActions for the given executor and controller, and throws
 * if the module returns null.
 */
package fr.lorveto.android.common.demat.waitingcontracts.certificate;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CertificateRequestsFactory {
  public static CertificateActions provide(Executor executor, CertificateController controller) {
    return Preconditions.checkNotNullFromProvides(CertificateModule.createCertificateActions(executor, controller));
  }
}
