/*
 * Decides whether the settings screen treats the user as eligible by loading eligibility on an IO
 * thread and reporting a single boolean to a SettingsView. A flag in the host settings can force
 * the result to true, and a load error reports false. The class also sends fixed page-tracking
 * events for three settings sub-screens.
 */
package com.talnora.fpl.bnpp.paylib.presentation.settings.presenter;

import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;

import rx.SingleSubscriber;
import rx.schedulers.Schedulers;

public class SettingsPresenter extends BasePresenter<SettingsView> {

    public final EligibilityService eligibilityService;

    public SettingsPresenter(EligibilityService eligibilityService) {
        this.eligibilityService = eligibilityService;
    }


    /**
     * Does nothing when no view is attached; otherwise it shows the loader, which both callbacks
     * hide before reporting a result.
     */
    public void loadEligibility() {
        SettingsView attachedView = view;

        if (attachedView == null)
            return;
        attachedView.showLoading();

        subscriptions.add(eligibilityService.loadEligibility()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.SingleSubscriber<EligibilityResponse>() {
                    @Override
                    public void onError(Throwable throwable) {
                        if (view == null)
                            return;
                        view.hideLoading();
                        // Errors are not shown to the user and simply count as not eligible.
                        view.setEligible(false);
                    }

                    @Override
                    public void onSuccess(EligibilityResponse response) {
                        if (view == null)
                            return;
                        PaylibSettings settings = PaylibManager.getInstance().getSettings();
                        // When enabled in the host settings, the user is always treated as eligible
                        boolean testAccount = (settings != null && settings.getEnabled());
                        view.hideLoading();
                        // If the host settings object is null or disabled, the result falls back
                        // to the response's accepted flag.
                        if (testAccount) {
                            view.setEligible(true);
                        } else {
                            view.setEligible(response.getAccepted());
                        }
                    }
                }));
    }

    /**
     * Each track method sends one fixed page name through the inherited helper and does not check
     * for an attached view.
     */
    public void trackManageCards() {
        helper.createPageTracker("Paiement/paylib/parametres/gerer mes cartes").track();
    }

    public void trackCredentialsHome() {
        helper.createPageTracker("Paiement/paylib/parametres/identifiants/accueil").track();
    }

    public void trackTransfers() {
        helper.createPageTracker("Paiement/paylib/parametres/transferts").track();
    }
}
