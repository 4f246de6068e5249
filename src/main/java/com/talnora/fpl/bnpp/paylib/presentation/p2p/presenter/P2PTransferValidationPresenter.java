/*
 * Drives the transfer confirmation screen. attachView first wires confirm clicks to the validation
 * result screen. validateTransfer then loads the transfer behind a loading indicator and, at the
 * same time, fetches the favorite bank status. When that status arrives, the confirm clicks are
 * rewired to either the favorite screen or the validation screen. Every subscription goes into the
 * shared subscriptions collection from BasePresenter. attachView must run before validateTransfer,
 * because validateTransfer reuses this.view and returns early when it is null.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

import androidx.annotation.NonNull;

import com.talnora.fpl.bnpp.paylib.data.entities.p2p.P2PTransfer;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.bankfavorite.FavoriteBankResponse;
import com.talnora.fpl.bnpp.paylib.domain.services.P2PTransferService;
import com.talnora.fpl.bnpp.paylib.domain.services.StoredDataExpiryChecker;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class P2PTransferValidationPresenter
    extends BasePresenter<P2PTransferValidationView> {

  public final P2PTransferService p2pService;
  /**
   * Its isExpired() result is one half of the rule that decides whether confirm leads to the
   * favorite result screen.
   */
  public final StoredDataExpiryChecker favoriteBankService;
  /**
   * Kept so the default click handler can be unsubscribed once the favorite status arrives. It is
   * null after replacement.
   */
  private Subscription defaultConfirmSubscription;

  @Inject
  public P2PTransferValidationPresenter(@NonNull P2PTransferService p2pService, @NonNull StoredDataExpiryChecker favoriteBankService) {
    super();
    this.p2pService = p2pService;
    this.favoriteBankService = favoriteBankService;
  }

  @Override
  public void attachView(P2PTransferValidationView view) {
    super.attachView(view);

    // This default keeps confirm clicks working if getFavoriteBank fails, since onError leaves it
    // in place.
    defaultConfirmSubscription = view.confirmClicks().subscribe(view.showValidationResult());
    subscriptions.add(defaultConfirmSubscription);
  }

  public void validateTransfer(final String transferId) {
    // Re-sets the current view through the base attachView only, so no confirm click
    // subscription is added here.
    super.attachView(this.view);

    Timber.i("Validating transfer %s...", transferId);
    if (this.view == null) {
      return;
    }

    // hideLoading runs only in onNext or onError of the transfer request. The favorite bank
    // request never touches the indicator.
    this.view.showLoading();
    subscriptions.add(
        this.p2pService
            .getTransfer(transferId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new Subscriber<P2PTransfer>() {
                  @Override
                  public void onCompleted() {
                    // nothing
                  }

                  @Override
                  public void onError(Throwable e) {
                    Timber.e(e, "Failed to validate the transfer: %s", transferId);
                    if (view != null) {
                      view.hideLoading();
                      view.showError();
                    }
                  }

                  @Override
                  public void onNext(P2PTransfer transfer) {
                    Timber.i("Transfer validated: %s", transferId);
                    if (view != null) {
                      view.hideLoading();
                    }
                  }
                }));

    // Chooses which result screen the confirm click leads to, depending on the favorite bank state
    subscriptions.add(
        this.p2pService
            .getFavoriteBank()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Subscriber<FavoriteBankResponse>() {
              @Override
              public void onCompleted() {
                //nothing
              }

              @Override
              public void onError(Throwable e) {
                Timber.e(e, "Failed to retrieve favorite bank");
              }

              @Override
              public void onNext(FavoriteBankResponse userBankFavoriteResponse) {
                // Dropping the default handler first means only one handler reacts to each click,
                // instead of two screens opening.
                if (defaultConfirmSubscription != null) {
                  defaultConfirmSubscription.unsubscribe();
                  defaultConfirmSubscription = null;
                }
                // Example: status false and expired true leads to showFavoriteResult. Status true
                // leads to the validation result whatever the expiry; so does status false with
                // expired false.
                if (!userBankFavoriteResponse.userPhoneNumberFavoriteStatus() && favoriteBankService.isExpired()) {
                  // Replaces the default subscriber from attachView, so only this one reacts to
                  // each click.
                  subscriptions.add(view.confirmClicks().subscribe(view.showFavoriteResult()));
                } else {
                  subscriptions.add(view.confirmClicks().subscribe(view.showValidationResult()));
                }
              }
            })
    );
  }

  /**
   * Sends a page-tracking event through the helper from BasePresenter. It does not depend on the
   * validation state.
   */
  public void trackConfirmation() {
    helper.createPageTracker("Paiement/p2p/effectuer un transfert/confirmation transfert").track();
  }

}
