/*
 * Adds the digital-key branch to the CGU step. After the base wiring, each digital-key click shows
 * loading and requests a transaction number on the io scheduler, using the state's email. It then
 * returns to the main thread. There, a failure becomes an error popup, and a response records the
 * step-4 page view and opens digital-key validation with a derived state.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cgu;

import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.entities.AskAFResponse;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibServiceUrlProvider;
import com.talnora.fpl.bnpp.paylib.domain.services.AccountService;
import com.talnora.fpl.bnpp.paylib.domain.services.EnrolmentState;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.utils.DelayedApiCall;

import dagger.Lazy;
import rx.Notification;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DigitalKeyCguPresenter extends CguPresenter {


    public DigitalKeyCguPresenter(final ErrorMessageMapper errorMapper, final AccountService enrolmentService,
                                  final Lazy<FragmentListener> apiProvider,
                                  final Lazy<PaylibSettings> serverConfigProvider, final PaylibServiceUrlProvider dataService) {
        super(errorMapper, enrolmentService, apiProvider, serverConfigProvider, dataService);
    }

    /**
     * Expects a view to be attached, because view.onDigitalKeyClicks() is called directly after
     * the base wiring.
     */
    @Override
    public void bindState(final EnrolmentState state) {
        super.bindState(state);

        subscriptions.add(view.onDigitalKeyClicks()
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(final Void aVoid) {
                        if (view == null) {
                            return;
                        }
                        view.showLoading();
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Void, Observable<Notification<AskAFResponse>>>() {
                    @Override
                    public Observable<Notification<AskAFResponse>> call(Void aVoid) {
                        // A null email in the bound state is sent as an empty string.
                        final String email = state.getEmail() != null ? state.getEmail() : "";
                        // materialize turns onNext, onError and onCompleted into Notification
                        // items. A failed request therefore never ends the click stream, and later
                        // clicks still start new requests.
                        return enrolmentService.requestTransactionNumber(email, "04").materialize();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Notification<AskAFResponse>>() {
                    @Override
                    public void call(final Notification<AskAFResponse> n) {
                        if (view == null) {
                            return;
                        }
                        // This runs for every notification, including the completion that follows
                        // a response. That notification matches neither branch below and only
                        // hides loading.
                        view.hideLoading();
                        if (n.isOnError()) {
                            final PopupModel popupModel = errorMapper
                                    .toPopup(n.getThrowable(), new DelayedApiCall(apiProvider));
                            view.showPopup(popupModel);
                        } else if (n.isOnNext()) {
                            helper.createPageTracker("Paiement/paylib/inscription/etape 4 validation par cle digitale").track();
                            // The derived state is passed only to the view; the enrolmentState
                            // field keeps the state given to bindState.
                            final EnrolmentState newState = state.withIdTransaction(n.getValue().getStatusCode());
                            final String maskedMobile = String.valueOf(n.getValue().getStatusCode());
                            view.showDigitalKeyValidation(maskedMobile, newState);
                        }
                    }
                }));
    }

}
