/*
 * Confirms the update of a card for one transaction. The transaction id and WalletUpdate travel as
 * fragment arguments, and once the view exists the fragment asks UpdateCardPresenter to update the
 * card. hideLoading marks the request as answered, and that flag survives in saved state, so a
 * recreated fragment does not send the request twice. The presenter drives the rest through end()
 * clicks, through error popups that carry its Runnables, and through dismiss, which shows a fresh
 * CardListFragment as a child fragment.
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
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.DeleteCardView;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.UpdateCardPresenter;

import javax.inject.Inject;

import rx.Observable;

/**
 * fragment to display card status after renaming changed
 */

public class CardRenamingConfirmationFragment extends BasePresenterFragment<DeleteCardView> implements DeleteCardView {
    /** tag of this fragment */
    public static final String TAG = CardRenamingConfirmationFragment.class.getSimpleName();

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__card_update_end)
    public Button endButton;

    // presenter
    @Inject
    public UpdateCardPresenter presenter;

    // whether the update request has already been answered for this fragment
    private boolean updateDone;


    /**
     * creates the fragment for the given transaction
     * @param transactionId transaction id
     * @param update wallet update
     * @return the fragment
     */
    public static CardRenamingConfirmationFragment newInstance(final String transactionId, final WalletUpdate update) {
        // These keys must match the ones read back in onViewCreated.
        final Bundle bundle = new Bundle();
        bundle.putString("EXTRA_TRANSACTION_ID", transactionId);
        bundle.putParcelable("EXTRA_WALLET_UPDATE", update);

        final CardRenamingConfirmationFragment fragment = new CardRenamingConfirmationFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_card_update_confirmation;
    }

    @Override
    public boolean hasHostProgress() {
        // Read from a boolean resource, so the value can differ per resource configuration.
        return getResources().getBoolean(R.bool.paylib__confirmation_hide_toolbar);
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before onViewCreated reads it; on a first creation the flag keeps its default
        // of false.
        if (savedInstanceState != null) {
            updateDone = savedInstanceState.getBoolean("STATE_UPDATE_DONE", false);
        }

        // dependency injection
        if (AppComponentHolder.getInstance().getComponent() != null) {
            // Must run before createPresenter and onViewCreated, which both use the presenter
            // field.
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
    }

    @Override
    public BasePresenter<DeleteCardView> createPresenter() {
        return presenter;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // A recreated view, for example after a configuration change, sends the update request
        // again only if no answer had come, since detaching the presenter cancels the request.
        super.onViewCreated(view, savedInstanceState);

        // get arguments
        final String transactionId = getArguments().getString("EXTRA_TRANSACTION_ID");
        final WalletUpdate walletUpdate = getArguments().getParcelable("EXTRA_WALLET_UPDATE");

        // start process
        if (!updateDone) {
            // For example, a rotation after the answer has arrived finds updateDone true and skips
            // this call; a rotation while the request is still pending sends it again.
            presenter.updateCard(transactionId, walletUpdate);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Set after the base handling on every hideLoading call. This is the only place the flag
        // becomes true.
        updateDone = true;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate of a recreated instance can restore it.
        outState.putBoolean("STATE_UPDATE_DONE", updateDone);
    }

    @Override
    public Observable<Void> end() {
        // Each call wraps the bound button anew and emits one item per click, so it needs the view
        // to exist.
        return RxView.clicks(endButton);
    }


    @Override
    public void showErrorWithRetry(final String message, final Runnable runnable) {
        // The retry Runnable becomes the popup's negative action, and the message is formatted
        // into the content text.
        final PopupModel model = PopupModel.builder()
                .setTitle(getString(R.string.paylib__err_gen_title))
                .setContent(getString(R.string.paylib__card_update_err_05_content, message))
                .setNegativeAction(runnable)
                .build();
        showPopup(model);
    }

    @Override
    public void showErrorWithAction(final String message, final Runnable task) {
        // Same popup pattern with a different title and content, running task as the negative
        // action.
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
        // A new CardListFragment is created on each call, so no earlier list instance is reused.
        this.addChildFragment(fragmentToBeDisplayed, fragmentToBeDisplayed.getTag(), false);
    }

}
