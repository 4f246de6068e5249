/*
 * Shows a confirmation screen whose one button leads on to the enrolled home screen. A
 * ContactsAccessPresenter is injected in onCreate and handed to the base class through
 * createPresenter. Through the ContactsAccessView interface the fragment exposes the button's
 * throttled clicks as an Observable and, separately, an Action1 that adds HomeEnrolledFragment as
 * a child, so the two can be wired together outside this class.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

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
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.HomeEnrolledFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.ContactsAccessPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.ContactsAccessView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ValidationFavoriteBankFragment extends BasePresenterFragment<ContactsAccessView> implements ContactsAccessView {
    public static final String TAG = ValidationFavoriteBankFragment.class.getSimpleName();

    /**
     * Bound by ValidationFavoriteBankFragment_ViewBinding and set back to null on unbind, so it
     * can only be used between those two calls.
     */
    @BindView(R.id.paylib__validation_favorite_bank_close)
    public Button validateButton;

    public ContactsAccessPresenter presenter;

    public static ValidationFavoriteBankFragment newInstance() {
        return new ValidationFavoriteBankFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection is skipped when no component exists, which leaves presenter null.
        if (AppComponentHolder.getInstance().getComponent() != null) {
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_validation_favorite_bank;
    }

    @Override
    public BasePresenter<ContactsAccessView> createPresenter() {
        return presenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public rx.Observable<Void> accessClicks() {
        // Each call builds a new Observable on the current button; throttleFirst passes the first
        // click and drops the rest for 3 seconds, so clicks at 0 s, 1 s and 3.5 s give two events.
        return RxView
                .clicks(validateButton)
                .throttleFirst(3000L, TimeUnit.MILLISECONDS);
    }

    @Override
    public Action1<Void> accessAction() {
        // Returns a new Action1 on each call; its Void argument is ignored, and every invocation
        // adds another HomeEnrolledFragment child.
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Fragment fragment = HomeEnrolledFragment.newInstance();
                addChildFragment(fragment, fragment.getTag(), false);
            }
        };
    }
}
