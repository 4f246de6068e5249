package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

import com.talnora.fpl.bnpp.paylib.data.entities.PaylibContact;
import com.talnora.fpl.bnpp.paylib.data.entities.PaylibPhone;
import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.model.P2pForm;

import java.math.BigDecimal;

/**
 * View contract for the request-money screen, driven by RequestMoneyPresenter.
 */
public interface RequestMoneyView extends BaseView {

    rx.Observable<Void> contactsClicks();
    void showContactSelected(PaylibContact contact, PaylibPhone phone);

    /**
     * Shows the text of a TextItem received on the operation bus.
     */
    void showAlert(String error);

    /**
     * @return amount changes
     */
    rx.Observable<BigDecimal> amountChanges();

    /**
     * @return form submission
     */
    rx.Observable<P2pForm> formSubmissions();

    /**
     * Show eligibility
     * @param eligibility eligibility displayed to the user
     */
    void showEligibility(String eligibility);

    /**
     * Show error if anything happen
     * @param error error message
     */
    void showError(String error);

    /**
     * Receives the amount validation message, or null when the amount is valid, not the amount
     * itself.
     */
    void showAmount(String amount);

    /**
     * Show request money message
     */
    void showRequestMoneyMessage(int template, String amount, String message);

    /**
     * @return click on parameters
     */
    rx.Observable<Void> parametersClicks();

    /**
     * @return parameters button action
     */
    rx.functions.Action1<Void> parametersAction();

    /**
     * @return open contact action
     */
    rx.functions.Action1<Void> contactsAction();
}
