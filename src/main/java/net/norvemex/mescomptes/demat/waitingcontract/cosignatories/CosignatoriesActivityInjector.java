/*
 * Static setters that store a cosignatory controller and a view holder into the activity's fields,
 * called by the component during injection.
 */
package net.norvemex.mescomptes.demat.waitingcontract.cosignatories;

import fr.lorveto.android.common.demat.waitingcontracts.cosignatories.CosignatoriesView;
import fr.lorveto.android.common.demat.waitingcontracts.cosignatories.CosignatoryListener;

public final class CosignatoriesActivityInjector {
    /**
     * Overwrites the field on each call; a null controller is stored as is, with no check.
     */
    public static void injectPresenter(ListPendingContractCosignatoriesActivity instance, CosignatoryListener controller) {
        instance.controller = controller;
    }

    public static void injectExecutor(ListPendingContractCosignatoriesActivity instance,
            com.elnovex.executordecorator.ValueHolder<CosignatoriesView> viewDecorator) {
        instance.viewDecorator = viewDecorator;
    }
}
