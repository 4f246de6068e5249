/*
 * Drives the tablet dashboard screen: widget pages in a ViewPager with a circle page indicator, a
 * last-login label, and a ViewFlipper switched between children by indices inherited from the
 * superclass. bindView binds the annotated views and installs an empty WidgetPagerAdapter;
 * showWidgetsWithAction later replaces it with an adapter holding the pages, plus a page-change
 * listener that sends one analytics event per selected page. Each page is rendered by a
 * TabletWidgetPageViewController that the adapter creates on demand and keeps in a list, which the
 * cashback update and refresh calls walk. bindView must run before showWidgetsWithAction,
 * hideProgress, showProgress and showCashbackTile, which touch the bound views or the adapter.
 */
package net.norvemex.mescomptes.dashboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.util.Pair;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;

import fr.lorveto.android.common.bourse.TradingAppInstalledChecker;
import fr.lorveto.core.entity.dashboard.WidgetConfiguration;
import fr.lorveto.core.entity.dashboard.WidgetType;
import fr.lorveto.core.repository.dashboard.DashboardRepository;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher;

import kotlin.jvm.functions.Function0;

import mobile.app.core.dashboard.DashboardComponent;
import mobile.app.core.dashboard.content.widgets.DashboardContent;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator;
import net.norvemex.mescomptes.celebrus.slideshow.SlideshowCallbacks;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardPageDisplayModel;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel;
import net.norvemex.mescomptes.dashboard.displaymodel.DisplayListener;
import net.norvemex.mescomptes.dashboard.presenter.bpfcontactswidget.BpfContactsPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

import platform.core.util.proxy.Holder;

public class TabletDashboardViewController extends AbstractDashboardItem {

    public final AnalyticsTracker2 analytics;
    public final DashboardViewBinder dashboardPresenter;

    @BindView(R.id.last_login_date_home)
    public TextView lastLoginDateTextView;
    @BindView(R.id.pager_home)
    public ViewPager viewPager;
    @BindView(R.id.page_indicator_home)
    public CirclePageIndicator pageIndicator;
    @BindView(R.id.home_flipper)
    public ViewFlipper viewFlipper;
    /**
     * Not set by either constructor; whatever this holds when a page is instantiated is handed to
     * that page's controller, and the same goes for loginPresenter.
     */
    public TradingAppInstalledChecker bourseState;
    /**
     * Null until bindView and replaced on every showWidgetsWithAction call; showProgress and
     * showCashbackTile dereference it, so they need bindView first.
     */
    public WidgetPagerAdapter adapter;
    /**
     * Kept so the previous listener can be removed before a new one is added; otherwise each
     * showWidgetsWithAction call would stack another listener and repeat the analytics event on
     * every page change.
     */
    public ViewPager.OnPageChangeListener pageChangeListener;
    public final BpfContactsPresenter bpfContactsPresenter;
    /**
     * Handed unchanged to every page controller the adapter creates.
     */
    public final com.elnovex.executordecorator.ValueHolder<DisplayListener> displayModelProvider;
    public LoginNavigator loginPresenter;
    public final Executor executor;

    public TabletDashboardViewController(final AnalyticsTracker2 analytics, final DashboardViewBinder dashboardPresenter, final BpfContactsPresenter bpfContactsPresenter, final com.elnovex.executordecorator.ValueHolder<DisplayListener> displayModelProvider, final Executor executor) {
        this.analytics = analytics;
        this.dashboardPresenter = dashboardPresenter;
        this.bpfContactsPresenter = bpfContactsPresenter;
        this.displayModelProvider = displayModelProvider;
        this.executor = executor;
    }

    /**
     * The form DashboardFragment builds it in: the page executor decorator runs on the main thread;
     * the binder and contacts presenter are not in the fragment's component (null).
     */
    public TabletDashboardViewController(final AnalyticsTracker2 analytics, final DashboardComponent component, final DashboardContent content, final Holder<DashboardRepository> repositoryHolder, final Executor executor) {
        // The component, content and repository holder arguments are not used; the null binder and
        // contacts presenter are passed on to every page controller.
        this(analytics, null, null, new ExecutorDisplayListenerDecorator(new MainThreadExecutor()), executor);
    }

    @Override
    public void showWidgetsWithAction(final List<DashboardPageDisplayModel> pages, final String lastLoginDate, final Function0<kotlin.Unit> callback) {
        viewFlipper.setDisplayedChild(defaultIndex);

        // With one page or none the indicator is hidden and the bottom padding is set equal to the
        // top padding, so a top of 16 gives a bottom of 16; with two or more pages the indicator
        // shows and the bottom padding drops to 0.
        if (pages.size() <= 1) {
            pageIndicator.setVisibility(View.GONE);
            viewPager.setPadding(viewPager.getPaddingLeft(), viewPager.getPaddingTop(), viewPager.getPaddingRight(), viewPager.getPaddingTop());
        } else {
            pageIndicator.setVisibility(View.VISIBLE);
            viewPager.setPadding(viewPager.getPaddingLeft(), viewPager.getPaddingTop(), viewPager.getPaddingRight(), 0);
        }

        // A fresh adapter replaces the one from initPager; setItems runs before setAdapter so the
        // pager reads the new page count when the adapter is attached.
        adapter = new WidgetPagerAdapter();
        adapter.setItems(pages);
        viewPager.setAdapter(adapter);

        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new DashboardPageChangeListener(pages);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Called by hand so page 0 is reported as soon as the pages appear, not only after the
        // user changes page; with an empty page list the listener returns early.
        pageChangeListener.onPageSelected(0);

        lastLoginDateTextView.setText(lastLoginDate);
        // The callback is handed to a switcher created for the fragment and invoked inside its
        // runOnBackground block, after the views above have been updated.
        LifecycleCoroutineContextSwitcher.createForFragment(dashboardView).runOnBackground((scope, continuation) -> {

            callback.invoke();
            return scope;
        });
    }

    @Override
    public void showWidgets(final DashboardWidgetDisplayModel.LastLoginDisplayModel lastLogin, final List<WidgetConfiguration> configurations) {
    }

    @Override
    public void bindView(final DashboardFragment dashboardView, final View rootView) {
        // super.bindView runs first so the inherited fragment reference is set; ButterKnife then
        // fills the @BindView fields, which initPager needs because it reads viewPager and
        // pageIndicator.
        super.bindView(dashboardView, rootView);
        ButterKnife.bind(this, rootView);
        initPager();
    }

    /**
     * Starts with an adapter whose item list is empty, so the pager has zero pages and
     * hideProgress flips to the selectedIndex child until showWidgetsWithAction supplies pages.
     */
    public final void initPager() {
        adapter = new WidgetPagerAdapter();
        viewPager.setAdapter(adapter);
        pageIndicator.setViewPager(viewPager);
    }

    @Override
    public void hideProgress() {
        // The flip happens only when no pages are loaded: a null adapter, or a count of 0 as right
        // after initPager; once pages exist, the displayed child is left as it is.
        if (adapter == null || adapter.getCount() == 0) {
            viewFlipper.setDisplayedChild(selectedIndex);
        }
    }

    /**
     * Sends one analytics event per selected page; items is the page list given to
     * showWidgetsWithAction, indexed by pager position.
     */
    public class DashboardPageChangeListener implements ViewPager.OnPageChangeListener {
        public final List<DashboardPageDisplayModel> items;


        public DashboardPageChangeListener(final List<DashboardPageDisplayModel> items) {
            this.items = items;
        }

        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            // Do nothing...
        }

        @Override
        public void onPageSelected(final int position) {

            // An empty list would make items.get(position) throw, so nothing is sent.
            if (items.isEmpty()) {
                return; // just quit
            }

            // The screen name is 1-based: position 0 is sent as "ecran 1" and position 2 as "ecran
            // 3", while Dashboard.pagenb is the total page count, for example 3.
            final Pair<String, String> params = PhoneDashboardViewController.buildWidgetSummary(items.get(position).getViewHolderModelList());
            analytics.addParam("Widget.nb", params.first)
                    .addParam("Widget.list", params.second)
                    .addParam("Dashboard.pagenb", String.valueOf(items.size()))
                    .newContent("Dashboard")
                    .withScreen(String.format(Locale.FRANCE, "Dashboard/accueil/ecran %d", position + 1))
                    .withGroup("Dashboard/accueil")
                    .send();
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
            // Do nothing...
        }
    }

    /**
     * Keeps one TabletWidgetPageViewController per page the pager currently has instantiated; each
     * controller is the pager's key object and is matched to its view through its gridLayout.
     */
    public class WidgetPagerAdapter extends PagerAdapter {
        public List<TabletWidgetPageViewController> widgetControllers = new ArrayList<>();
        public List<DashboardPageDisplayModel> items = Collections.emptyList();

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            return view == (((TabletWidgetPageViewController) object).gridLayout);
        }

        @Override
        public Object instantiateItem(final ViewGroup collection, final int position) {
            final DashboardPageDisplayModel item = items.get(position);

            // Every page controller receives the same collaborators and this controller, together
            // with the loginPresenter and bourseState values current at this moment.
            final TabletWidgetPageViewController widgetViewController = TabletWidgetPageViewController.create(viewPager, dashboardPresenter, bpfContactsPresenter, displayModelProvider, TabletDashboardViewController.this, executor, loginPresenter, bourseState);
            // Registered so cashback updates can reach it; destroyItem removes it again, so the
            // list holds only pages the pager keeps alive.
            widgetControllers.add(widgetViewController);
            widgetViewController.bind(item);
            collection.addView(widgetViewController.gridLayout);

            return widgetViewController;
        }

        @Override
        public void destroyItem(final ViewGroup collection, final int position, final Object object) {
            collection.removeView(((TabletWidgetPageViewController) object).gridLayout);
            // Dropping the controller here stops cashback calls to pages whose views have been
            // removed.
            widgetControllers.remove(object);
        }

        /**
         * The pager is not notified of the change, so items must be set before the adapter is
         * attached, as showWidgetsWithAction does.
         */
        public void setItems(final List<DashboardPageDisplayModel> items) {
            this.items = items;
        }

        /**
         * Only instantiated pages are reached. The call is made once per CASHBACK configuration on
         * a page, so a page listing two cashback widgets gets two calls and a page with none gets
         * none.
         */
        public void updateCashback(final DashboardWidgetDisplayModel.CashbackWidgetDisplayModel cashback) {
            for (final TabletWidgetPageViewController widget : widgetControllers) {
                for (final WidgetConfiguration configuration : widget.page.getViewHolderModelList()) {
                    if (configuration.getWidgetType() == WidgetType.CASHBACK) {
                        widget.updateCashback(cashback);
                    }
                }
            }
        }

        /**
         * Same walk as updateCashback: one refreshCashback call per CASHBACK configuration on each
         * live page.
         */
        public void refreshCashback() {
            for (final TabletWidgetPageViewController widget : widgetControllers) {
                for (final WidgetConfiguration configuration : widget.page.getViewHolderModelList()) {
                    if (configuration.getWidgetType() == WidgetType.CASHBACK) {
                        widget.refreshCashback();
                    }
                }
            }
        }
    }

    @Override
    public void showContent() {
        dashboardView.invalidateMenu();
    }

    @Override
    public void showIncompleteProfile() {
        dashboardView.invalidateMenu();
    }

    @Override
    public void showProgress() {
        // Here showing progress only refreshes cashback tiles; the adapter must already exist, so
        // bindView has to come first.
        adapter.refreshCashback();
    }

    @Override
    public void showSlideshow(@NotNull final DashboardWidgetDisplayModel.CelebrusDashboardSlideshowDisplayModel celebrusDashboardSlideshowDisplayModel, @NotNull final SlideshowCallbacks callbacks) {
    }

    @Override
    public void showCashbackTile(@NotNull final DashboardWidgetDisplayModel.CashbackWidgetDisplayModel cashback) {
        // Reaches only pages already instantiated by the pager.
        adapter.updateCashback(cashback);
    }

    @Override
    public void showNoWidgets() {
        //pass
    }
}
