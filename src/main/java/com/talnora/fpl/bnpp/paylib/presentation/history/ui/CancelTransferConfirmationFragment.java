/*
 * Shows the confirmation screen opened after a pending transfer is cancelled, driven by
 * HistoryInitialPresenter through the HistoryInitialView contract. The presenter is injected in
 * onCreate and handed to the base class by createPresenter. The close button's click stream is
 * exposed as the refresh events, and the retry action pops two back-stack entries from the manager
 * that holds this fragment.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.ui;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.HistoryInitialPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.HistoryInitialView;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class CancelTransferConfirmationFragment extends BasePresenterFragment<HistoryInitialView> implements HistoryInitialView {

    public static final String TAG = CancelTransferConfirmationFragment.class.getSimpleName();

    //region Fields

    @Inject
    public HistoryInitialPresenter presenter;

    //endregion

    //region Views

    @BindView(R.id.paylib__cancel_transfer_end)
    public Button closeButton;

    //endregion

    //region Life cycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection is skipped when no component is held, so presenter stays null and
        // createPresenter then gives the base class null.
        if (AppComponentHolder.getInstance().getComponent() != null) {
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
    }

    //endregion

    //region Factory

    public static CancelTransferConfirmationFragment newInstance() {
        return new CancelTransferConfirmationFragment();
    }

    //endregion

    //region BasePresenterFragment

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_cancel_transfer_confirmation;
    }

    @Override
    public BasePresenter<HistoryInitialView> createPresenter() {
        return presenter;
    }

    //endregion

    //region HistoryInitialView

    @Override
    public Observable<Void> getRefreshEvents() {
        // Each subscription gets its own stream of taps on the close button, bound from
        // paylib__cancel_transfer_end.
        return RxView.clicks(closeButton);
    }

    @Override
    public Action1<Void> getRetryAction() {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Each call queues one asynchronous back-stack pop on the manager holding this
                // fragment, so one tap undoes two entries: this confirmation's and the one added
                // before it.
                getFragmentManager().popBackStack();
                getFragmentManager().popBackStack();
            }
        };
    }

    //endregion

}
