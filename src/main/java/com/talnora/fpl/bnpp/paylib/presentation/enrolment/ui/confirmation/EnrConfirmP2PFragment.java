/*
 * Reuses the generic confirmation layout for the P2P variant. onViewCreated relabels the config
 * button, optionally underlines it, stretches the close button to the config button's width, and
 * hides the message and how-it-works texts. Instead of click callbacks, it exposes click streams
 * through the view interface for the presenter, along with dismissAction and showSuccess.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.confirmation;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.R2;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.helper.TextViewStyler;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.confirmation.ConfirmationScreenPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.confirmation.ConfirmationScreenView;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.HomeEnrolledFragment;
import com.talnora.fpl.bnpp.paylib.presentation.settings.ui.SettingsTabsFragment;

import rx.Observable;
import rx.functions.Action1;

public class EnrConfirmP2PFragment extends BasePresenterFragment<ConfirmationScreenView> implements ConfirmationScreenView {
    public static final String TAG = EnrConfirmP2PFragment.class.getSimpleName();

    /** presenter for the enrolment confirmation view */
    public ConfirmationScreenPresenter presenter;

    /* butterknife */
    @BindView(R2.id.closeButton)
    public Button closeButton;
    @BindView(R2.id.paylib_config_button)
    public Button paylibConfigButton;
    @BindView(R2.id.paylib__greetings)
    public TextView greetingsText;
    @BindView(R2.id.messageText)
    public TextView messageText;
    @BindView(R2.id.how_does_it_work)
    public TextView howDoesItWork;

    public static EnrConfirmP2PFragment newInstance() {
        return new EnrConfirmP2PFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection is skipped when there is no component, which leaves presenter null.
        if (AppComponentHolder.getInstance().getComponent() != null) {
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findPaylibFragment().setToolbarTitle(getString(R.string.paylib__toolbar_title_home), true, false);
        // Underlining depends on a boolean resource, so it can vary by build or configuration.
        boolean underline = getResources().getBoolean(R.bool.paylib__enrolment_confirmation_underline_config_btn);

        if (underline) {
            TextViewStyler.applyUnderline(paylibConfigButton);
        }
        paylibConfigButton.setText(getString(R.string.paylib__configure_p2p_paylib_button_text));

        // The cast requires the close button to sit in a RelativeLayout. Aligning both its left
        // and right edges to the config button gives the two buttons the same width and horizontal
        // position.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();


        layoutParams.addRule(RelativeLayout.ALIGN_LEFT, paylibConfigButton.getId());
        layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, paylibConfigButton.getId());

        greetingsText.setText(getString(R.string.paylib__greetings_text_p2p));
        // GONE takes these views out of the layout entirely, so they also free their space.
        messageText.setVisibility(View.GONE);
        howDoesItWork.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_enr_confirm_generic;
    }

    @Override
    public BasePresenter<ConfirmationScreenView> createPresenter() {
        return presenter;
    }

    /**
     * Confirm clicks come from the close button, while onCloseClicks below takes the config
     * button. Each stream emits once per click while subscribed.
     */
    @Override
    public Observable<Void> onConfirmClicks() {
       return RxView.clicks(closeButton);
    }

    @Override
    public Observable<Void> onCloseClicks() {
        return RxView.clicks(paylibConfigButton);
    }

    /**
     * Each call returns a new action that ignores its value and shows SettingsTabsFragment as a
     * child through navigateTo.
     */
    @Override
    public Action1<Void> dismissAction() {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                navigateTo(EnrConfirmP2PFragment.this, SettingsTabsFragment.newInstance(), SettingsTabsFragment.TAG,false);
            }
        };
    }

    @Override
    public void showSuccess() {
        addChildFragment(HomeEnrolledFragment.newInstance(),HomeEnrolledFragment.TAG,false);
    }

    /**
     * Static helper that only calls addChildFragment on the given fragment, which lets the
     * anonymous action in dismissAction reach it.
     */
    public static void navigateTo(EnrConfirmP2PFragment EnrConfirmP2PFragment, Fragment fragment, String tag, boolean backStack) {
        EnrConfirmP2PFragment.addChildFragment(fragment, tag, backStack);
    }
}
