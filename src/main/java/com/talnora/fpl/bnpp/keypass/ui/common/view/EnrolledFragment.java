/*
 * Shows the home screen of an enrolled single account: a status badge, menu items for pending
 * transaction, history, deactivation and FAQ, and a link about changing mobile. createPresenter
 * returns presenter2, which this class never assigns, and onCreate runs the component's inject for
 * this fragment before the view exists. onViewCreated reports HOME_ENROLLED, fills the
 * pending-transaction label from the arguments, and colours the icons and status badge by product
 * type. Each click handler reports a screen where it has one and passes the fragment's arguments
 * to an abstract open method, so subclasses decide where each item leads.
 */
package com.talnora.fpl.bnpp.keypass.ui.common.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow;
import com.talnora.fpl.bnpp.keypass.interfaces.ProductTypeProvider.ProductType;
import com.talnora.fpl.bnpp.keypass.obfuscated.BasePresenter;
import com.talnora.fpl.bnpp.keypass.obfuscated.EnrolledPresenter;
import com.talnora.fpl.bnpp.keypass.obfuscated.EnrolledView;
import com.talnora.fpl.bnpp.keypass.ui.base.PresenterFragment;
import com.talnora.fpl.bnpp.keypass.ui.views.ItemMenuView;

import kotlin.Triple;

/**
 * Enrolled home fragment after the end of Activation flow single account
 *
 */
public abstract class EnrolledFragment extends PresenterFragment<EnrolledView> implements EnrolledView {
    /**
     * Simple class name, returned as the instance tag.
     */
    public static final String TAG = EnrolledFragment.class.getSimpleName();

    @BindView(R.id.cdStatus)
    public TextView cdStatus;

    @BindView(R.id.waitProgressBar)
    public View waitProgressBar;

    @BindView(R.id.pendingTransactionItem)
    public ItemMenuView pendingTransactionItem;

    @BindView(R.id.history)
    public ItemMenuView history;

    @BindView(R.id.deEnroll)
    public ItemMenuView deEnroll;

    @BindView(R.id.profileFaq)
    public ItemMenuView profileFaq;

    @BindView(R.id.labelMobileChange)
    public TextView labelMobileChange;

    /**
     * Not assigned in this class; createPresenter returns it, so it must be non-null before
     * onViewCreated.
     */
    public EnrolledPresenter presenter2;

    @Override
    public BasePresenter<EnrolledView> createPresenter() {
        return presenter2;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.enrolled_fragment_;
    }

    @Override
    public String getInstanceTag() {
        return TAG;
    }

    @OnClick(R.id.deEnroll)
    public void deEnrollClicked() {
        // The event is reported before the abstract openDeactivation navigates.
        trackEvent(EnrolmentFlow.AppScreen.HOME_ENROLLED_DEACTIVATE_BUTTON);
        openDeactivation();
    }

    public abstract void openDeactivation();

    @OnClick(R.id.history)
    public void historyClicked() {
        // History and the pending transaction report no screen event, unlike the other items.
        openHistory(getArguments());
    }

    @OnClick(R.id.pendingTransactionItem)
    public void pendingTransactionClicked() {
        openPendingTransaction(getArguments());
    }

    @OnClick(R.id.profileFaq)
    public void faqClicked() {
        trackEvent(EnrolmentFlow.AppScreen.HOME_ENROLLED_INFOS_HELP_BUTTON);
        openFaq(getArguments());
    }

    @OnClick(R.id.labelMobileChange)
    public void navigateToHelpMobileChangeFragment() {
        trackEvent(EnrolmentFlow.AppScreen.INFOS_CHANGE_MOBILE_SCREEN);
        openMobileChangeHelp(getArguments());
    }

    public abstract void openPendingTransaction(Bundle arguments);

    public abstract void openHistory(Bundle arguments);

    public abstract void openFaq(Bundle arguments);

    public abstract void openMobileChangeHelp(Bundle arguments);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependency injection
        KeypassManager.getInstance().getComponent().inject(this);
    }

    // Get title
    @Override
    public int getTitle() {
        // A positive value, so PresenterFragment.onCreateView passes it to the transaction
        // listener.
        return R.string.title_enrolled;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (KeypassManager.getInstance().getValidationListener() != null) {
            // This is the same report trackEvent(HOME_ENROLLED) would send.
            KeypassManager.getInstance().getValidationListener().onActivationInfo(EnrolmentFlow.AppScreen.HOME_ENROLLED);
        }
        // The progress bar is hidden as soon as the view exists.
        waitProgressBar.setVisibility(View.GONE);

        // If a pending transaction is available :
        if (getArguments() != null && getArguments().getString("PENDING_TRANSACTION") != null) {
            String pendingTransaction = getArguments().getString("PENDING_TRANSACTION");
            String pendingTransactionLabel = getString(R.string.label_item_menu_enrolled, pendingTransaction);
            pendingTransactionItem.setTextLabel(pendingTransactionLabel);
        }

        // Set link label to "change your mobile"
        labelMobileChange.setText(
                HtmlCompat.fromHtml(getString(R.string.enrolled_status_message), HtmlCompat.FROM_HTML_MODE_LEGACY)
        );

        // Get colors
        Triple<Integer, Integer, Integer> colors = getButtonColors();
        // Only the first colour, the background colour, is used, and it tints all four item icons;
        // the mobile-change label is not tinted.
        pendingTransactionItem.setIconColor(colors.getFirst());
        history.setIconColor(colors.getFirst());
        deEnroll.setIconColor(colors.getFirst());
        profileFaq.setIconColor(colors.getFirst());

        // Status
        int backgroundRes;
        ProductType productType = getAccountType();
        // Unlike AppFragment's switches, this one does not list PART, which takes the default
        // branch together with unknown types.
        switch (productType) {
            case PRO:
                backgroundRes = R.drawable.background_pro;
                break;
            case BPF:
                backgroundRes = R.drawable.background_bpf;
                break;
            default:
                backgroundRes = R.drawable.background_part;
                break;
        }
        cdStatus.setBackground(ContextCompat.getDrawable(getContext(), backgroundRes));
    }
}
