/*
 * Shows one account as a tabbed screen whose pages come from tab type codes. onCreate reads the
 * aggregation and operations flags from the intent, builds and attaches the account component with
 * them, then inflates the layout and reads the account id; onStart gives the activity to
 * presenterDecorator and starts loading, and onStop clears it. Loading runs in two stages:
 * loadOperations is requested while tabsLoaded is false, then showTabs builds the pager, sets the
 * flag and asks the presenter for loadAccount. Operations reach each page registered as
 * OperationsListener through the adapter's list.
 */
package net.norvemex.mescomptes.account;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import fr.lorveto.aggregationrepository.AggregationModule;
import fr.lorveto.android.common.account.name.ModifyAccountNameViewController;
import fr.lorveto.android.common.account.operation.OperationEntry;
import fr.lorveto.android.common.managers.ScopeManager;
import fr.lorveto.budget.budget.BudgetType;
import fr.lorveto.comptes.android.common.onlinereview.OnlineReviewModule;
import fr.lorveto.comptes.android.common.onlinereview.infrastructure.OnlineReviewRunner;
import fr.lorveto.comptes.android.common.onlinereview.infrastructure.OnlineReviewView;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.account.card.AccountCardsFragment;
import net.norvemex.mescomptes.account.future.FutureOperationsFragment;
import net.norvemex.mescomptes.account.operations.OperationsFragment;
import net.norvemex.mescomptes.main.AppComponentHolder;

import org.jetbrains.annotations.NotNull;

public class AccountActivity extends GreenActivity
        implements AccountView, OnlineReviewView, ModifyAccountNameViewController.Listener, PositionSelectionListener {

    // region Public Static Interface

    public static Intent intentForAccount(Context context, String accountId) {
        // Only the account id is set, so the activity falls back to aggregation off, operations on
        // and no online reviews.
        Intent intent = new Intent(context, AccountActivity.class);
        intent.putExtra(EXTRA_ACCOUNT_ID, accountId);
        return intent;
    }

    public static Intent intentForOnlineReviews(Context context, String accountId) {
        Intent intent = new Intent(context, AccountActivity.class);
        intent.putExtra(EXTRA_ACCOUNT_ID, accountId);
        intent.putExtra(EXTRA_ONLINE_REVIEWS, true);
        return intent;
    }

    /**
     * Sets both filter flags and always requests online reviews, which onCreate then starts
     * through onlineReviewPresenter.execute.
     */
    public static Intent intentWithFilters(Context context, String accountId,
            boolean aggregationEnabled, boolean operationsEnabled) {
        Intent intent = intentForAccount(context, accountId);
        intent.putExtra(EXTRA_AGGREGATION, aggregationEnabled);
        intent.putExtra(EXTRA_OPERATIONS, operationsEnabled);
        intent.putExtra(EXTRA_ONLINE_REVIEWS, true);
        return intent;
    }

    public static Intent intentForExpenses(Context context, String accountId) {
        Intent intent = AccountActivity.intentForAccount(context, accountId);
        // 3 is the tab type the pager maps to the expense donut; loadAccount forwards it to
        // presenter.loadOperations as the initial id.
        intent.putExtra(AccountActivity.EXTRA_INIT_ID, 3);
        return intent;
    }

    public static Intent intentForRevenues(Context context, String accountId) {
        Intent intent = AccountActivity.intentForAccount(context, accountId);
        // 4 is the tab type mapped to the revenue donut.
        intent.putExtra(AccountActivity.EXTRA_INIT_ID, 4);
        return intent;
    }

    // endregion

    // region Public Interface

    @Override
    public void showAccountList(String accountId) {
        // Gives an activity started without an account id the id that loadAccount needs before it
        // attaches the name controller.
        this.accountId = accountId;
        loadAccount();
    }

    @Override
    public void showAccountName(String accountName) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(accountName);
        }
    }

    @Override
    public void showOperations(List<OperationEntry> operations) {
        // Pages register themselves in instantiateItem, so a page not yet instantiated misses this
        // batch; the menu is rebuilt afterwards.
        List<OperationsListener> listeners = AccountPagerAdapter.getListeners(pagerAdapter);
        for (OperationsListener listener : listeners) {
            listener.onOperationsLoaded(operations);
        }
        invalidateOptionsMenu();
    }

    @Override
    public void showError(ErrorDisplayModel error) {
        super.trackError(error);
    }

    @Override
    public void showTabs(List<Integer> tabTypes, int selectedTab) {
        // A new page-change listener is added on every call; each refreshes the options menu so
        // the search item's visibility follows the selected page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                supportInvalidateOptionsMenu();
            }
        });
        pagerAdapter = new AccountPagerAdapter(getResources(), getSupportFragmentManager(), accountId, tabTypes);
        viewPager.setAdapter(pagerAdapter);
        // With five tabs or fewer, a limit of 4 keeps every page alive once created, so each stays
        // registered as a listener.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setCurrentItem(selectedTab);
        tabLayout.setupWithViewPager(viewPager);
        // Set before presenter.loadAccount so later onStart or showAccountList calls skip
        // loadAccount's work.
        tabsLoaded = true;
        presenter.loadAccount(accountId);
    }

    @Override
    public void onPositionSelected(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onRenamed(String name) {
        Map<String, String> tags = new HashMap<>();
        tags.put("Modiflibelle", "1");
        trackButtonEvent("Valider la modification de libelle", tags, "Releve operations");
        showAccountName(name);
    }

    @Override
    public void openUrl(@NotNull ServiceEndpoint endPoint) {
        startActivity(WebViewOnlineReviewActivity.createIntent(this, endPoint));
    }

    // endregion

    // region Activity LifeCycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before the component is built because AccountModule, the shared account module and
        // AggregationModule all take the aggregation flag.
        aggregationEnabled = getIntent().getBooleanExtra(EXTRA_AGGREGATION, false);
        operationsEnabled = getIntent().getBooleanExtra(EXTRA_OPERATIONS, true);

        // attachTo must finish before the lines below, which use injected fields such as
        // activityManager and onlineReviewPresenter.
        AccountComponent3.builder()
                .mainComponent(AppComponentHolder.getComponent())
                .accountModule(new AccountModule(this, aggregationEnabled))
                .accountApiModule(new fr.lorveto.android.common.account.AccountModule(aggregationEnabled))
                .aggregationRepositoryModule(new AggregationModule(aggregationEnabled))
                .onlineReviewModule(new OnlineReviewModule(this))
                .build()
                .attachTo(this);

        setTheme(themePicker.mesComptesTheme());
        // Paired with disposeComponent in onDestroy for the same AccountComponent2 key.
        activityManager.get(AccountComponent2.class);
        setContentView(R.layout.activity_tabbed);
        // Fills toolbar, tabLayout and viewPager; it has to follow setContentView so the views
        // exist.
        ButterKnife.bind(this);
        accountId = getIntent().getStringExtra(EXTRA_ACCOUNT_ID);

        if (getIntent().getBooleanExtra(EXTRA_ONLINE_REVIEWS, false)) {
            onlineReviewPresenter.execute();
        }

        setupToolbar();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The holder gets this activity on start and null on stop; AccountModule can turn such a
        // holder into the AccountView the presenter uses.
        presenterDecorator.setValue(this);
        // Without an id the presenter is asked for the account list instead; showAccountList
        // stores an id and calls loadAccount when it gets one.
        if (accountId != null) {
            loadAccount();
        } else {
            presenter.loadAccounts();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        presenterDecorator.setValue(null);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        activityManager.disposeComponent(AccountComponent2.class);
        super.onDestroy();
    }

    // endregion

    // region Setup

    public final void loadAccount() {
        // Once showTabs has run, repeat calls do nothing; the init id defaults to 0, the statement
        // tab type, when the intent has none.
        if (!tabsLoaded) {
            modifyNameController.attach(this, accountId, this);
            presenter.loadOperations(accountId, false, getIntent().getIntExtra(EXTRA_INIT_ID, 0));
        }
    }

    public final void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeActionContentDescription(R.string.accessibility_back_menu);
        }
    }

    // endregion

    // region User Interactions

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.menu_account_search);
        if (item != null) {
            // Search is visible only on the first page, index 0, whatever its tab type.
            item.setVisible(viewPager.getCurrentItem() == 0);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    public void onEditAccountName() {
        analyticsWrapper.newContent("Releve operations")
                .withEvent("Releve operations/releve/modifier libelle compte")
                .send();
        // The analytics event is sent before the rename controller is refreshed.
        modifyNameController.refresh();
    }

    // endregion

    // region Tab Navigation

    public class AccountPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        /**
         * Read by showOperations through getListeners; filled by instantiateItem.
         */
        public List<OperationsListener> listeners = new ArrayList<>();
        public final Resources resources;
        public final String accountId;
        public final List<Integer> tabTypes;

        public AccountPagerAdapter(Resources resources, FragmentManager fm, String accountId, List<Integer> tabTypes) {
            super(fm);
            this.resources = resources;
            this.accountId = accountId;
            this.tabTypes = tabTypes;
        }

        /**
         * Maps tab type codes 0 to 4 to title strings; the instance initializer below fills it
         * before the constructor body runs.
         */
        public SparseIntArray tabTitles = new SparseIntArray(5);

        {
            tabTitles.put(0, R.string.account_statement);
            tabTitles.put(1, R.string.header_account_future_statement);
            tabTitles.put(2, R.string.header_account_cards);
            tabTitles.put(3, R.string.header_account_expense);
            tabTitles.put(4, R.string.header_account_revenue);
        }

        @Override
        public int getCount() {
            return tabTypes.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Every page the adapter builds is kept as a listener by instantiateItem; the list only
            // grows.
            return (Fragment)createPageFragment(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // New pages come from getItem and restored ones are reused without it; both are
            // registered here.
            Object item = super.instantiateItem(container, position);
            if (item instanceof OperationsListener && !listeners.contains(item)) {
                listeners.add((OperationsListener) item);
            }
            return item;
        }

        public final OperationsListener createPageFragment(int position) {
            // The switch is on the tab type at this position, not the position: tab types [0, 3]
            // give the statement page at 0 and the expense donut at 1; any other type returns
            // null.
            switch (tabTypes.get(position)) {
                case 0:
                    return OperationsFragment.newInstance(accountId, aggregationEnabled, operationsEnabled);
                case 1:
                    return FutureOperationsFragment.newInstance(accountId, aggregationEnabled);
                case 2:
                    return AccountCardsFragment.newInstance(accountId);
                case 3:
                    return presenter.getCategoryDonut(accountId, BudgetType.DEPENSES);
                case 4:
                    return presenter.getCategoryDonut(accountId, BudgetType.RECETTES);
                default:
                    break;
            }

            return null;
        }

        public static List getListeners(AccountPagerAdapter adapter) {
            return adapter.listeners;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Two lookups, position to tab type and tab type to string resource;
            // SparseIntArray.get yields 0 for a type with no entry.
            return resources.getString(tabTitles.get(tabTypes.get(position)));
        }
    }

    public interface OperationsListener {

        /**
         * showOperations calls this with the whole list on every registered page.
         */
        void onOperationsLoaded(List<OperationEntry> operations);
    }

    // endregion

    // region Injection

    public ModifyAccountNameViewController modifyNameController;

    /**
     * Receives loadOperations, loadAccount and loadAccounts; AccountModule builds it as an
     * ExecutorAccountView around AccountPresenter.
     */
    public AccountView2 presenter;

    public com.elnovex.executordecorator.ValueHolder<AccountView> presenterDecorator;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.tabs)
    public TabLayout tabLayout;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    public OnlineReviewRunner onlineReviewPresenter;

    public ScopeManager activityManager;

    // endregion

    // region Extras

    public static final String EXTRA_AGGREGATION = "extra_aggregation";
    public static final String EXTRA_ONLINE_REVIEWS = "extra_online_reviews";
    public static final String EXTRA_OPERATIONS = "extra_operations";
    public static final String EXTRA_ACCOUNT_ID = "extra_account_id";
    /**
     * Private, so outside callers set it only through intentForExpenses and intentForRevenues;
     * loadAccount reads it.
     */
    private static final String EXTRA_INIT_ID = "extra_init_id";
    /**
     * Null until read from the intent in onCreate or supplied by showAccountList.
     */
    public String accountId;
    public AccountPagerAdapter pagerAdapter;

    // endregion

    // region Boolean

    public boolean tabsLoaded = false;

    /**
     * Both flags come from the intent in onCreate and are passed to the pages that
     * createPageFragment builds.
     */
    public boolean aggregationEnabled;

    public boolean operationsEnabled;
    // endregion

    public static boolean isAggregationEnabled(AccountActivity activity) {
        // Static accessors that read the flags of a given activity instance.
        return activity.aggregationEnabled;
    }

    public static boolean isOperationsEnabled(AccountActivity activity) {
        return  activity.operationsEnabled;
    }

}
