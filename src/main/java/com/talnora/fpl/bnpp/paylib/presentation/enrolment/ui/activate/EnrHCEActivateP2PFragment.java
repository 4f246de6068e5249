/*
 * A presenter-backed fragment whose view gives the presenter two event streams: one event per
 * resume of the fragment, and clicks on a button it adds to the layout. The presenter is injected
 * in onCreate when the app component exists and is handed to the base class through
 * createPresenter. The resume handler sets the toolbar of the enclosing paylib fragment. A
 * successful activation adds the confirmation fragment as a child.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.activate;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jakewharton.rxbinding.view.RxView;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.activate.ActivatePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.activate.ActivateView;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.confirmation.EnrConfirmP2PFragment;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * Offers a user enrolled for contactless payment only to activate P2P transfers too. The layout is
 * an empty column: the activation button is added here.
 */
public class EnrHCEActivateP2PFragment extends BasePresenterFragment<ActivateView> implements ActivateView {

    public static final String TAG = EnrHCEActivateP2PFragment.class.getSimpleName();

    public ActivatePresenter presenter;

    public Button activateButton;

    /**
     * A PublishSubject delivers only to current subscribers, so a resume emitted before the
     * presenter subscribes is not replayed.
     */
    public final PublishSubject<Void> resumes = PublishSubject.create();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no component, injection is skipped and presenter stays null, which createPresenter
        // then returns.
        if (AppComponentHolder.getInstance().getComponent() != null) {
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_enr_hce_to_p2p;
    }

    @Override
    public void setupView(View v, Bundle savedInstanceState) {
        super.setupView(v, savedInstanceState);
        // The button is created in code because the layout has none; activateClicks depends on it
        // existing.
        activateButton = new Button(getContext());
        activateButton.setId(R.id.paylib__activate_p2p);
        activateButton.setText(R.string.paylib__onboarding_activate_p2p);
        ((LinearLayout) v).addView(activateButton);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Void has no instances, so null is the only value that can be emitted; it fires after the
        // base class has resumed.
        resumes.onNext(null);
    }

    @Override
    public BasePresenter<ActivateView> createPresenter() {
        return presenter;
    }

    @Override
    public Observable<Void> resumeSignals() {
        return resumes;
    }

    @Override
    public Action1<Void> resumeHandler() {
        return new Action1<Void>() {
            @Override
            public void call(Void ignored) {
                // When the fragment is not inside a paylib fragment the lookup gives null and the
                // toolbar is left unchanged.
                if (findPaylibFragment() != null) {
                    findPaylibFragment().configureToolbar(getString(R.string.paylib__toolbar_title_home), true, 1);
                }
            }
        };
    }

    @Override
    public Observable<Void> activateClicks() {
        // Valid only after setupView has created the button; calling it earlier passes a null view
        // to RxView.clicks.
        return RxView.clicks(activateButton);
    }

    @Override
    public void showActivationSuccess() {
        addChildFragment(EnrConfirmP2PFragment.newInstance(), EnrConfirmP2PFragment.TAG, false);
    }
}
