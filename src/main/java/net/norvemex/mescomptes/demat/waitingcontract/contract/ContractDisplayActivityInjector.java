/*
 * Static setters that write the contract screen's holder, OTP controller, certificate controller
 * and file provider straight into ContractDisplayActivity fields; DaggerContractDisplayComponent
 * calls all four last in its injection, and each call overwrites the field.
 */
package net.norvemex.mescomptes.demat.waitingcontract.contract;

import fr.lorveto.android.common.demat.waitingcontracts.certificate.CertificateActions;
import fr.lorveto.android.common.demat.waitingcontracts.contract.ContractOtpView;
import fr.lorveto.android.common.demat.waitingcontracts.contract.ContractView;
import fr.lorveto.android.common.helpers.FileUriProvider;

public final class ContractDisplayActivityInjector {
    public static void injectCertificateHelper(ContractDisplayActivity instance, CertificateActions certificateHelper) {
        instance.certificateController = certificateHelper;
    }

    public static void injectContractHelper(ContractDisplayActivity instance, ContractOtpView contractHelper) {
        instance.controller = contractHelper;
    }

    public static void injectHelpersFactory(ContractDisplayActivity instance, FileUriProvider helpersFactory) {
        instance.fileProvider = helpersFactory;
    }

    /**
     * This holder is the one memoised by the component and also wrapped into the contract view its
     * presenters use.
     */
    public static void injectContractExecutor(ContractDisplayActivity instance,
            com.elnovex.executordecorator.ValueHolder<ContractView> contractExecutor) {
        instance.viewDecorator = contractExecutor;
    }
}
