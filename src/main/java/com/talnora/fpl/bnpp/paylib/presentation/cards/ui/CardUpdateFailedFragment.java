/*
 * Screen with a single end button whose clicks lead back to a new card list. Injection in onCreate
 * sets the DismissPresenter before the view exists, and onViewCreated then calls bindDismiss on
 * it. end() exposes the button clicks, and getDismissAction supplies the step that shows a fresh
 * CardListFragment as a child of this fragment.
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
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.DismissPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.DismissView;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class CardUpdateFailedFragment extends BasePresenterFragment<DismissView> implements DismissView {

    /** tag of this fragment */
    public static final String TAG = CardUpdateFailedFragment.class.getSimpleName();

    @Inject
    public DismissPresenter presenter;

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__card_update_end)
    public Button endBtn;

    /**
     * creates a new card update failed fragment
     * @return the fragment
     */
    public static CardUpdateFailedFragment newInstance() {
        return new CardUpdateFailedFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_card_update_failed;
    }

    @Override
    public boolean hasHostProgress() {
        // Uses the same boolean resource as the confirmation screens.
        return getResources().getBoolean(R.bool.paylib__confirmation_hide_toolbar);
    }


    @Override
    public BasePresenter<DismissView> createPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // dependency injection
        if (AppComponentHolder.getInstance().getComponent() != null) {
            // Skipped when no component is held, which leaves presenter unset for createPresenter
            // and onViewCreated.
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs each time a view is created, so a recreated view gets its dismiss binding again.
        presenter.bindDismiss();
    }

    @Override
    public Observable<Void> end() {
        // Emits one item per click of the end button currently bound.
        return RxView.clicks(endBtn);
    }

    @Override
    public Action1<Void> getDismissAction() {
        // Each call shows a fresh CardListFragment as a child of this fragment; the Void value is
        // ignored.
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                final Fragment fragmentToBeDisplayed = CardListFragment.newInstance();
                addChildFragment(fragmentToBeDisplayed, fragmentToBeDisplayed.getTag(), false);
            }
        };
    }
}
