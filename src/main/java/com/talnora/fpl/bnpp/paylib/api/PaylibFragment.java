/*
 * Hosts one child screen in R.id.paylib__host_content and picks it from the integer "nav_tag"
 * argument, with an optional "payload" Bundle carrying a validation result and screen data.
 * newInstance stores both arguments, and setupView reads them, wires the toolbar's navigation
 * button and commits the chosen child. Child screens then shape the shared toolbar through
 * configureToolbar and its wrappers, which also set the handlesBack flag the navigation click
 * reads. The flag decides whether a click goes to the injected listener or to the activity's back
 * handling. Views come from PaylibFragment_ViewBinding, and onCreate requests injection when an
 * application component exists.
 */
package com.talnora.fpl.bnpp.paylib.api;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import dagger.Lazy;
import timber.log.Timber;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.presentation.base.BaseFragment;
import com.talnora.fpl.bnpp.paylib.presentation.base.PaylibHost;
import com.talnora.fpl.bnpp.paylib.presentation.cards.model.WalletUpdate;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.AddedCardConfirmationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.CardListFragment;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.CardRenamingConfirmationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.CardUpdateFailedFragment;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.FavoriteCardConfirmationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.RemovedCardConfirmationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.design.DesignFragment;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.email.EnrolmentEmailPaylibFragment;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.failure.EnrolmentFailedFragment;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.installation.EnrolmentInstallationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.HomeEligibilityFragment;
import com.talnora.fpl.bnpp.paylib.presentation.identity.ui.IdentityEmailConfirmationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.identity.ui.IdentityEmailKeypassFailedFragment;
import com.talnora.fpl.bnpp.paylib.presentation.identity.ui.IdentityHomeFragment;
import com.talnora.fpl.bnpp.paylib.presentation.identity.ui.IdentityPasswordConfirmationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.identity.ui.IdentityPasswordKeypassFailedFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.TransferConfirmationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.TransferFailedFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.NavigationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.settings.ui.SettingsTabsFragment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

/**
 * As PaylibHost, it hides the toolbar while a host progress state is shown and shows it again
 * afterwards.
 */
public class PaylibFragment extends BaseFragment implements PaylibHost {

    // Navigation tags for which the service is refreshed before navigating.
    public static final HashSet<Integer> filterTags = new HashSet<>(Arrays.asList(5, 6, 0));
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__host_toolbar)
    public Toolbar toolbar;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__host_logo)
    public ImageView logo;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__host_title)
    public TextView title;
    /**
     * Resolved only when the navigation button is clicked while handlesBack is true; a null result
     * from get() is tolerated and the click is then ignored.
     */
    public Lazy<FragmentListener> presenterProvider;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__host_filter_container)
    public View filterContainer;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__host_filter_active)
    public View filterActive;
    /**
     * Refreshed in setupView for tags 0, 5 and 6 before the child screen is built, so it must be
     * set by then for those tags.
     */
    public EligibilityService filterService;
    /**
     * Written only by configureToolbar and true only for icon type 2, the reorder icon.
     */
    public boolean handlesBack;

    public PaylibFragment() {
        super();
        this.handlesBack = false;
    }

    /**
     * The payload may be null, but tags 1, 2, 11, 14 and 15 throw in setupView without it; e.g.
     * newInstance(0, null) opens the home eligibility screen.
     */
    public static PaylibFragment newInstance(int tag, Bundle initialPayload) {
        final PaylibFragment fragment = new PaylibFragment();
        final Bundle args = new Bundle();
        args.putBundle("payload", initialPayload);
        args.putInt("nav_tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupView(View container, Bundle savedInstances) {
        // handlesBack is read at click time, so a later configureToolbar call changes where the
        // click goes without re-registering this listener.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isBackHandled(PaylibFragment.this)) {
                    final FragmentListener handler = presenterProvider.get();
                    if (handler != null) {
                        // 105: back navigation handled by the listener
                        handler.onNavigate(105, null);
                    }
                } else {
                    getActivity().onBackPressed();
                }
            }
        });

        // Bundle.getInt returns 0 when the key is absent, so missing arguments fall through to the
        // home eligibility case.
        final int tag = getArguments().getInt("nav_tag");
        final Bundle args = getArguments().getBundle("payload");
        Timber.d("Navigation payload present: %b", args != null);
        BaseFragment fragment;
        String fragmentTag;

        // Runs on every setupView, including recreation, when no new child is committed.
        if(filterTags.contains(tag))
        {
            filterService.refresh();
        }

        // Each case picks a child fragment and the tag it is registered under; tags 1, 2, 11, 14
        // and 15 choose a success or failure screen from the payload's validation result.
        switch (tag) {
            case 0:
                fragment = HomeEligibilityFragment.newInstance(false);
                fragmentTag = HomeEligibilityFragment.TAG;
                break;
            case 1:
                if (args == null) {
                    throw new IllegalArgumentException(String.format(Locale.US,
                            "Payload required for tag %d", tag));
                }
                // Only the exact string "KEY_PAYLIB_VALIDATION_OK" counts as success; null or any
                // other value opens the failure screen, which receives that value as passed.
                String result = args.getString("KEY_PAYLIB_VALIDATION");
                if (result != null && result.equals("KEY_PAYLIB_VALIDATION_OK")) {
                    fragment = EnrolmentInstallationFragment.newInstance(args);
                    fragmentTag = EnrolmentInstallationFragment.TAG;
                } else {
                    fragment = EnrolmentFailedFragment.newInstance(false, result);
                    fragmentTag = EnrolmentFailedFragment.TAG;
                }
                break;
            case 2:
                // Reads the same "payload" Bundle as args, so the check matches the one in cases 1
                // and 11.
                final Bundle bundle = getArguments().getBundle("payload");
                if (bundle == null) {
                    throw new IllegalArgumentException(String.format(Locale.US,
                            "Payload required for tag %d", tag));
                }

                result = bundle.getString("KEY_PAYLIB_VALIDATION");
                if (result != null && result.equals("KEY_PAYLIB_VALIDATION_OK")) {
                    // transactionId and PAYLIB_PASSWORD are passed as found, including null when a
                    // key is absent.
                    fragment = IdentityPasswordConfirmationFragment.newInstance(
                            bundle.getString("transactionId"),
                            bundle.getString("PAYLIB_PASSWORD"));
                    fragmentTag = IdentityPasswordConfirmationFragment.TAG;
                } else {
                    fragment = IdentityPasswordKeypassFailedFragment.newInstance();
                    fragmentTag = IdentityPasswordKeypassFailedFragment.TAG;
                }
                break;
            // Tags 5 and 6 open the same settings tabs and differ only in the initially selected
            // item: the card list or the identity home.
            case 5:
                fragment = SettingsTabsFragment
                        .newInstanceWithItem(CardListFragment.TAG);
                fragmentTag = SettingsTabsFragment.TAG;
                break;
            case 6:
                fragment = SettingsTabsFragment.newInstanceWithItem(IdentityHomeFragment.TAG);
                fragmentTag = SettingsTabsFragment.TAG;
                break;
            case 8:
                // Same screen as tag 0, with the flag passed as true instead of false.
                fragment = HomeEligibilityFragment.newInstance(true);
                fragmentTag = HomeEligibilityFragment.TAG;
                break;
            case 10:
                fragment = SettingsTabsFragment.newInstance();
                fragmentTag = SettingsTabsFragment.TAG;
                break;
            case 11:
                if (args == null) {
                    throw new IllegalArgumentException(String.format(Locale.US,
                            "Payload required for tag %d", tag));
                }
                result = args.getString("KEY_PAYLIB_VALIDATION");
                if (result != null && result.equals("KEY_PAYLIB_VALIDATION_OK")) {
                    fragment = TransferConfirmationFragment.newInstance(args);
                    fragmentTag = TransferConfirmationFragment.TAG;
                } else {
                    fragment = TransferFailedFragment.newInstance();
                    fragmentTag = TransferFailedFragment.TAG;
                }
                break;
            case 12:
                // Tags 12 and 13 share NavigationFragment and pass 0 or 1 respectively.
                fragment = NavigationFragment.newInstance(0);
                fragmentTag = NavigationFragment.TAG;
                break;
            case 13:
                fragment = NavigationFragment.newInstance(1);
                fragmentTag = NavigationFragment.TAG;
                break;
            case 14:
                final Bundle payload = getArguments().getBundle("payload");
                if (payload == null) {
                    throw new IllegalArgumentException(String.format(Locale.US,
                            "Payload required for tag %d", tag));
                }

                result = payload.getString("KEY_PAYLIB_VALIDATION");
                if (result != null && result.equals("KEY_PAYLIB_VALIDATION_OK")) {
                    fragment = IdentityEmailConfirmationFragment
                            .newInstance(payload.getString("transactionId"), payload.getString("PAYLIB_EMAIL"));
                    fragmentTag = IdentityEmailConfirmationFragment.TAG;
                } else {
                    fragment = IdentityEmailKeypassFailedFragment.newInstance();
                    fragmentTag = IdentityEmailKeypassFailedFragment.TAG;
                }
                break;
            case 15:
                final Bundle updatePayload = getArguments().getBundle("payload");
                if (updatePayload == null) {
                    throw new IllegalArgumentException(String.format(Locale.US,
                            "Payload required for tag %d", tag));
                }

                result = updatePayload.getString("KEY_PAYLIB_VALIDATION");
                if (result != null && result.equals("KEY_PAYLIB_VALIDATION_OK")) {
                    final String transactionId = updatePayload.getString("transactionId");
                    final WalletUpdate update = updatePayload.getParcelable("PAYLIB_CARD_UPDATE");

                    // The parcelled update's type selects which confirmation screen shows the
                    // change, and all four receive the same transactionId and update.
                    switch (update.getType()) {
                        case RENAME:
                            fragment = CardRenamingConfirmationFragment
                                    .newInstance(transactionId, update);
                            fragmentTag = CardRenamingConfirmationFragment.TAG;
                            break;
                        case ADD_IN_WALLET:
                            fragment = AddedCardConfirmationFragment
                                    .newInstance(transactionId, update);
                            fragmentTag = AddedCardConfirmationFragment.TAG;
                            break;
                        case REMOVE_FROM_WALLET:
                            fragment = RemovedCardConfirmationFragment.newInstance(transactionId,
                                    update);
                            fragmentTag = RemovedCardConfirmationFragment.TAG;
                            break;
                        case FAVORITE:
                            fragment = FavoriteCardConfirmationFragment
                                    .newInstance(transactionId, update);
                            fragmentTag = FavoriteCardConfirmationFragment.TAG;
                            break;
                        default:
                            // Reached for any other type value, so adding a WalletUpdate type
                            // needs a case here.
                            throw new IllegalStateException("Update type must be a WalletUpdate.Type");
                    }
                } else {
                    fragment = CardUpdateFailedFragment.newInstance();
                    fragmentTag = CardUpdateFailedFragment.TAG;
                }
                break;
            case 99:
                fragment = DesignFragment.newInstance();
                fragmentTag = DesignFragment.TAG;
                break;
            default:
                // Tags 3, 4, 7, 9 and every value not listed above end here.
                throw new IllegalArgumentException(String.format(Locale.US,
                        "Unknown navigation tag %d", tag));
        }

        Timber.d("switching to fragment %s with navigation tag %d", fragmentTag, tag);
        // On recreation the child fragment manager restores the previous child itself, so the new
        // instance is only committed on first creation.
        if (savedInstances == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.paylib__host_content, fragment, fragmentTag)
                    .commit();
        }
    }

    /**
     * The enrolment email screen takes precedence: it always shows its cancel dialog even if the
     * back stack has entries; false means nothing here consumed the back press.
     */
    public boolean handleBackPressed() {
        final FragmentManager manager = getChildFragmentManager();
        Fragment fragment = manager.findFragmentById(R.id.paylib__host_content);
        if (fragment instanceof EnrolmentEmailPaylibFragment) {
            ((EnrolmentEmailPaylibFragment) fragment).showCancelDialog();
            return true;
        } else if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
            return true;
        }
        return false;
    }

    /**
     * Each call resets the filter views and handlesBack, so a screen wanting the filter must call
     * setFilterClickListener afterwards; icon types map as 1 back, 2 reorder with listener
     * handling, 3 cross, anything else no icon.
     */
    public void configureToolbar(String title, boolean showLogo, int iconType) {
        this.title.setText(title);
        logo.setVisibility(showLogo ? View.VISIBLE : View.GONE);
        filterContainer.setVisibility(View.GONE);
        filterActive.setVisibility(View.GONE);
        handlesBack = false;
        switch (iconType) {
            case 3: {
                toolbar.setNavigationIcon(R.drawable.paylib__ic_cross_white);
                break;
            }
            case 1: {
                toolbar.setNavigationIcon(R.drawable.paylib__ic_back);
                break;
            }
            case 2: {
                toolbar.setNavigationIcon(R.drawable.paylib__ic_reorder);
                handlesBack = true;
                break;
            }
            default: {
                toolbar.setNavigationIcon(null);
            }
        }
    }

    // Whether the toolbar navigation button is handled by the listener instead of the activity.
    public static boolean isBackHandled(PaylibFragment fragment) {
        return fragment.handlesBack;
    }

    /**
     * The white argument is used as the logo flag, e.g. showTitleWithLogo("Cards", true) becomes
     * configureToolbar("Cards", true, 1): logo shown with a back icon.
     */
    public void showTitleWithLogo(String title, boolean white) {
        setToolbarTitle(title, white, true);
    }

    /**
     * navAbort true selects icon type 1 (back) and false selects 0 (no icon); neither sets
     * handlesBack.
     */
    public void setToolbarTitle(String title, boolean logo, boolean navAbort) {
        configureToolbar(title, logo, navAbort ? 1 : 0);
    }

    /**
     * Title only, no logo, with the back icon via navAbort true.
     */
    public void showTitle(String title) {
        setToolbarTitle(title, false, true);
    }

    @Override
    public void hideHostProgress() {
        toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_host;
    }

    @Override
    public void showHostProgress() {
        toolbar.setVisibility(View.GONE);
    }

    /**
     * The container is hidden by every configureToolbar call, so this must run after the screen's
     * toolbar setup.
     */
    public void setFilterClickListener(View.OnClickListener listener) {
        filterContainer.setVisibility(View.VISIBLE);
        filterContainer.setOnClickListener(listener);
    }

    /**
     * Only toggles the active marker; configureToolbar also hides it.
     */
    public void setFilterActive(boolean isActive) {
        filterActive.setVisibility(isActive ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a component no injection happens here, leaving presenterProvider and
        // filterService unset by this method.
        if(AppComponentHolder.getInstance().getComponent() != null)
            AppComponentHolder.getInstance().getComponent().inject(this);
    }

}
