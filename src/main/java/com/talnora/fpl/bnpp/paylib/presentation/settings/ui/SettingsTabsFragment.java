/*
 * Builds the settings screen as a tabbed pager whose set of tabs depends on whether P2P transfers
 * are allowed. The constructor reads the settings and the analytics listener from PaylibManager.
 * onCreate reads the requested initial tab and injects the presenter, and onViewCreated asks the
 * presenter to load eligibility. setEligible, called once eligibility is known, assigns the tab
 * indices, rebuilds the tabs and selects one; until then every index is -1 and the pager adapter
 * maps no position to a fragment. The same indices drive both getItem and the tab-selection
 * tracking listener.
 */
package com.talnora.fpl.bnpp.paylib.presentation.settings.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BaseTabFragment;
import com.talnora.fpl.bnpp.paylib.presentation.base.TrackedPagerAdapter;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.CardListFragment;
import com.talnora.fpl.bnpp.paylib.presentation.identity.ui.IdentityHomeFragment;
import com.talnora.fpl.bnpp.paylib.presentation.settings.presenter.SettingsPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.settings.presenter.SettingsView;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Container for the settings screen.
 * Three (or two) tabs: [P2P transfers /] Cards / Identity
 */
public class SettingsTabsFragment extends BaseTabFragment implements SettingsView {

    public static final String TAG = SettingsTabsFragment.class.getSimpleName();

    @Inject
    public SettingsPresenter presenter;

    public boolean p2pEnabled = false; // True if P2P tab is enabled

    public int p2pTabIndex = -1; // Index of the P2P tab if enabled

    public int cardsTabIndex = -1; // Index of cards tab

    public int identityTabIndex = -1; // Index of identity tab

    public String currentItem = ""; // Tag of the tab to select first

    public final PaylibSettings config;

    /**
     * True when settings exist and report enabled; it then hides the tab bar and limits the pager
     * to a single page.
     */
    public final boolean tabsHidden;

    public FragmentListener analytics;

    public static SettingsTabsFragment newInstance() {
        return new SettingsTabsFragment();
    }

    /**
     * Settings and listener are read once, at construction, so later changes in PaylibManager do
     * not reach this instance.
     */
    public SettingsTabsFragment() {
        config = PaylibManager.getInstance().getSettings();
        tabsHidden = config != null && config.getEnabled();
        analytics = PaylibManager.getInstance().getFragmentListener();
    }

    @Override
    public BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    public PagerAdapter createAdapter() {
        // The adapter keeps the p2pEnabled value seen at this moment; a later change to p2pEnabled
        // does not update showP2pTab.
        return new SettingsPagerAdapter(getChildFragmentManager(), p2pEnabled);
    }

    @Override
    public void setupView(View root, Bundle savedInstanceState) {
        super.setupView(root, savedInstanceState);
        findPaylibFragment().showTitleWithLogo(getString(R.string.paylib__toolbar_title_settings_paylib), true);
        if (analytics != null) {
            analytics.onAction("Paiement/paylib/parametres");
        }
    }

    @Override
    public List<TabLayout.Tab> createTabs() {
        List<TabLayout.Tab> tabs = new ArrayList<>();

        // When tabs are hidden the returned list is empty, yet the adapter still reports one page.
        if (tabsHidden) {
            tabLayout.setVisibility(View.GONE);
        } else {
            if (p2pEnabled) {
                tabs.add(tabLayout.newTab().setText(R.string.paylib__toolbar_title_settings_p2p));
            }
            tabs.add(tabLayout.newTab().setText(R.string.paylib__toolbar_title_cards));

            tabs.add(tabLayout.newTab().setText(R.string.paylib__toolbar_title_identity));
        }

        return tabs;
    }

    public final class SettingsPagerAdapter extends TrackedPagerAdapter {

        public boolean showP2pTab;

        public SettingsPagerAdapter(FragmentManager fm, boolean showP2pTab) {
            super(fm);
            this.showP2pTab = showP2pTab;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;

            // Positions that match no assigned index yield null, which is the case for every
            // position before setEligible runs. Example with tabs hidden and not eligible:
            // cardsTabIndex is 0 and getCount is 1, so the only page is CardListFragment.
            if (position == p2pTabIndex && showP2pTab) {
                fragment = PaylibSettingsP2pFragment.newInstance();
            } else if (position == cardsTabIndex) {
                fragment = CardListFragment.newInstance();
            } else if (position == identityTabIndex) {
                fragment = IdentityHomeFragment.newInstance();
            }
            return fragment;
        }

        @Override
        public int getCount() {
            if (tabsHidden) {
                return 1;
            }
            if (showP2pTab) {
                return 3;
            }
            return 2;
        }
    }

    public static SettingsTabsFragment newInstanceWithItem(String currentItem) {
        Bundle args = new Bundle();
        args.putString("ARG_CURRENT_ITEM", currentItem);
        SettingsTabsFragment fragment = new SettingsTabsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A P2P tag while P2P is disabled selects nothing here; any other unmatched tag, including the
     * empty default, selects position 0.
     */
    public final void selectInitialTab() {
        if (currentItem.equals(IdentityHomeFragment.TAG)) {
            selectTab(identityTabIndex);
        } else if (currentItem.equals(CardListFragment.TAG)) {
            selectTab(cardsTabIndex);
        } else if (currentItem.equals(PaylibSettingsP2pFragment.TAG)) {
            if (p2pEnabled) {
                selectTab(p2pTabIndex);
            }
        } else {
            selectTab(0);
        }
    }

    /**
     * Called once eligibility is known
     */
    @Override
    public void setEligible(boolean eligible) {
        p2pEnabled = eligible;

        // When not eligible, p2pTabIndex keeps its previous value, possibly 0; the p2pEnabled and
        // showP2pTab guards, not the index, stop the P2P branch from matching.
        if (eligible) {
            p2pTabIndex = 0;
            cardsTabIndex = 1;
            identityTabIndex = 2;
        } else {
            cardsTabIndex = 0;
            identityTabIndex = 1;
        }
        setupTabs();
        // With no current tab (-1), the requested initial tab is chosen; otherwise the tab that
        // was current is selected again after the rebuild.
        if (currentTab == -1) {
            selectInitialTab();
        } else {
            selectTab(currentTab);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Bundle.getString with a default also returns "" when the stored value is null, so
            // currentItem never becomes null.
            currentItem = getArguments().getString("ARG_CURRENT_ITEM", "");
        }

        // Injection happens only when a component exists; otherwise the presenter has to be set
        // some other way, such as through SettingsTabsFragmentBinder.
        if (AppComponentHolder.getInstance().getComponent() != null) {
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.loadEligibility();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tracks by position using the same indices as the adapter; the p2pEnabled check
                // stops a stale p2pTabIndex from being reported as transfers.
                if (tab.getPosition() == p2pTabIndex && p2pEnabled) {
                    presenter.trackTransfers();
                } else if (tab.getPosition() == cardsTabIndex) {
                    presenter.trackManageCards();
                } else if (tab.getPosition() == identityTabIndex) {
                    presenter.trackCredentialsHome();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
