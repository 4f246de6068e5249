/*
 * Adds an activation branch to the CGU step. After the base wiring, each digital-key click shows
 * loading and calls enrolmentService.activate() on the io scheduler. The inner chain switches to
 * the main thread, so a failure can hide loading, be logged with Timber and appear as a mapped
 * popup before being dropped. A response that arrives hides loading and shows enrolment success.
 * The outer observer's onError sees only failures from outside the activate chain.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cgu;

import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibServiceUrlProvider;
import com.talnora.fpl.bnpp.paylib.domain.services.AccountService;
import com.talnora.fpl.bnpp.paylib.domain.services.EnrolmentState;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.utils.DelayedApiCall;

import dagger.Lazy;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class EligibilityCguPresenter extends CguPresenter
{


    public EligibilityCguPresenter(final ErrorMessageMapper errorMapper, final AccountService enrolmentService,
                                   final Lazy<FragmentListener> apiProvider,
                                   final Lazy<PaylibSettings> serverConfigProvider, final PaylibServiceUrlProvider dataService)
    {
        super(errorMapper, enrolmentService, apiProvider, serverConfigProvider,dataService);
    }

    /**
     * Expects an attached view, because view.onDigitalKeyClicks() is called directly after
     * super.bindState.
     */
    @Override
    public void bindState(final EnrolmentState state)
    {
        super.bindState(state);
        // subscribeOn(mainThread) makes the subscription to the click source happen on the main
        // thread. observeOn then moves each click to io before flatMap calls activate.
        subscriptions.add(view.onDigitalKeyClicks()
                .doOnNext(new Action1<Void>()
                {
                    @Override
                    public void call(final Void aVoid)
                    {
                        if (view == null)
                        {
                            return;
                        }
                        view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Void, Observable<EligibilityResponse>>()
                {
                    // Called once per click on io. Each returned activate Observable is subscribed
                    // separately, and flatMap merges its items into the outer stream.
                    @Override
                    public Observable<EligibilityResponse> call(Void aVoid)
                    {
                        // An error is shown here and then dropped, so the click stream stays
                        // subscribed for later taps.
                        return enrolmentService.activate()
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnError(new Action1<Throwable>()
                                {
                                    @Override
                                    public void call(final Throwable e)
                                    {
                                        // The inner observeOn puts this handler on the main
                                        // thread, so the view calls here run on the UI thread.
                                        if (view == null)
                                        {
                                            return;
                                        }
                                        view.hideLoading();
                                        Timber.e(e, "Activation p2p error");
                                        view.showPopup(errorMapper.toPopup(e, new DelayedApiCall(apiProvider)));
                                    }
                                })
                                .onErrorResumeNext(Observable.<EligibilityResponse>empty());
                    }
                })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<EligibilityResponse>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // Reached only by failures outside the activate chain, such as an error
                        // from the click stream or an exception that activate() throws before
                        // returning an Observable. Once this runs, the subscription has ended.
                        if (view == null)
                        {
                            return;
                        }
                        view.hideLoading();
                        Timber.e(e, "Activation p2p error");
                        final PopupModel popupModel = errorMapper
                                .toPopup(e, new DelayedApiCall(apiProvider));
                        view.showPopup(popupModel);
                    }

                    @Override
                    public void onNext(EligibilityResponse response)
                    {

                        // Only a successful activation gets here, because an inner failure was
                        // replaced by an empty Observable that emits no item.
                        if (view == null)
                        {
                            return;
                        }
                        view.hideLoading();
                        // Stop the loading and display
                        view.hideLoading();
                        view.showEnrolmentSuccess();

                    }
                }));
    }

}
