/*
 * Shows the outcome of removing a card. When its view is created, it asks the injected
 * DeleteCardPresenter to remove the card described by the transaction id and wallet update in its
 * arguments. The view methods it gives the presenter show error popups, expose clicks on the end
 * button, or return to the card list. The updateDone flag is set when loading is hidden and kept
 * in saved state, so a recreated view does not send the removal again. It must be built with
 * newInstance so the arguments exist, and the presenter must be set in onCreate before
 * onViewCreated uses it.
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
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.DeleteCardPresenter;

import rx.Observable;

public class RemovedCardConfirmationFragment extends BasePresenterFragment<DeleteCardView> implements DeleteCardView {

    public static final String TAG = RemovedCardConfirmationFragment.class.getSimpleName();

    /**
     * Argument keys written by newInstance and read back in onViewCreated; both places must use
     * the same strings.
     */
    private static final String EXTRA_TRANSACTION_ID = "EXTRA_TRANSACTION_ID";
    private static final String EXTRA_WALLET_UPDATE = "EXTRA_WALLET_UPDATE";

    @BindView(R.id.paylib__card_update_end)
    public Button endButton;

    /**
     * Set from outside, for example by RemovedCardConfirmationInjector; it stays null if onCreate
     * finds no component.
     */
    public DeleteCardPresenter presenter;

    // whether the removal request has already been answered for this fragment
    private boolean updateDone;

    /**
     * Packs both values into the arguments; a fragment built with the plain constructor has none,
     * and onViewCreated would then fail on getArguments().
     */
    public static RemovedCardConfirmationFragment newInstance(String transactionId, WalletUpdate walletUpdate) {

        Bundle args = new Bundle();
        args.putString(EXTRA_TRANSACTION_ID, transactionId);
        args.putParcelable(EXTRA_WALLET_UPDATE, walletUpdate);

        RemovedCardConfirmationFragment fragment = new RemovedCardConfirmationFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_card_update_confirmation;
    }

    @Override
    public boolean hasHostProgress() {
        return getResources().getBoolean(R.bool.paylib__confirmation_hide_toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The literal key must match the one in onSaveInstanceState; the default of false
            // means a first creation sends the removal.
            updateDone = savedInstanceState.getBoolean("STATE_UPDATE_DONE", false);
        }
        // Inject dependencies only when the component is available
        if(AppComponentHolder.getInstance().getComponent() != null) {
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated view, for example after a configuration change, submits the update again
        // only if no answer had come, since detaching the presenter cancels the request.
        String transactionId = getArguments().getString(EXTRA_TRANSACTION_ID);
        WalletUpdate walletUpdate = getArguments().getParcelable(EXTRA_WALLET_UPDATE);
        if (!updateDone) {
            presenter.removeCard(transactionId, walletUpdate);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Hiding the loader is taken to mean the presenter has answered, whether with success or
        // failure, so later views skip the request.
        updateDone = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved here and read back in onCreate, so the flag survives recreation of the fragment.
        outState.putBoolean("STATE_UPDATE_DONE", updateDone);
    }

    @Override
    public void dismiss() {
        // Go back to the card list
        Fragment fragment = CardListFragment.newInstance();
        // The new fragment has not been added anywhere yet, so the tag passed here is null.
        addChildFragment(fragment, fragment.getTag(), false);
    }

    @Override
    public Observable<Void> end() {
        // Each subscriber gets the end button's clicks, so endButton must already be bound by the
        // time the presenter subscribes.
        return RxView.clicks(endButton);
    }

    @Override
    public void showErrorWithAction(String message, Runnable action) {
        // The given action is wired as the popup's negative action, and the message is formatted
        // into the content string.
        PopupModel popupModel = PopupModel.builder()
                .setTitle(getString(R.string.paylib__card_update_err_04_title))
                .setContent(getString(R.string.paylib__card_update_err_04_content, message))
                .setNegativeAction(action)
                .build();
        showPopup(popupModel);
    }

    @Override
    public void showErrorWithRetry(String message, Runnable runnable) {
        // Same shape as showErrorWithAction, but with the generic error title and another content
        // string, and the retry runnable as the negative action.
        PopupModel popupModel = PopupModel.builder()
                .setTitle(getString(R.string.paylib__err_gen_title))
                .setContent(getString(R.string.paylib__card_update_err_05_content, message))
                .setNegativeAction(runnable)
                .build();
        showPopup(popupModel);
    }

    @Override
    public BasePresenter<DeleteCardView> createPresenter() {
        // Returns the presenter field as it stands, which is null if no component was available in
        // onCreate.
        return presenter;
    }

}
