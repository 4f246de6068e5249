/*
 * Drives the peer-to-peer transfer settings screen by loading the user's phone number, default
 * account and favorite-bank status from two services and pushing the results into a
 * SettingsP2pView. On attach it wires four view click streams to the view's own handler actions,
 * shows the full-screen loader and starts the eligibility and account loads. Service calls run as
 * Rx streams delivered on the Android main thread, and every subscription is added to the
 * inherited subscriptions collection. Updating the favorite bank is a two-step chain: the update
 * call, then a fresh status read that decides which view state to show.
 */
package com.talnora.fpl.bnpp.paylib.presentation.settings.presenter;

import android.content.Context;

import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.bankfavorite.FavoriteBankResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.bankfavorite.update.UpdateFavoriteBankResponse;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.domain.services.P2PTransferService;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.model.AccountViewModel;

import rx.SingleSubscriber;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class SettingsP2pPresenter extends BasePresenter<SettingsP2pView> {


    public final EligibilityService eligibilityService;
    /**
     * This one service supplies the favorite-bank status, the default account and the
     * favorite-bank update.
     */
    public final P2PTransferService favoriteBankService;
    public final ErrorMessageMapper errorMapper;
    public final Context context;

    public SettingsP2pPresenter(EligibilityService eligibilityService,
                                P2PTransferService favoriteBankService,
                                ErrorMessageMapper errorMapper, Context context) {
        this.eligibilityService = eligibilityService;
        this.favoriteBankService = favoriteBankService;
        this.errorMapper = errorMapper;
        this.context = context;
    }

    /**
     * The full-screen loader shown here is hidden by whichever of the two loads started in
     * loadEligibilityAndAccount finishes first, on success or on error.
     */
    @Override
    public void attachView(SettingsP2pView view) {
        super.attachView(view);
        view.showLoading();
        subscriptions.add(
                view.infoFavoriteBankClicks().subscribe(
                        view.onFavoriteBankInfoClick()
                )
        );
        subscriptions.add(
                view.faqClicks().subscribe(
                        view.onFaqClick()
                )
        );
        subscriptions.add(
                view.changeNumberClicks().subscribe(
                        view.onChangeNumberClick()
                )
        );
        subscriptions.add(
                view.changeFavoriteBankClicks().subscribe(
                        view.onFavoriteBankDialogClick()
                )
        );
        // loadEligibilityAndAccount reads the inherited view field and returns early if it is
        // null, which is why it is called last, after super.attachView.
        loadEligibilityAndAccount();
    }

    /**
     * Reads the favorite-bank status on an IO thread and switches the view between its two
     * favorite-bank states; the fragment calls it from onViewCreated, not from attachView.
     */
    public void loadFavoriteBankStatus() {
        subscriptions.add(favoriteBankService.getFavoriteBank()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<FavoriteBankResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(FavoriteBankResponse favoriteBankResponse) {
                        // A true status selects the "updated" display, and false selects the "not
                        // set" display that offers the define action.
                        if(favoriteBankResponse.userPhoneNumberFavoriteStatus())
                            view.showFavoriteBankUpdated();
                        else
                            view.showFavoriteBankNotSet();
                    }
                }
                ));
    }

    /**
     * Copies the field to a local first, so the null check and the call use the same reference.
     */
    public void onAccountClicked() {
        SettingsP2pView attachedView = view;

        if (attachedView == null)
            return;

        attachedView.openAccountChooser();
    }

    /**
     * Starts two independent loads that run in parallel; neither waits for the other, and each one
     * hides the full-screen loader on its own.
     */
    public void loadEligibilityAndAccount() {
        SettingsP2pView attachedView = view;

        if (attachedView == null)
            return;

        // This spinner covers only the account area, and showAccountLoaded clears it in both the
        // success and the error path of the account load.
        attachedView.showAccountLoading();

        subscriptions.add(eligibilityService.loadEligibility()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.SingleSubscriber<EligibilityResponse>() {
                    @Override
                    public void onError(Throwable throwable) {
                        timber.log.Timber.e(throwable, "Failed to retrie Paylib eligibility");
                        // Each callback checks the field again because the view may have been
                        // detached while the request was in flight.
                        if (view == null)
                            return;
                        view.hideLoading();
                        view.showPopup(errorMapper.toPopup(throwable));
                    }

                    @Override
                    public void onSuccess(EligibilityResponse response) {
                        if (view == null)
                            return;
                        view.hideLoading();
                        // The phone number shown is the title of the user object in the
                        // eligibility response.
                        String phoneNumber = response.getUser().getTitle();
                        view.showTelephone(phoneNumber);

                    }
                }));

        // The pair's first value is the account to display, and its second is a count that decides
        // whether the account can be changed.
        subscriptions.add(favoriteBankService.getFavoriteAccount()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.SingleSubscriber<androidx.core.util.Pair<AccountViewModel, Integer>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        timber.log.Timber.e(throwable, "Failed to get default account");
                        if (view == null)
                            return;
                        view.showAccountLoaded();
                        view.hideLoading();
                        view.showPopup(errorMapper.toPopup(throwable));
                    }

                    @Override
                    public void onSuccess(androidx.core.util.Pair<AccountViewModel, Integer> fs) {
                        if (view == null)
                            return;
                        view.hideLoading();
                        view.showAccountLoaded();
                        view.showAccount(fs.first);
                        // Worked example: with a count of 1 the arrow is hidden and the row's
                        // click listener is removed, while with a count of 2 or more the arrow
                        // shows and the row opens the account chooser.
                        view.setAccountArrowVisible(fs.second > 1);
                    }
                }));
    }

    /**
     * Called from the confirm button of the favorite-bank dialog, and each error is passed through
     * unwrapHttp before being mapped to a popup.
     */
    public void updateFavoriteBank(){

        subscriptions.add(favoriteBankService.updateFavoriteBank()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UpdateFavoriteBankResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        timber.log.Timber.e(throwable, "Failed update favorite bank");
                        Throwable ex = errorMapper.unwrapHttp(throwable);
                        if (view != null) {
                            PopupModel popup = errorMapper.toPopup(ex, null);
                            view.showPopup(popup);
                        }
                    }

                    @Override
                    public void onNext(UpdateFavoriteBankResponse updateFavoriteBankResponse) {
                        timber.log.Timber.i("Update validate");

                        // After a successful update the status is read again, and only this fresh
                        // status decides whether the update is shown as applied; this nested
                        // subscription goes into the same collection.
                        subscriptions.add(favoriteBankService.getFavoriteBank()
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Subscriber<FavoriteBankResponse>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        // If this follow-up read fails, a popup is shown and the
                                        // favorite-bank display stays unchanged.
                                        Throwable ex = errorMapper.unwrapHttp(throwable);
                                        if (view != null) {
                                            PopupModel popup = errorMapper.toPopup(ex, null);
                                            view.showPopup(popup);
                                        }
                                    }

                                    @Override
                                    public void onNext(FavoriteBankResponse favoriteBankResponse) {
                                        // If the status is set after the update, it is shown as
                                        // updated; if it is not set, the unavailable dialog is
                                        // shown. In both branches view is used without a null
                                        // check.
                                        if(favoriteBankResponse.userPhoneNumberFavoriteStatus()) {
                                            view.showFavoriteBankUpdated();
                                        }
                                        else {
                                            view.showFavoriteBankNotSet();
                                            view.showUnavailableDialog();

                                        }
                                    }
                                }
                                ));

                    }
                }));
    }
}
