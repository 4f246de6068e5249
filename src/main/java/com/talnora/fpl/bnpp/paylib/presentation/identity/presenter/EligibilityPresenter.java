/*
 * Presents an eligibility check. The base EligibilityPresenter delivers load results to
 * onEligibilityLoaded or onEligibilityError, and this subclass shows the user, keeps the last
 * response, and turns errors into a popup whose action shows a retry. attachView wires the view's
 * continue, retry and back click streams into the presenter's subscriptions, so those clicks have
 * no effect until a view is attached.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.presenter;

import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;

/**
 * Eligibility check presenter.
 */
public class EligibilityPresenter extends com.talnora.fpl.bnpp.paylib.presentation.base.EligibilityPresenter<EligibilityView> {

    /**
     * Last successfully loaded response, read by the retry click handler; it is only set while a
     * view is attached.
     */
    public EligibilityResponse eligibility;

    /**
     * Keeps the mapper passed to the constructor so onEligibilityError can build popups from it.
     */
    public final ErrorMessageMapper errorMapper2;

    /**
     * Instanciates a Eligibility presenter.
     */
    public EligibilityPresenter(final EligibilityService service, final ErrorMessageMapper errorMapper) {
        super(service, errorMapper);
        this.errorMapper2 = errorMapper;
    }

    @Override
    public void onEligibilityLoaded(final EligibilityResponse eligibility) {
        // Results that arrive with no view attached are dropped entirely, so the response is not
        // stored either.
        if (view != null) {
            this.eligibility = eligibility;
            view.showUser(eligibility.getUser());
        }
    }

    @Override
    public void onEligibilityError(final Throwable error) {
        if (view != null) {
            // The popup's action checks the view again because it can run after the view has been
            // detached.
            final PopupModel popup = errorMapper2.toPopup(error, new Runnable() {
                @Override
                public void run() {
                    if (view != null) {
                        view.showRetry();
                    }
                }
            });
            view.showPopup(popup);
        }
    }

    @Override
    public void attachView(final EligibilityView view) {
        super.attachView(view);
        // Continue clicks go straight to navigateNext with no further check.
        subscriptions.add(view.continueClicks().subscribe(aVoid -> view.navigateNext()));
        subscriptions.add(view.retryClicks().subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Shows the last stored eligibility; until a load has succeeded there is none.
                if (eligibility != null) {
                    view.showEligibility(eligibility);
                }
            }
        }));
        // Back clicks are handed to the view's own dismiss action.
        subscriptions.add(view.backClicks().subscribe(view.dismissAction()));
    }
}
