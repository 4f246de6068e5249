/*
 * Presents the CGU step of enrolment. bindState stores the enrolment state and, when a view is
 * attached, wires two view streams. Checkbox changes toggle the accept button. Accept clicks show
 * loading, look up the CGU document link in the PaylibSettings headers on the io scheduler, then
 * return to the main thread to hide loading, record an analytics action and open the document.
 * Subclasses call super.bindState and add their own click handling to the same subscriptions list,
 * using the collaborators kept in the public fields.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cgu;

import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibServiceUrlProvider;
import com.talnora.fpl.bnpp.paylib.domain.services.AccountService;
import com.talnora.fpl.bnpp.paylib.domain.services.EnrolmentState;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;

import dagger.Lazy;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class CguPresenter extends BasePresenter<CguView> {

    public ErrorMessageMapper errorMapper;
    public AccountService enrolmentService;
    public Lazy<FragmentListener> apiProvider;
    public Lazy<PaylibSettings> serverConfigProvider;
    public PaylibServiceUrlProvider dataService;

    public EnrolmentState enrolmentState;

    /**
     * Header key under which PaylibSettings carries the CGU document link. It is package-private,
     * so only this package can see it.
     */
    static final String URL_CG_PAYLIB_MC = "URL_CG_PAYLIB_MC";

    /**
     * Only stores the collaborators and resolves nothing, so the Lazy settings are first read when
     * an accept click is processed.
     */
    public CguPresenter(final ErrorMessageMapper errorMapper,
                        final AccountService enrolmentService,
                        final Lazy<FragmentListener> apiProvider,
                        final Lazy<PaylibSettings> serverConfigProvider,
                        final PaylibServiceUrlProvider dataService) {
        this.errorMapper = errorMapper;
        this.enrolmentService = enrolmentService;
        this.apiProvider = apiProvider;
        this.serverConfigProvider = serverConfigProvider;
        this.dataService = dataService;
    }

    public void bindState(final EnrolmentState state) {
        // The state is stored before the view check, so it is kept even when no view is attached
        // and no stream gets wired.
        enrolmentState = state;
        if (view == null) {
            return;
        }

        // Each checkbox value sets the accept button's state directly: true enables it and false
        // disables it.
        subscriptions.add(view.onCheckboxChanged()
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(final Boolean cguAccepted) {
                        if (view == null) {
                            return;
                        }
                        view.setAcceptEnabled(cguAccepted);
                    }
                }));

        subscriptions.add(view.onAcceptClicks()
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
                .flatMap(new Func1<Void, Observable<String>>() {
                    @Override
                    public Observable<String> call(Void aVoid) {
                        String cguLink = null;
                        // This is read on the io scheduler for every click. If the settings object
                        // is null, the link stays null.
                        PaylibSettings settings = serverConfigProvider.get();
                        if (settings != null) {
                            cguLink = settings.getHeaders().get(URL_CG_PAYLIB_MC);
                            // Relative links are resolved against the configured prefix
                            if (cguLink != null && !cguLink.startsWith("http")) {
                                cguLink = String.format("%s%s", settings.getMerchantId(), cguLink);
                            }
                        }
                        // A missing link and an empty link both become an empty string, so every
                        // click yields exactly one value.
                        if (cguLink == null || cguLink.isEmpty()) {
                            return Observable.just("");
                        } else {
                            return Observable.just(cguLink);
                        }

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(String url) {
                        // Only null is filtered here, so an empty link from the lookup still
                        // reaches hideLoading, tracking and openCguDocument.
                        if (view == null || url == null) {
                            return;
                        }
                        view.hideLoading();
                        // The action is tracked only when a link is delivered, after loading is
                        // hidden and before the document opens.
                        helper.createActionTracker("Telecharger les CGU de paylib").track();
                        view.openCguDocument(url);
                    }
                }));
    }

    /**
     * Send analytics ENROLMENT data: Step 3 cgu
     */
    public void trackCguStep() {
        helper.createPageTracker("Paiement/paylib/inscription/etape 3 CGU").track();
    }
}
