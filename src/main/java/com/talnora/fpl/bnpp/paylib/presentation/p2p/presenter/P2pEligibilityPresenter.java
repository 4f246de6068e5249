/*
 * Checks P2P eligibility as soon as a view attaches and routes the user to the matching screen.
 * attachView shows a loader, loads eligibility on the io scheduler and handles the answer on the
 * main thread. Availability is checked first, then the global settings together with the
 * acceptance flag, and only then the view's own eligibility state. A failure becomes an error
 * popup whose action dismisses the view. Both callbacks skip all work if the view is gone by then,
 * and the loader is left as it was.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;

import rx.schedulers.Schedulers;

/**
 * Presenter responsible to fetching the status of P2P eligibility.
 */
public class P2pEligibilityPresenter extends BasePresenter<P2pEligibilityView> {

    public final EligibilityService eligibilityService;

    public final ErrorMessageMapper errorMapper;

    public P2pEligibilityPresenter(final EligibilityService eligibilityService,
                                   final ErrorMessageMapper errorMapper) {
        this.eligibilityService = eligibilityService;
        this.errorMapper = errorMapper;
    }

    @Override
    public void attachView(final P2pEligibilityView eligibilityView) {
        super.attachView(eligibilityView);

        // Uses the passed view directly, while the callbacks later read the inherited view field.
        eligibilityView.showLoading();
        subscriptions.add(
                eligibilityService.loadEligibility()
                        .subscribeOn(Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new rx.SingleSubscriber<EligibilityResponse>() {

                            @Override
                            public void onSuccess(
                                    final EligibilityResponse eligibilityResponse) {
                                if (view == null) {
                                    return;
                                }

                                // Settings come from the PaylibManager singleton; if none are set,
                                // the thrown NullPointerException ends onSuccess before
                                // hideLoading runs.
                                final PaylibSettings settings = PaylibManager.getInstance()
                                        .getSettings();
                                if (settings == null) {
                                    throw new NullPointerException(
                                            "PaylibInterface is not implemented");
                                }
                                boolean isBlocked =
                                        !eligibilityResponse.isAvailable();
                                // A null acceptance flag counts as not accepted.
                                boolean isNotAccepted =
                                        !(eligibilityResponse.getAccepted() != null
                                                && eligibilityResponse.getAccepted());

                                // Order matters: an unavailable response gives code 1 even when
                                // later checks would also fail; code 4 needs both disabled
                                // settings and no acceptance; only after that does
                                // getEligibilityState choose between the next step and the
                                // not-eligible screen.
                                if (isBlocked) {
                                    view.showErrorCode(1);
                                } else if (!settings.getEnabled() && isNotAccepted) {
                                    view.showErrorCode(4);
                                } else if (view.getEligibilityState() == 1) {
                                    view.showNextStep();
                                } else {
                                    view.showNotEligible();
                                }

                                view.hideLoading();
                            }

                            @Override
                            public void onError(final Throwable error) {
                                if (view == null) {
                                    return;
                                }

                                // The popup's action dismisses the view if it is still attached
                                // when the user responds.
                                PopupModel popupModel = errorMapper.toPopup(error, () -> {
                                    if (view != null) {
                                        view.dismiss();
                                    }
                                });
                                view.showPopup(popupModel);
                                view.hideLoading();
                            }
                        })
        );
    }
}
