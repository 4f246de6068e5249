/*
 * Static setters that put the ContractOpener and the WaitingContractsView holder into
 * EssentialInformationsActivity's fields; DaggerEssentialComponent calls both at the end of its
 * injection.
 */
package net.norvemex.mescomptes.demat.waitingcontract.essential;

import fr.lorveto.android.common.demat.waitingcontracts.essential.ContractOpener;
import fr.lorveto.android.common.demat.waitingcontracts.essential.WaitingContractsView;

public final class EssentialActivityInjector {
    /**
     * Assigns directly, replacing any earlier controller; null is not checked.
     */
    public static void injectPresenter(EssentialInformationsActivity instance, ContractOpener controller) {
        instance.controller = controller;
    }

    public static void injectExecutor(EssentialInformationsActivity instance,
            com.elnovex.executordecorator.ValueHolder<WaitingContractsView> viewDecorator) {
        instance.viewDecorator = viewDecorator;
    }
}
