/*
 * Screen that confirms a card update and sends it once. newInstance stores the transaction id and
 * WalletUpdate as arguments. onCreate restores the updateDone flag and injects the presenter.
 * onViewCreated then calls submitCardUpdate unless updateDone is set. The presenter calls back
 * into showLoading/hideLoading and the two error popups. hideLoading sets updateDone, which
 * onSaveInstanceState keeps across recreation. Ending or dismissing the screen adds a
 * CardListFragment as a child.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.R2;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.cards.model.WalletUpdate;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.AddedCardConfirmationPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.DeleteCardView;

import rx.Observable;

public class AddedCardConfirmationFragment extends BasePresenterFragment<DeleteCardView> implements DeleteCardView {

    public static final String TAG = AddedCardConfirmationFragment.class.getSimpleName();

    /**
     * Filled by injection in onCreate and handed to the base class through createPresenter. If the
     * component is null it stays null, and onViewCreated then fails when it submits.
     */
    public AddedCardConfirmationPresenter presenter;

    // whether the update request has already been answered for this fragment
    private boolean updateDone;

    @BindView(R2.id.paylib__card_update_end)
    public Button endButton;

    /**
     * The keys must match the ones onViewCreated reads back.
     */
    public static AddedCardConfirmationFragment newInstance(String transactionId, WalletUpdate walletUpdate) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_TRANSACTION_ID", transactionId);
        bundle.putParcelable("EXTRA_WALLET_UPDATE", walletUpdate);

        AddedCardConfirmationFragment result = new AddedCardConfirmationFragment();
        result.setArguments(bundle);
        return result;
    }

    /**
     * The retry runnable is bound as the popup's negative action.
     */
    @Override
    public void showErrorWithRetry(String code, Runnable retry) {
        PopupModel popup = PopupModel.builder()
                .setTitle(getString(R.string.paylib__err_gen_title))
                .setContent(getString(R.string.paylib__card_update_err_05_content, code))
                .setNegativeAction(retry)
                .build();
        showPopup(popup);
    }

    /**
     * Shown for response code "-98"; the runnable, which dismisses the screen, is bound as the
     * negative action.
     */
    @Override
    public void showErrorWithAction(String code, Runnable dismiss) {
        PopupModel popup = PopupModel.builder()
                .setTitle(getString(R.string.paylib__card_update_err_04_title))
                .setContent(getString(R.string.paylib__card_update_err_04_content, code))
                .setNegativeAction(dismiss)
                .build();
        showPopup(popup);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restoring the flag keeps a recreated fragment from sending an update that was
            // already answered.
            updateDone = savedInstanceState.getBoolean("STATE_UPDATE_DONE", false);
        }
        if (AppComponentHolder.getInstance().getComponent() != null) {
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String transactionId = getArguments().getString("EXTRA_TRANSACTION_ID");
        WalletUpdate update = getArguments().getParcelable("EXTRA_WALLET_UPDATE");
        // A recreated view, for example after a configuration change, sends the update request
        // again only if no answer had come, since detaching the presenter cancels the request.
        if (!updateDone) {
            // This relies on the presenter injected in onCreate, which runs before onViewCreated.
            presenter.submitCardUpdate(transactionId, update);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The presenter calls hideLoading on both success and error, so an error answer also
        // counts as done and is not resent after recreation.
        updateDone = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("STATE_UPDATE_DONE", updateDone);
    }

    @Override
    public void dismiss() {
        // A fragment that has not been added yet has a null tag, so the card list is added as a
        // child with no tag.
        Fragment fragment = CardListFragment.newInstance();
        addChildFragment(fragment, fragment.getTag(), false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_card_update_confirmation;
    }

    @Override
    public boolean hasHostProgress() {
        // The answer comes from a boolean resource, so it can differ by resource qualifier.
        return getResources().getBoolean(R.bool.paylib__confirmation_hide_toolbar);
    }

    @Override
    public BasePresenter<DeleteCardView> createPresenter() {
        return presenter;
    }

    @Override
    public Observable<Void> end() {
        // attachView subscribes to these clicks to dismiss, so endButton must already be bound
        // when the presenter attaches.
        return RxView.clicks(endButton);
    }


}
