/*
 * Drives the favorite bank screen. attachView binds update and cancel clicks to
 * showUpdatedFavorite, and status changes to showFavoriteStatus. updateFavoriteBank shows loading,
 * sends the update, then reads the favorite status again. A true status shows the no-service
 * error; a false status shows a generic unavailable popup. A failure in either request is
 * unwrapped by errorMapper and shown as a popup. cancel clears the stored date in the
 * StoredDataExpiryChecker, the same type whose isExpired() check the transfer validation presenter
 * uses.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.favoritebank;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.bankfavorite.FavoriteBankResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.bankfavorite.update.UpdateFavoriteBankResponse;
import com.talnora.fpl.bnpp.paylib.domain.services.P2PTransferService;
import com.talnora.fpl.bnpp.paylib.domain.services.StoredDataExpiryChecker;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class FavoriteBankPresenter
        extends BasePresenter<FavoriteBankView> {

  public final P2PTransferService p2pService;
  /**
   * Despite its name, this is a StoredDataExpiryChecker. It is used only by cancel() to clear the
   * stored date.
   */
  public final StoredDataExpiryChecker navigator;
  public final ErrorMessageMapper errorMapper;
  /**
   * Used only to resolve the title and content strings of the generic unavailable popup.
   */
  public final Context context;

  @Inject
  public FavoriteBankPresenter(@NonNull P2PTransferService p2pService,
                        @NonNull StoredDataExpiryChecker navigator,
                        @NonNull ErrorMessageMapper errorMapper,
                        @NonNull Context context) {
    super();
    this.p2pService = p2pService;
    this.navigator = navigator;
    this.errorMapper = errorMapper;
    this.context = context;
  }

  @Override
  public void attachView(FavoriteBankView view) {
    super.attachView(view);

    // Update and cancel clicks both lead to showUpdatedFavorite, so the two buttons differ only in
    // what the caller does besides this.
    subscriptions.add(view.updateClicks().subscribe(view.showUpdatedFavorite()));
    subscriptions.add(view.favoriteStatusChanges().subscribe(view.showFavoriteStatus()));
    subscriptions.add(view.cancelClicks().subscribe(view.showUpdatedFavorite()));
  }

  public void updateFavoriteBank() {
    if (this.view == null) {
      return;
    }

    // The indicator stays shown across both chained requests. It is hidden only in the outer
    // onError or in one of the inner callbacks.
    this.view.showLoading();

    subscriptions.add(
        this.p2pService
            .updateFavoriteBank()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new Subscriber<UpdateFavoriteBankResponse>() {
                  @Override
                  public void onCompleted() {
                    // nothing
                  }

                  @Override
                  public void onError(Throwable original) {
                    Timber.e(original, "Failed update favorite bank");
                    // HTTP errors are unwrapped before toPopup so the popup is built from the
                    // underlying error. No extra argument is passed, hence the null.
                    Throwable e = errorMapper.unwrapHttp(original);
                    if (view != null) {
                      view.hideLoading();
                      PopupModel popup = errorMapper.toPopup(e, null);
                      view.showPopup(popup);
                    }
                  }

                  @Override
                  public void onNext(UpdateFavoriteBankResponse transfer) {
                    Timber.i("Update validate");
                    // Re-reads the favorite bank status to confirm the update
                    subscriptions.add(
                        p2pService
                            .getFavoriteBank()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Subscriber<FavoriteBankResponse>() {
                              @Override
                              public void onCompleted() {
                                //nothing
                              }

                              @Override
                              public void onError(Throwable original) {
                                // Unlike the outer onError, this path logs nothing before showing
                                // the popup.
                                Throwable error = errorMapper.unwrapHttp(original);;
                                if (view != null) {
                                  view.hideLoading();
                                  PopupModel popup = errorMapper.toPopup(error, null);
                                  view.showPopup(popup);
                                }
                              }

                              @Override
                              public void onNext(FavoriteBankResponse userBankFavoriteResponse) {
                                if (view != null) {
                                  view.hideLoading();
                                  // Example: a true status gives showNoServiceError, while false
                                  // builds a popup from the general error title and the no-service
                                  // unavailable text.
                                  if (userBankFavoriteResponse.userPhoneNumberFavoriteStatus()) {
                                    view.showNoServiceError();
                                  } else {
                                    PopupModel popupModel = PopupModel.builder()
                                            .setTitle(context.getString(R.string.paylib__err_gen_title))
                                            .setContent(context.getString(R.string.paylib__err_gen_unavailable_no_service))
                                            .build();
                                    view.showPopup(popupModel);
                                  }
                                }
                              }
                            })
                    );
                  }
                }));
  }

  /**
   * Only clears the stored date. The view and the subscriptions are left untouched, since cancel
   * clicks are handled separately in attachView.
   */
  public void cancel() {
    // - Clear expiration date
    this.navigator.clearStoredDate();
  }

}
