/*
 * Static setters that write dependencies straight into package-visible fields of a
 * ConfirmSignedContractActivity, each overwriting what the field held;
 * DaggerConfirmSignedContractComponent calls all three at the end of its activity injection.
 */
package net.norvemex.mescomptes.demat.waitingcontract.confirmation;

import fr.lorveto.android.common.demat.waitingcontracts.confirmation.ConfirmationCallbacks;
import fr.lorveto.android.common.demat.waitingcontracts.confirmation.ConfirmationView;
import fr.lorveto.android.common.demat.waitingcontracts.cosignatories.CosignatoriesView;

public final class ConfirmSignedContractActivityInjector {
    public static void injectHelper(ConfirmSignedContractActivity instance, ConfirmationCallbacks helper) {
        instance.controller = helper;
    }

    /**
     * The holder passed here is the same memoised one that backs the cosignatories view given to
     * the presenter.
     */
    public static void injectCosignatoriesExecutor(ConfirmSignedContractActivity instance,
            com.elnovex.executordecorator.ValueHolder<CosignatoriesView> cosignatoriesExecutor) {
        instance.listViewDecorator = cosignatoriesExecutor;
    }

    public static void injectConfirmationExecutor(ConfirmSignedContractActivity instance,
            com.elnovex.executordecorator.ValueHolder<ConfirmationView> confirmationExecutor) {
        instance.viewDecorator = confirmationExecutor;
    }
}
