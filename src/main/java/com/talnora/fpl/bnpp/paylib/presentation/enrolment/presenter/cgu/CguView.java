package com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cgu;

import com.talnora.fpl.bnpp.paylib.domain.services.EnrolmentState;
import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

import rx.Observable;

/**
 * View for the terms step, shared by the base presenter and both subclasses; event streams are
 * subscribed once per bindState call.
 */
public interface CguView extends BaseView
{
    /**
     * Fire an event when the cgu checkbox changes
     *
     * @return the event
     */
    Observable<Boolean> onCheckboxChanged();

    /**
     * Fire an event when "accept cgu" is clicked
     *
     * @return the event
     */
    Observable<Void> onAcceptClicks();

    /**
     * Fire an event when "ask AF" is clicked
     *
     * @return the event
     */
    Observable<Void> onDigitalKeyClicks();

    /**
     * Open the document
     *
     * @param cguFile the document URL
     */
    void openCguDocument(String cguFile);

    /**
     * To inform the view if the user can accept the cgu
     *
     * @param enabled true if the user can accept
     */
    void setAcceptEnabled(boolean enabled);

    /**
     * Display the digital key validation screen
     *
     * @param maskedMobile the masked mobile to display in the digital key validation screen
     * @param state        the current internal state of enrolment
     */
    void showDigitalKeyValidation(String maskedMobile, EnrolmentState state);

    /**
     * Display the success screen once eligibility has been confirmed.
     */
    void showEnrolmentSuccess();
}
