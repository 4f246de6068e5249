/*
 * Identity home screen built around an injected EligibilityPresenter. It shows the user's details
 * and exposes click streams for its three tappable views. It also offers navigation callbacks: to
 * the password fragment, to the mail update fragment, back one step in the parent, and out to the
 * host app through PaylibManager's FragmentListener. Every screen this fragment pushes is
 * back-stacked.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import javax.inject.Inject;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.helper.TextViewStyler;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.EligibilityPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.EligibilityView;
import com.talnora.fpl.bnpp.paylib.presentation.utils.AccountNameFormatter;

import java.util.Locale;

public class IdentityHomeFragment extends BasePresenterFragment<EligibilityView> implements EligibilityView {

    public static final String TAG = IdentityHomeFragment.class.getSimpleName();

    @BindView(R.id.identity_home_name)
    public TextView nameTV;
    @BindView(R.id.identity_home_mail)
    public TextView mailTV;
    @BindView(R.id.identity_home_mail_update)
    public Button mailUpdateBtn;
    @BindView(R.id.identity_home_password_init)
    public Button passwordInitBtn;
    @BindView(R.id.identity_home_telephone)
    public TextView telephoneTV;
    @BindView(R.id.identity_home_telephone_wrong)
    public TextView wrongNumber;

    @Inject
    public EligibilityPresenter presenter;

    public static IdentityHomeFragment newInstance() {
        return new IdentityHomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppComponentHolder.getInstance().getComponent() != null)
            AppComponentHolder.getInstance().getComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Styling is reapplied each time the view is created, since a recreated view is a new
        // TextView.
        TextViewStyler.applyUnderline(wrongNumber);
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_identity_home;
    }

    @Override
    public BasePresenter<EligibilityView> createPresenter() {
        return presenter;
    }

    @Override
    public void showEligibility(EligibilityResponse eligibilityResponse) {
        // Pushes the password fragment with the eligibility response and a back-stack entry, so
        // back returns to this home page.
        addChildFragment(IdentityPasswordFragment.newInstance(eligibilityResponse), IdentityPasswordFragment.TAG, true);
    }

    @Override
    public void showUser(EligibilityResponse.User user) {
        // The formatted account name is uppercased with French locale rules.
        nameTV.setText(AccountNameFormatter.formatAccountName(getContext(), user).toUpperCase(Locale.FRANCE));
        // mailTV shows the user's phone and telephoneTV shows the user's title.
        mailTV.setText(user.getPhone());
        telephoneTV.setText(user.getTitle());
    }

    @Override
    public rx.Observable<Void> continueClicks() {
        // Emits on clicks of the mail update button.
        return com.jakewharton.rxbinding.view.RxView.clicks(mailUpdateBtn);
    }

    @Override
    public rx.Observable<Void> retryClicks() {
        // Emits on clicks of the password init button.
        return com.jakewharton.rxbinding.view.RxView.clicks(passwordInitBtn);
    }

    @Override
    public void navigateNext() {
        // Opens the mail update screen with a back-stack entry.
        addChildFragment(IdentityMailUpdateFragment.newInstance(), IdentityMailUpdateFragment.TAG, true);
    }

    @Override
    public void showRetry() {
        // Pops the top entry of the parent fragment's child back stack; this needs a parent
        // fragment, or getParentFragment returns null.
        getParentFragment().getChildFragmentManager().popBackStack();
    }

    @Override
    public rx.Observable<Void> backClicks() {
        // Emits on taps of the underlined wrong-number text.
        return com.jakewharton.rxbinding.view.RxView.clicks(wrongNumber);
    }

    @Override
    public rx.functions.Action1<Void> dismissAction() {
        return new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                final FragmentListener fragmentListener = PaylibManager.getInstance().getFragmentListener();
                if (fragmentListener != null) {
                    fragmentListener.onNavigate(108, new Bundle());
                }
                timber.log.Timber.d("navigateToChangeNumber");
            }
        };
    }
}
