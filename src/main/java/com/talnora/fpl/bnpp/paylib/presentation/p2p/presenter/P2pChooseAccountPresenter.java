/*
 * Loads the user's accounts into a P2pChooseAccountView and handles the account picked in its
 * adapter. loadAccounts records whether the screen runs in favorite mode, then shows either the
 * list or an error popup. onAccountSelected reads that flag to choose between fetching the account
 * by id and posting it as an AccountItem on the operation bus. A selection finishes the view after
 * posting, or when the fetch emits or fails. Each stream subscription is added to the inherited
 * subscriptions.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

import com.talnora.fpl.bnpp.paylib.data.entities.p2p.AccountP2P;
import com.talnora.fpl.bnpp.paylib.domain.OperationBus;
import com.talnora.fpl.bnpp.paylib.domain.model.AccountItem;
import com.talnora.fpl.bnpp.paylib.domain.services.P2PTransferService;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.model.AccountViewModel;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.P2pChooseAccountAdapter;

import java.util.List;

/**
 * Presenter of the P2P account selection screen.
 */
public class P2pChooseAccountPresenter extends BasePresenter<P2pChooseAccountView>
        implements P2pChooseAccountAdapter.AccountSelectListener {

    /**
     * Receives the selected account, wrapped as an AccountItem, when not in favorite mode.
     */
    public final OperationBus favoriteRepository;

    public final P2PTransferService accountService;

    public final ErrorMessageMapper errorMapper;

    /**
     * Set by loadAccounts and read by onAccountSelected, so it must be set before a selection
     * arrives.
     */
    public boolean favoriteMode = false;

    public P2pChooseAccountPresenter(final OperationBus favoriteRepository,
                               final P2PTransferService accountService,
                               final ErrorMessageMapper errorMapper) {
        this.favoriteRepository = favoriteRepository;
        this.accountService = accountService;
        this.errorMapper = errorMapper;
    }

    /**
     * Load the accounts and show them.
     */
    public void loadAccounts(boolean favoriteMode) {
        // Stored before the view check, so the mode applies even when no view is attached.
        this.favoriteMode = favoriteMode;

        if (view == null) {
            return;
        }

        view.showLoading();
        // Results arrive on the Android main thread, so the callbacks may touch the view; each one
        // checks view again because it can be null by the time the result arrives.
        subscriptions.add(
                accountService.getAccounts()
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new rx.SingleSubscriber<List<AccountViewModel>>() {

                            @Override
                            public void onError(final Throwable error) {
                                timber.log.Timber.e(error, "Error while getting accountList");
                                if (view != null) {
                                    view.hideLoading();
                                    // The popup's action closes the screen, so a failed load does
                                    // not leave an empty list open.
                                    PopupModel popupModel = errorMapper.toPopup(error, () -> {
                                        if (view != null) {
                                            view.finish();
                                        }
                                    });
                                    view.showPopup(popupModel);
                                }
                            }

                            @Override
                            public void onSuccess(final List<AccountViewModel> accountList) {
                                if (view != null) {
                                    view.hideLoading();
                                    view.showAccounts(accountList);
                                }
                            }
                        })
        );
    }

    @Override
    public void onAccountSelected(AccountViewModel account) {
        // In favorite mode the account is fetched by id, and the screen closes on the emitted
        // account or on an error; completion alone does nothing.
        if (favoriteMode) {
            subscriptions.add(
                    accountService.getAccount(account.getId())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new rx.Subscriber<AccountP2P>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    timber.log.Timber.e(e, "Failed to update favorite account");

                                    if (view != null) {
                                        view.finish();
                                    }
                                }

                                @Override
                                public void onNext(AccountP2P accountP2P) {
                                    timber.log.Timber.d("account updated");

                                    if (view != null) {
                                        view.finish();
                                    }
                                }
                            })
            );
        } else {
            // Outside favorite mode the choice is posted on the bus and the screen closes at once.
            favoriteRepository.post(new AccountItem(account));

            if (view != null) {
                view.finish();
            }
        }
    }

    /**
     * Track when the user goes to the account select screen.
     */
    public void trackAccountSelection() {
        helper
                .createPageTracker("Paiement/p2p/effectuer un transfert/parametrages/choix du compte a debiter")
                .track();
    }
}
