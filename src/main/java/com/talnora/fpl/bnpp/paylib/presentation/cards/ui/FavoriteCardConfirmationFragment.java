/*
 * Confirms a favorite change for one transaction. The transaction id and WalletUpdate are passed
 * as arguments, and once the view exists they are handed to AddCardPresenter.addCard. The first
 * hideLoading call marks the request as answered; onSaveInstanceState keeps that mark and onCreate
 * restores it, so a rebuilt fragment sends the request only while no answer has come. The
 * presenter then works through end() clicks, through popups carrying its Runnables as negative
 * actions, and through dismiss, which puts a new CardListFragment in as a child.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.cards.model.WalletUpdate;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.AddCardPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.DeleteCardView;

import javax.inject.Inject;

import rx.Observable;

/**
 * fragment to display card status after favorite changed
 */

public class FavoriteCardConfirmationFragment extends BasePresenterFragment<DeleteCardView> implements DeleteCardView {
    /** tag of this fragment */
    public static final String TAG = FavoriteCardConfirmationFragment.class.getSimpleName();

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__card_update_end)
    public Button endButton;

    // presenter
    @Inject
    public AddCardPresenter presenter;

    // whether the update request has already been answered for this fragment
    private boolean updateDone;


    /**
     * creates the fragment for the given transaction
     * @param transactionId transaction id
     * @param update wallet update
     * @return the fragment
     */
    public static FavoriteCardConfirmationFragment newInstance(final String transactionId, final WalletUpdate update) {
        // These keys must match the ones onViewCreated reads back.
        final Bundle bundle = new Bundle();
        bundle.putString("EXTRA_TRANSACTION_ID", transactionId);
        bundle.putParcelable("EXTRA_WALLET_UPDATE", update);

        final FavoriteCardConfirmationFragment fragment = new FavoriteCardConfirmationFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_card_update_confirmation;
    }

    @Override
    public boolean hasHostProgress() {
        // Read from a boolean resource, so the value follows the active resource configuration.
        return getResources().getBoolean(R.bool.paylib__confirmation_hide_toolbar);
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before onViewCreated reads it; a first creation keeps the default of false.
        if (savedInstanceState != null) {
            updateDone = savedInstanceState.getBoolean("STATE_UPDATE_DONE", false);
        }

        // dependency injection
        if (AppComponentHolder.getInstance().getComponent() != null) {
            // Must run before createPresenter and onViewCreated, which both rely on the injected
            // presenter.
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
    }

    @Override
    public BasePresenter<DeleteCardView> createPresenter() {
        return presenter;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // get arguments
        final String transactionId = getArguments().getString("EXTRA_TRANSACTION_ID");
        // Read on every view creation, even when the request is then skipped.
        final WalletUpdate walletUpdate = getArguments().getParcelable("EXTRA_WALLET_UPDATE");

        // start process; a recreated view, for example after a configuration change, sends the
        // request again only if no answer had come, since detaching the presenter cancels it.
        if (!updateDone) {
            presenter.addCard(transactionId, walletUpdate);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Set after the base handling; no other code in this fragment sets the flag to true.
        updateDone = true;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets a recreated instance skip a request that has already been answered.
        outState.putBoolean("STATE_UPDATE_DONE", updateDone);
    }

    @Override
    public Observable<Void> end() {
        // Each call wraps the bound button anew and emits one item per click.
        return RxView.clicks(endButton);
    }


    @Override
    public void showErrorWithRetry(final String message, final Runnable runnable) {
        // The message is formatted into the content text, and the retry Runnable runs as the
        // negative action.
        final PopupModel model = PopupModel.builder()
                .setTitle(getString(R.string.paylib__err_gen_title))
                .setContent(getString(R.string.paylib__card_update_err_05_content, message))
                .setNegativeAction(runnable)
                .build();
        showPopup(model);
    }

    @Override
    public void showErrorWithAction(final String message, final Runnable task) {
        // Uses the err_04 title and content, with task as the negative action.
        final PopupModel model = PopupModel.builder()
                .setTitle(getString(R.string.paylib__card_update_err_04_title))
                .setContent(getString(R.string.paylib__card_update_err_04_content, message))
                .setNegativeAction(task)
                .build();
        showPopup(model);
    }

    @Override
    public void dismiss() {
        // start cardListFragment
        final Fragment fragmentToBeDisplayed = CardListFragment.newInstance();
        // A new CardListFragment is created each time, so no earlier list instance is reused.
        this.addChildFragment(fragmentToBeDisplayed, fragmentToBeDisplayed.getTag(), false);
    }

}
