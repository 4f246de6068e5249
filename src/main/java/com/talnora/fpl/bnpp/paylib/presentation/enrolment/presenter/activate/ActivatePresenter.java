/*
 * Runs account activation from the view's click stream: each click shows loading, then activate()
 * is called on the io scheduler. Its result is materialized into a Notification so an error
 * reaches the subscriber as a value instead of ending the click stream, and later clicks keep
 * working. Back on the main thread, loading is hidden and either a success screen or an error
 * popup is shown. Resume signals from the view are sent straight to the view's own handler. Both
 * subscriptions are added to the base presenter's subscriptions.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.activate;

import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.domain.services.AccountService;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.utils.DelayedApiCall;

import rx.Notification;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class ActivatePresenter extends BasePresenter<ActivateView> {

    public final AccountService eligibilityService;
    public final ErrorMessageMapper errorMapper;
    /**
     * Held as dagger.Lazy so the listener is only obtained when an error popup actually needs it.
     */
    public final dagger.Lazy<FragmentListener> apiServiceProvider;

    public ActivatePresenter(AccountService eligibilityService,
                             dagger.Lazy<FragmentListener> listenerProvider,
                             ErrorMessageMapper errorMapper) {
        this.eligibilityService = eligibilityService;
        this.errorMapper = errorMapper;
        this.apiServiceProvider = listenerProvider;
    }

    @Override
    public void attachView(final ActivateView view) {
        super.attachView(view);

        //Handle activation
        subscriptions.add(view.activateClicks()
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (view != null) {
                            view.showLoading();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Void, Observable<Notification<EligibilityResponse>>>() {
                    @Override
                    public Observable<Notification<EligibilityResponse>> call(Void aVoid) {
                        // Materializing turns the call's outcome into onNext, onError or
                        // onCompleted notifications; flatMap merges them, so each click starts its
                        // own call.
                        return eligibilityService.activate().materialize();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Notification<EligibilityResponse>>() {
                    @Override
                    public void call(Notification<EligibilityResponse> response) {
                        if (view == null) return;

                        view.hideLoading();
                        // A completed notification also arrives after a success; it matches
                        // neither branch and is ignored, so hideLoading alone is its only effect.
                        if (response.isOnError()) {
                            Timber.e(response.getThrowable(), "Activation p2p error");

                            // The error mapper receives the throwable and a DelayedApiCall built
                            // on the lazy listener, and returns the popup to show.
                            PopupModel popupModel = errorMapper.toPopup(response.getThrowable(), new DelayedApiCall(apiServiceProvider));
                            view.showPopup(popupModel);
                        } else if (response.isOnNext()) {
                            //Success
                            view.showActivationSuccess();
                        }
                    }
                })
        );

        //Forward the resume signals to the view's handler
        subscriptions.add(view.resumeSignals().subscribe(view.resumeHandler()));
    }
}
