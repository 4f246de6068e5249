/*
 * Drives the card management list: once eligibility data arrives, it turns the service's numbered
 * cards into CardViewModel rows. It also wires each view event stream to tracking, rendering or a
 * wallet update. onEligibilityLoaded stores the response in the eligibility field, and updateCard
 * later reads the user's phone from it, so an update must follow a load. Each wallet edit (add,
 * rename, remove, favorite) is built as a WalletUpdate and goes through updateCard, which calls
 * askAF and on success hands the status and the update back to the view. Load failures become a
 * popup whose action asks the view to show a retry.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.presenter;

import android.text.TextUtils;
import android.util.Pair;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.data.entities.AskAFResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.domain.exception.BnppServiceException;
import com.talnora.fpl.bnpp.paylib.domain.exception.ServiceError;
import com.talnora.fpl.bnpp.paylib.domain.services.AskAFService;
import com.talnora.fpl.bnpp.paylib.domain.services.CardEligibilityService;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.presentation.base.EligibilityPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.cards.model.CardViewModel;
import com.talnora.fpl.bnpp.paylib.presentation.cards.model.WalletUpdate;

import java.util.List;

import rx.Observable;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class CardListPresenter extends EligibilityPresenter<CardListView> {

  public final CardEligibilityService cardService;
  public final AskAFService walletService;
  public final ErrorMessageMapper errorHandler;
  /**
   * Set by onEligibilityLoaded; null until then.
   */
  public EligibilityResponse eligibility;

  public CardListPresenter(final EligibilityService eligibilityService,
                           CardEligibilityService cardService,
                           ErrorMessageMapper errorHandler,
                           AskAFService walletService) {
    super(eligibilityService, errorHandler);
    this.cardService = cardService;
    this.errorHandler = errorHandler;
    this.walletService = walletService;
  }

  /**
   * Sends the rename analytics event; the card is not part of the event.
   */
  private void trackRename(EligibilityResponse.Card card) {
    helper.createActionTracker("Paiement/paylib/parametres/gerer mes cartes/modifier le nom de la carte").track();
  }

  private void trackFavorite(EligibilityResponse.Card card) {
    helper.createActionTracker("Paiement/paylib/parametres/gerer mes cartes/choix carte favorite").track();
  }

  /**
   * Derives the row flags from the service. The label is the card type, or the code when the type
   * is empty. nonActive is true when isNonActiveBlocked returns false. A card is removable only
   * when nonActive is true and the card is not enabled, and bookmarkable only when its order is
   * above 1 and it is not enabled. For example, order 2 with a disabled card gives bookmarkable
   * true, while order 0, as used for favorite clicks, always gives false.
   */
  public final CardViewModel toViewModel(Integer order, EligibilityResponse.Card card) {
    boolean enabled = this.cardService.isEnabled(card);
    String name = !TextUtils.isEmpty(card.getCardType()) ? card.getCardType() : card.getCode();
    boolean nonActive = !this.cardService.isNonActiveBlocked(card);
    boolean removable = nonActive && !enabled;
    boolean renamable = nonActive;
    boolean bookmarkable = order > 1 && !enabled;
    // Enabled cards get the favorite label resource; others get the none variant.
    return CardViewModel.create(card,
        enabled,
        enabled ? R.string.paylib__card_favorite : R.string.paylib__card_favorite_none,
        name,
        nonActive,
        bookmarkable,
        renamable,
        removable);
  }

  public void trackQuickAccess() {
    helper.createActionTracker("Paiement/paylib/parametres/gerer mes cartes/quick access").track();
  }

  @Override
  public void onEligibilityLoaded(EligibilityResponse eligibility) {
    // Returns before storing anything, so with no view attached the eligibility field stays
    // unchanged.
    if (view == null) {
      return;
    }

    this.eligibility = eligibility;
    final CardListPresenter presenter = this;
    // Each (order, card) pair becomes a view model, and toList delivers the whole list to the view
    // in one call once the card stream completes.
    this.subscriptions.add(
            this.cardService.getCardsWithCount(eligibility)
                    .map(new Func1<Pair<Integer, EligibilityResponse.Card>, CardViewModel>() {
                      @Override
                      public CardViewModel call(Pair<Integer, EligibilityResponse.Card> pair) {
                        return toViewModel(pair.first, pair.second);
                      }
                    })
                    .toList()
                    .subscribe(view.getListAction())
    );

    this.subscriptions.add(
        this.view.observeRenameClicks()
            .doOnNext(card -> presenter.trackRename(card))
            .subscribe(this.view.getRenameAction())
    );

    // Favorite clicks
    this.subscriptions.add(
        this.view.observeFavoriteClicks()
            .doOnNext(card -> presenter.trackFavorite(card))
            .map(new Func1<EligibilityResponse.Card, CardViewModel>() {
              @Override
              public CardViewModel call(EligibilityResponse.Card card) {
                // Order 0 keeps the shown card non-bookmarkable; the view receives it with 2 as
                // its last argument.
                return CardListPresenter.this.toViewModel(0, card);
              }
            })
            .subscribe(new Action1<CardViewModel>() {
              @Override
              public void call(CardViewModel cardViewModel) {
                view.showCard(cardViewModel, 2);
              }
            })
    );

    // Refresh
    this.subscriptions.add(
        this.view.observeRefresh()
            .flatMap(new Func1<Void, Observable<List<EligibilityResponse.Card>>>() {
              @Override
              public Observable<List<EligibilityResponse.Card>> call(Void aVoid) {
                // On each refresh signal this reloads active cards from the eligibility passed to
                // this method, not from the field.
                return cardService.getActiveCards(eligibility).toObservable();
              }
            })
            .subscribe(view.getRefreshAction())
    );

    // Feeds the result of the active-card check into the view's loading action.
    this.subscriptions.add(
        this.cardService.hasActiveCards(eligibility)
          .subscribe(view.getLoadingAction())
    );

    // Additions
    this.subscriptions.add(
        this.view
            .observeCardSelections()
            .subscribe(new Action1<EligibilityResponse.Card>() {
              @Override
              public void call(EligibilityResponse.Card card) {
                // Reads the field at click time, so the most recently stored eligibility is used.
                presenter.updateCard(WalletUpdate.addInWallet(presenter.eligibility, card));
              }
            })
    );

    // Change name
    this.subscriptions.add(
        this.view
            .observeNameChanges()
            .subscribe(new Action1<Pair<EligibilityResponse.Card, String>>() {
              @Override
              public void call(Pair<EligibilityResponse.Card, String> pair) {
                presenter.updateCard(WalletUpdate.rename(presenter.eligibility, pair.first, pair.second));
              }
            })
    );

    // Remove
    this.subscriptions.add(
        this.view
            .observeRemovals()
            .subscribe(new Action1<EligibilityResponse.Card>() {
              @Override
              public void call(EligibilityResponse.Card card) {
                presenter.updateCard(WalletUpdate.removeFromWallet(presenter.eligibility, card));
              }
            })
    );

    // Favorite changes
    this.subscriptions.add(
        this.view.observeFlagChanges()
            .subscribe(new Action1<Pair<EligibilityResponse.Card, Integer>>() {
              @Override
              public void call(Pair<EligibilityResponse.Card, Integer> pair) {
                // Only bit 2 of the flag value sets the favorite, e.g. 3 or 2 gives true and 1 or
                // 0 gives false.
                boolean bookmark = (pair.second & 2) != 0;
                presenter.updateCard(WalletUpdate.favorite(presenter.eligibility, pair.first, bookmark));
              }
            })
    );
  }

  @Override
  public void onEligibilityError(Throwable throwable) {
    // The retry runnable checks the view again because it may run after the view is detached.
    final PopupModel model = this.errorHandler.toPopup(throwable, new Runnable() {
      @Override
      public void run() {
        if (view != null) view.showRetry();
      }
    });
    if (this.view != null) {
      this.view.showPopup(model);
    }
  }

  /**
   * Requires a loaded eligibility, because the phone number is read from it. The askAF call on the
   * io scheduler receives that phone and "05". The update is handed back to the view, with the
   * response status, only on success.
   */
  public final void updateCard(final WalletUpdate update) {
    if (this.view == null) {
      return;
    }
    this.view.showLoading();

    final String reference = eligibility.getUser().getPhone();

    this.subscriptions.add(this.walletService
        .askAF(reference, "05")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new rx.SingleSubscriber<AskAFResponse>() {
          @Override
          public void onError(Throwable t) {
            Timber.d("Failed to update card");

            if (view == null) {
              return;
            }

            view.hideLoading();
            // Only service exceptions produce a message, formatted as the service name and the
            // code joined by a dash; other errors just hide the loader.
            if (t instanceof BnppServiceException) {
              final ServiceError error = ((BnppServiceException) t).getServiceError();
              view.showError(String.format("%s-%s",
                  error.getServiceName(),
                  error.getResponseCode()));
            }
          }

          @Override
          public void onSuccess(AskAFResponse response) {
            Timber.d("Ask for card update SUCCESS");

            if (view == null) {
              return;
            }

            view.hideLoading();
            view.showCardUpdated(response.getStatusCode(), update);
          }
        })
    );
  }

  @Override
  public void attachView(CardListView view) {
    super.attachView(view);
    // Runs after super.attachView, so the loading action first receives false.
    view.getLoadingAction().call(false);
  }
}
