/*
 * Runs a money-request screen. Amounts are checked against the configured P2P minimum and maximum
 * while they are typed and again on submit. A valid submitted form becomes an SMS template, a
 * comma-formatted amount and an optional message for the view. Contact and parameter clicks go to
 * view actions, and bus updates show a selected contact or an alert. checkEligibility separately
 * loads the user's eligibility and shows its title.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.api.AbstractPaylibConfiguration;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.PaylibContact;
import com.talnora.fpl.bnpp.paylib.data.entities.PaylibPhone;
import com.talnora.fpl.bnpp.paylib.domain.OperationBus;
import com.talnora.fpl.bnpp.paylib.domain.model.ContactPhoneItem;
import com.talnora.fpl.bnpp.paylib.domain.model.TextItem;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.model.P2pForm;
import com.talnora.fpl.bnpp.paylib.presentation.utils.ContextStrings;

import java.math.BigDecimal;

import rx.SingleSubscriber;
import rx.schedulers.Schedulers;

public class RequestMoneyPresenter extends BasePresenter<RequestMoneyView> {

    public final EligibilityService eligibilityService;
    public final OperationBus paymentEvents;
    /**
     * Supplies the P2P minimum and maximum amounts used by amountError.
     */
    public final AbstractPaylibConfiguration transferLimits;
    public final ContextStrings resourceProvider;
    /**
     * Message from the latest live amount check, null when that amount was valid.
     */
    public String amountText;

    public RequestMoneyPresenter(EligibilityService eligibilityService, OperationBus paymentEvents, AbstractPaylibConfiguration transferLimits, ContextStrings resourceProvider) {
        this.eligibilityService = eligibilityService;
        this.paymentEvents = paymentEvents;
        this.transferLimits = transferLimits;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void attachView(RequestMoneyView view) {
        super.attachView(view);

        // Listen to amount changes
        subscriptions.add(view.amountChanges()
                .observeOn(Schedulers.computation())
                .map(amount -> {
                    // Checked with withZero false, so a zero amount while typing is not reported
                    // as missing, only compared with the limits.
                    amountText = amountError(amount, false);
                    return amountText;
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(view::showAmount)
        );

        // Listen to form submission
        subscriptions.add(view.formSubmissions()
                .doOnNext(this::trackRequestSubmitted)
                .map(form -> {
                    timber.log.Timber.d("On form submitted: %s", form);
                    // On submit, zero counts as missing. The result is passed to showAmount every
                    // time, null when valid, and only forms without an error go on to build the
                    // message.
                    return androidx.core.util.Pair.create(form, amountError(form.getAmount(), true));
                })
                .doOnNext(invalidFormData -> view.showAmount(invalidFormData.second))
                .filter(invalidFormData -> invalidFormData.second == null)
                .doOnNext(invalidFormData -> view.showLoading())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(invalidFormData -> {
                    // Pick sms template
                    int smsTemplateResId = invalidFormData.first.mobile ? R.string.paylib__p2p_request_money_sms_p2p :
                            R.string.paylib__p2p_request_money_sms_no_p2p;

                    // Get optional request message
                    String messageText = invalidFormData.first.receiver != null && !invalidFormData.first.receiver.isEmpty() && !invalidFormData.first.receiver.equals("...") ?
                            invalidFormData.first.receiver : null;

                    // Format amount with a comma as decimal separator
                    String formattedAmount = invalidFormData.first.getAmount().stripTrailingZeros().toPlainString().replace(".", ",");

                    // The template depends on whether the form is marked mobile, and the receiver
                    // text becomes the message unless it is empty or "...". The amount loses
                    // trailing zeros and takes a comma, so 12.50 becomes "12,5" and 100.00 becomes
                    // "100", since toPlainString avoids the 1E+2 form from stripTrailingZeros.
                    view.showRequestMoneyMessage(smsTemplateResId, formattedAmount, messageText);
                    view.hideLoading();
                }));

        // Listen to contacts access
        subscriptions.add(view.contactsClicks()
                    .doOnNext(this::trackContactsAccess)
                .subscribe(view.contactsAction()));

        // Listen to parameters
        subscriptions.add(view.parametersClicks().subscribe(view.parametersAction()));

        // Listen to contact selection
        subscriptions.add(paymentEvents.getUpdates()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(selected -> {
                    // ContactSearchPresenter posts a ContactPhoneItem when a contact is picked. A
                    // TextItem shows an alert, and any other update is ignored.
                    if (selected instanceof ContactPhoneItem) {
                        ContactPhoneItem contactPhone = (ContactPhoneItem) selected;
                        view.showContactSelected(contactPhone.contact(), contactPhone.phone());
                    } else if (selected instanceof TextItem) {
                        TextItem textItem = (TextItem) selected;
                        view.showAlert(textItem.text());
                    }
                }));
    }

    /**
     * Validate the amount and returns the error message to show
     * @param amount amount
     * @return the eventual error message or null
     */
    public final String amountError(BigDecimal amount, boolean withZero) {
        // BigDecimal.compareTo ignores scale, so 0.00 also counts as zero here.
        if (amount == null || (withZero && amount.compareTo(BigDecimal.ZERO) == 0)) {
            // Checks run in order, so a null amount is caught before compareTo and the missing
            // case wins over the limits. With a minimum of 1 and a maximum of 500, 600 is too big,
            // 0.5 is too small, and 0 is too small while typing but missing on submit.
            return resourceProvider.getString(R.string.paylib__p2p_request_money_error_please_fill_amount);
        } else if (transferLimits.getP2pMaxAmount().compareTo(amount) < 0) {
            // Both limits are inclusive: an amount equal to the maximum or the minimum passes.
            return resourceProvider.getString(R.string.paylib__p2p_make_transfer_error_amount_too_big,
                    transferLimits.getP2pMaxAmount());
        } else if (transferLimits.getP2pMinAmount().compareTo(amount) > 0) {
            return resourceProvider.getString(R.string.paylib__p2p_make_transfer_error_amount_too_small,
                    transferLimits.getP2pMinAmount());
        }
        // Null signals a valid amount to both callers.
        return null;
    }

    /**
     * Check if eligible to request money
     */
    public void checkEligibility() {
        // Without an attached view nothing is loaded and no loading indicator is shown.
        if (view == null) {
            // not ready, return
            return;
        }

        view.showLoading();

        // loadEligibility is a Single run on the io scheduler; both success and failure hide the
        // loading indicator on the main thread.
        subscriptions.add(eligibilityService.loadEligibility()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.SingleSubscriber<EligibilityResponse>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // error while checking eligibility
                        view.hideLoading();
                        // The error is passed as null, not as the throwable's message.
                        view.showError(null);
                    }

                    @Override
                    public void onSuccess(EligibilityResponse response) {
                        // If the response has no user or no eligibility, only the loading
                        // indicator is hidden.
                        if (response.getUser() != null && response.getUser().getTitle() != null) {
                            // eligible
                            view.hideLoading();
                            // The user's title is what the view shows as the eligibility.
                            view.showEligibility(response.getUser().getTitle());
                        } else {
                            view.hideLoading();
                        }
                    }
                })
        );
    }

    /**
     * Call this when the user picked a contact
     */
    public void onContactSelected(PaylibContact contact, PaylibPhone phone) {
        // Ignored when no view is attached.
        if (view != null) {
            view.showContactSelected(contact, phone);
        }
    }

    private void trackRequestSubmitted(P2pForm form) {
        helper.createActionTracker("Valider la demande de remboursement").track();
    }

    private void trackContactsAccess(Void ignored) {
        helper.createActionTracker("Acceder a mes contacts").track();
    }

    /**
     * Public page tracker for the parameters screen; the private trackers above run from the
     * streams in attachView.
     */
    public void trackParametersOpened() {
        helper.createPageTracker("Paiement/p2p/demande de remboursement/parametrages").track();
    }
}
