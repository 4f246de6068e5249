/*
 * Shows account and card tabs in a ViewPager inside a ViewFlipper. The factory methods set
 * argument flags and onViewCreated reads them. onStart puts the fragment into the injected view
 * holder and may start the loader. Results return through showAccountTabs, which builds the pager
 * adapter and flips to the content, or through showError. onStop clears the holder and marks the
 * fragment stopped for the next onStart.
 */
package net.norvemex.mescomptes.accountlist;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import fr.lorveto.android.common.managers.ScopeManager;
import fr.lorveto.shared.error.ErrorDisplayModel;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.accountlist.cards.other.OtherCardListFragment;
import net.norvemex.mescomptes.accountlist.detail.AccountListFragment;
import net.norvemex.mescomptes.accountlist.displaymodel.AccountAndCardTabsDisplayModel;
import net.norvemex.mescomptes.authentication.prehome.better.PreHomeActivity;
import net.norvemex.mescomptes.home.BaseHomeFragment;
import net.norvemex.mescomptes.main.AppComponentHolder;

public class AccountsAndCardsFragment extends BaseHomeFragment implements AccountsView {
    /**
     * Argument keys read in onViewCreated; each factory method below sets a different combination
     * of them.
     */
    public static String REDIRECT_TO_CARDS_EXTRA = "EXTRA_BUNDLE_SHOULD_REDIRECT_TO_CARDS";
    public static String SHOW_CARDS_EXTRA = "PARAM#007";
    public static String REDIRECT_TO_CARDS_LIMITS_EXTRA = "EXTRA_BUNDLE_SHOULD_REDIRECT_TO_CARDS_LIMITS";
    public static String SCROLL_TO_SECURITY_FAMILY_EXTRA = "EXTRA_BUNDLE_SHOULD_SCROLL_TO_SECURITY_FAMILY";
    @BindView(R.id.view_flipper)
    public ViewFlipper viewFlipper;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    public boolean redirectToCards;
    public boolean showCards;
    public boolean showCardsLimits;
    /**
     * Copied from the arguments in onViewCreated and passed to each new tabs adapter in
     * showAccountTabs.
     */
    public boolean scrollToSecurityFamily = false;

    public ScopeManager manager;
    public com.elnovex.executordecorator.ValueHolder<AccountsView> viewDecorator;
    public AccountListLoader loader;
    /**
     * Set in onStop and cleared in onViewCreated and onStart, so onStart can tell a restart from a
     * first start.
     */
    public boolean wasStopped;

    public static AccountsAndCardsFragment newSecurityFamilyInstance(boolean scrollToSecurityFamily) {
        AccountsAndCardsFragment accountsAndCardsFragment = new AccountsAndCardsFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(SCROLL_TO_SECURITY_FAMILY_EXTRA, scrollToSecurityFamily);
        accountsAndCardsFragment.setArguments(arguments);
        return accountsAndCardsFragment;
    }

    /**
     * Opens on the last tab with the opposition card list, because SHOW_CARDS_EXTRA is set and the
     * limits key is not.
     */
    public static AccountsAndCardsFragment newCardsInstance() {
        AccountsAndCardsFragment accountsAndCardsFragment = new AccountsAndCardsFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(REDIRECT_TO_CARDS_EXTRA, true);
        arguments.putBoolean(SHOW_CARDS_EXTRA, true);
        accountsAndCardsFragment.setArguments(arguments);
        return accountsAndCardsFragment;
    }

    public static AccountsAndCardsFragment newRedirectInstance() {
        AccountsAndCardsFragment accountsAndCardsFragment = new AccountsAndCardsFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(REDIRECT_TO_CARDS_EXTRA, true);
        accountsAndCardsFragment.setArguments(arguments);
        return accountsAndCardsFragment;
    }

    /**
     * Opens on the last tab. The limits flag has priority in the adapter, so the card tab shows
     * the limits fragment.
     */
    public static AccountsAndCardsFragment newCardsLimitsInstance() {
        AccountsAndCardsFragment accountsAndCardsFragment = new AccountsAndCardsFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(REDIRECT_TO_CARDS_EXTRA, true);
        arguments.putBoolean(REDIRECT_TO_CARDS_LIMITS_EXTRA, true);
        accountsAndCardsFragment.setArguments(arguments);
        return accountsAndCardsFragment;
    }

    @Override
    public void showError(ErrorDisplayModel error) {
        trackError(error);
        // requireContext throws IllegalStateException if the fragment is detached when the error
        // is shown.
        new androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setTitle(error.getTitle())
            .setMessage(error.getMessage())
            .setPositiveButton(android.R.string.ok, (dialog, which) -> openPreHome(dialog, which))
            .show();
    }

    /**
     * Starts a new task holding only PreHomeActivity. TaskStackBuilder clears the current task, so
     * the user leaves this screen. The dialog and button arguments are unused.
     */
    private void openPreHome(DialogInterface dialog, int which) {
        Context context = requireContext();
        TaskStackBuilder.create(context)
        	.addNextIntent(PreHomeActivity.IntentFactory.newIntent(context))
        	.startActivities();
    }

    @Override
    public void showAccountTabs(List<AccountAndCardTabsDisplayModel> tabs) {
        // A new adapter is built on every call. It uses the child fragment manager, so the tab
        // fragments belong to this fragment.
        viewPager.setAdapter(new AccountTabsAdapter(getChildFragmentManager(), tabs, scrollToSecurityFamily, showCardsLimits, showCards));
        setupViewPager(viewPager);
        // For a non-PRO profile the last index is the cards tab: with general, other and cards
        // tabs, index 2 is selected. For a PRO profile the last tab is an accounts tab.
        if (redirectToCards) {
            viewPager.setCurrentItem(tabs.size() - 1);
        }
        // Child 1 holds the content; onStart shows child 0 before loading.
        viewFlipper.setDisplayedChild(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_cards, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The component built on the app's main component receives this fragment before
        // super.onCreate, ahead of onStart, which uses the loader and the holder.
        DaggerAccountListComponent.builder().setMainComponent(AppComponentHolder.getComponent())
                                  .build()
                                  .onAccountsAndCardsFragmentReady(this);
        super.onCreate(savedInstanceState);
        setInitialized(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any use of viewFlipper or viewPager. It throws if either view is missing
        // from the layout.
        ButterKnife.bind(this, view);
        // Reset so that a recreated view always loads in onStart, even after an earlier stop.
        wasStopped = false;

        Bundle arguments = getArguments();
        // With no arguments the flags keep their current values, which are false for a new
        // instance.
        if(arguments != null) {
            redirectToCards = arguments.getBoolean(REDIRECT_TO_CARDS_EXTRA);
            showCardsLimits = arguments.getBoolean(REDIRECT_TO_CARDS_LIMITS_EXTRA, false);
            scrollToSecurityFamily = arguments.getBoolean(SCROLL_TO_SECURITY_FAMILY_EXTRA, false);
            showCards = arguments.getBoolean(SHOW_CARDS_EXTRA, false);
        }
    }

    @Override
    public void onDestroy() {
        manager.disposeComponent(AccountsAndCardsCallback.class);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        viewDecorator.setValue(this);
        // Loads on a fresh start. A restart keeps the tabs already shown, and loads again when no
        // tabs have been shown yet because a result that came back while stopped is lost.
        if (!wasStopped || viewPager.getAdapter() == null) {
            viewFlipper.setDisplayedChild(0);
            loader.load();
        }
        wasStopped = false;
    }

    @Override
    public void onStop() {
        // Cleared before super.onStop, so results that arrive afterwards find no view.
        viewDecorator.setValue(null);
        wasStopped = true;
        super.onStop();
    }

    /**
     * Static, so it holds no reference to the fragment. Its flags are copied at construction and
     * stay fixed for the adapter's life.
     */
    public static class AccountTabsAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        /**
         * Same list the loader filled. The loader's next load clears and refills it in place.
         */
        public final List<AccountAndCardTabsDisplayModel> tabs;
        public boolean scrollToSecurityFamily;
        public boolean showCardsLimits;
        public boolean showCards;

        public AccountTabsAdapter(FragmentManager fm, List<AccountAndCardTabsDisplayModel> tabs, boolean scrollToSecurityFamily, boolean showCardsLimits, boolean showCards) {
            super(fm);
            this.tabs = tabs;
            this.scrollToSecurityFamily = scrollToSecurityFamily;
            this.showCardsLimits = showCardsLimits;
            this.showCards = showCards;
        }

        @Override
        public Fragment getItem(int position) {

            AccountAndCardTabsDisplayModel displayModel = tabs.get(position);
            // A non-null analytics tag marks an account tab; only the cards tab added by the
            // loader has a null tag.
            if (displayModel.getAnalyticsTag() != null) {
                return AccountListFragment.newInstance(displayModel.getAnalyticsTag(), displayModel.getAnalyticsCount(), displayModel.getTab(), scrollToSecurityFamily);
            }
            // Card variant priority is limits, then opposition, then the default list. For
            // example, with both SHOW_CARDS_EXTRA and the limits key set, the tab shows the limits
            // fragment.
            if(showCardsLimits) {
                return OtherCardListFragment.newLimitsFragment();
            }
            if(showCards) {
                return OtherCardListFragment.newOppositionFragment();
            }
            return OtherCardListFragment.newCardsFragment();
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).getLabel();
        }
    }

}
