/*
 * Static setters for CertificateDetailActivity. One stores the CertificateActions as its
 * controller, and the other stores the CertificateView holder; CertificateDetailComponent calls
 * them in that order as the last steps of injection.
 */
package net.norvemex.mescomptes.demat.waitingcontract.certificate;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.demat.waitingcontracts.certificate.CertificateActions;
import fr.lorveto.android.common.demat.waitingcontracts.certificate.CertificateView;

public final class CertificateDetailInjector {
    public static void injectPresenter(
        CertificateDetailActivity instance, CertificateActions controller) {
        instance.controller = controller;
    }

    public static void injectLazyPresenter(
        CertificateDetailActivity instance, ValueHolder<CertificateView> viewDecorator) {
        instance.viewDecorator = viewDecorator;
    }
}
