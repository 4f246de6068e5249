/*
 * Two static setters for CheckInformationActivity, called last by CheckInformationComponent.
 * injectPresenter stores the CheckInformationActions in controller, and injectLazyPresenter stores
 * the view holder in viewDecorator; neither checks for null.
 */
package net.norvemex.mescomptes.demat.waitingcontract.checkinformation;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.demat.waitingcontracts.checkinformation.CheckInformationActions;
import fr.lorveto.android.common.demat.waitingcontracts.checkinformation.CheckInformationView;

public final class CheckInformationInjector {
    public static void injectPresenter(
        CheckInformationActivity instance, CheckInformationActions controller) {
        instance.controller = controller;
    }

    public static void injectLazyPresenter(
        CheckInformationActivity instance, ValueHolder<CheckInformationView> viewDecorator) {
        instance.viewDecorator = viewDecorator;
    }
}
