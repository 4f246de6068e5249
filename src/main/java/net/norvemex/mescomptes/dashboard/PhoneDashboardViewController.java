/*
 * Shows the phone dashboard as one vertical list in which fixed header, slideshow and cashback
 * rows are mixed with configured widget entries inside the inner WidgetAdapter. The presenter side
 * drives it through the show and hide callbacks. These replace the header and entries, set or
 * clear the slideshow and cashback models, and flip the ViewFlipper between its children. bindView
 * must run before any of these callbacks touch the adapter, because it binds the views and creates
 * the adapter. Ordinary widget rows are loaded through a fresh DashboardPresenter2 on the
 * background executor, while fixed rows and the carbon footprint row bind directly. Showing
 * widgets also sends one analytics screen event that summarises the widget types.
 */
package net.norvemex.mescomptes.dashboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.bourse.TradingAppInstalledChecker;
import fr.lorveto.android.common.util.IoUtils;
import fr.lorveto.carbonfootprint.widget.infrastructure.CarbonFootprintWidgetViewModel;
import fr.lorveto.celebrus.SlideshowListener;
import fr.lorveto.celebrus.slideshow.infrastructure.CelebrusBannerDisplayModel;
import fr.lorveto.core.entity.dashboard.WidgetConfiguration;
import fr.lorveto.core.repository.dashboard.DashboardRepository;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;

import kotlin.Unit;

import mobile.app.core.dashboard.DashboardComponent;
import mobile.app.core.dashboard.content.widgets.DashboardContent;
import kotlin.jvm.functions.Function0;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.accountlist.cards.CardDetailNavigator;
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator;
import net.norvemex.mescomptes.celebrus.slideshow.SlideshowAdapter;
import net.norvemex.mescomptes.celebrus.slideshow.SlideshowCallbacks;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardPageDisplayModel;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel;
import net.norvemex.mescomptes.dashboard.displaymodel.DisplayListener;
import net.norvemex.mescomptes.dashboard.presenter.bpfcontactswidget.BpfContactsPresenter;
import net.norvemex.mescomptes.account.card.widget.CardWidgetViewHolder;
import net.norvemex.mescomptes.dashboard.viewholder.AccountWidgetViewHolder;
import net.norvemex.mescomptes.dashboard.viewholder.CarbonFootprintWidgetViewHolder;
import net.norvemex.mescomptes.dashboard.viewholder.CashbackWidgetViewHolder;
import net.norvemex.mescomptes.dashboard.viewholder.CategoryWidgetViewHolder;
import net.norvemex.mescomptes.dashboard.viewholder.FallbackWidgetViewHolder;
import net.norvemex.mescomptes.dashboard.viewholder.LastLoginViewHolder;
import net.norvemex.mescomptes.dashboard.viewholder.MainWidgetViewHolder;
import net.norvemex.mescomptes.dashboard.viewholder.NewPfmCategoryWidgetViewHolder;
import net.norvemex.mescomptes.dashboard.viewholder.NoteWidgetViewHolder;
import net.norvemex.mescomptes.dashboard.viewholder.RecommendationsWidgetViewHolder;
import net.norvemex.mescomptes.dashboard.viewholder.SynthesisWidgetViewHolder;
import net.norvemex.mescomptes.dashboard.viewholder.WidgetViewHolder;
import net.norvemex.mescomptes.dashboard.viewholder.bpfcontactswidget.BPFContactsWidgetViewHolder;
import net.norvemex.mescomptes.dashboard.viewholder.celebrus.CelebrusSlideshowViewHolder;
import net.norvemex.mescomptes.dashboard.viewholder.conseilbpf.ConseilBpfViewHolder;
import net.norvemex.mescomptes.dashboard.viewholder.eprivatecontactswidget.ContactsWidgetViewHolder;
import net.norvemex.mescomptes.deeplink.RouterActivity;

import org.jetbrains.annotations.NotNull;

import platform.core.util.proxy.Holder;

public class PhoneDashboardViewController extends AbstractDashboardItem {

    @BindView(R.id.home_flipper)
    public ViewFlipper viewFlipper;

    @BindView(R.id.recyclerview_home)
    public RecyclerView recyclerView;

    /**
     * Created in setupRecyclerView and null until bindView has run. hideProgress checks for null,
     * but showProgress, showNoWidgets, showWidgets and the slideshow and cashback callbacks
     * dereference it directly.
     */
    public WidgetAdapter adapter;

    public final AnalyticsTracker2 analytics;
    /**
     * Receives every new DashboardPresenter2 in bindWidget before that presenter is given its
     * entry and view.
     */
    public final DashboardViewBinder dataLoader;
    public final BpfContactsPresenter contactsPresenter;
    /**
     * Passed unchanged to every BPF contacts widget holder; the second constructor builds it
     * around a MainThreadExecutor.
     */
    public final com.elnovex.executordecorator.ValueHolder<DisplayListener> displayModelExecutor;
    public CarbonFootprintWidgetViewModel carbonFootprintProvider;
    /**
     * Runs bindWidget for each row that is not the header, slideshow, cashback or carbon footprint
     * row.
     */
    public final Executor backgroundExecutor;
    public LoginNavigator loginFlow;

    public TradingAppInstalledChecker stockExchange;

    /**
     * Position 0 is always the header, 2 the slideshow and 3 the cashback tile, whatever models
     * are set, and every other position maps to an entry. With entries [A, B, C] there are 6 rows:
     * 0 header, 1 A, 2 slideshow, 3 cashback, 4 B, 5 C.
     */
    public class WidgetAdapter extends RecyclerView.Adapter<WidgetViewHolder> {

        public final List<WidgetConfiguration> entries = new ArrayList<>();
        /**
         * These three must stay constant expressions (final with literal initialisers) because
         * getItemViewType uses them as case labels. They must also match the offsets subtracted in
         * getEntryForPosition.
         */
        public final int slideshowPosition = 2;
        public final int cashbackPosition = 3;
        public final int headerPosition = 0;


        /**
         * Bound as-is to position 0 and replaced only by updateHeader.
         */
        public DashboardWidgetDisplayModel.LastLoginDisplayModel headerModel;

        /* When slideshowModel is not null, we display the slideshow view */
        public DashboardWidgetDisplayModel.CelebrusDashboardSlideshowDisplayModel slideshowModel;

        /**
         * Null means position 3 gets the placeholder layout cell_grid_layout_1_1 and is left
         * unbound.
         */
        public DashboardWidgetDisplayModel.CashbackWidgetDisplayModel cashbackModel;

        /* Callbacks for the slideshow action */
        public SlideshowCallbacks slideshowState;

        @Override
        public WidgetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createWidgetViewHolder(viewType, parent);
        }

        @Override
        public void onBindViewHolder(WidgetViewHolder holder, final int position) {
            // Fixed rows are matched by position before the view type is checked, so positions 0,
            // 2 and 3 never reach bindWidget or getEntryForPosition.
            if (position == headerPosition) {
                holder.bind(headerModel);
            } else if (position == slideshowPosition) {
                // A null model means the row has the placeholder view type and is left unbound.
                if (slideshowModel != null) {
                    holder.bind(slideshowModel);
                }
            } else if (position == cashbackPosition) {
                if (cashbackModel != null) {
                    holder.bind(cashbackModel);
                }
            } else if (holder.getItemViewType() == R.layout.widget_carbon_footprint) {
                holder.bind(new DashboardWidgetDisplayModel.CarbonFootprintWidgetDisplayModel("", carbonFootprintProvider));
            } else {
                // The position is captured now, so if the entries change before the task runs, it
                // reads whichever entry sits at that index at that time.
                backgroundExecutor.execute(() -> bindWidget(holder, position));
            }
        }

        @Override
        public void onViewRecycled(WidgetViewHolder holder) {
            super.onViewRecycled(holder);
            // bindWidget sets the controller as the navigation listener. Clearing it here stops a
            // pooled holder from keeping the controller until it is bound again.
            holder.setNavigationListener(null);
        }

        @Override
        public int getItemCount() {
            // Three extra rows cover the header, slideshow and cashback, so an empty entries list
            // still reports 3 rows.
            return entries.size() + 3;
        }

        @Override
        public int getItemViewType(int position) {
            switch (position) {
                case headerPosition:
                    return R.layout.last_login;
                case slideshowPosition:
                    // The row's type depends on whether a model is set. notifyItemChanged after
                    // setting or clearing the model makes RecyclerView rebind the row with a
                    // holder of the new type.
                    return slideshowModel != null ? R.layout.celebrus_slideshow_widget : R.layout.cell_grid_layout_1_1;
                case cashbackPosition:
                    return cashbackModel != null ? R.layout.widget_cashback : R.layout.cell_grid_layout_1_1;
            }

            // Any position other than 0, 2 and 3 maps to an entry; widget types not listed fall
            // through to the placeholder layout and so to FallbackWidgetViewHolder.
            WidgetConfiguration dashboardItem = getEntryForPosition(position);
            switch (dashboardItem.getWidgetType()) {
                case EXPENSE:
                case INCOMING:
                    return R.layout.widget_category;

                case EXPENSE_NEW_PFM:
                case INCOMING_NEW_PFM:
                    return R.layout.cell_category_donut_with_legend;

                case ACCOUNT:
                    return R.layout.widget_account;
                case MAIN_ACCOUNT:
                    return R.layout.widget_main;
                case CARD:
                    return R.layout.widget_card;
                case DYNACAAP:
                    return R.layout.widget_recommendations;
                case CONSEIL_BPF:
                    return R.layout.widget_bpf_recommendations;
                case CONTACT_BPF:
                    return R.layout.widget_bpf_contacts;
                case CONTACT_EPRIVATE:
                    return R.layout.widget_eprivate_contacts;
                case SYNTHESIS:
                    return R.layout.widget_synthesis;
                case MAG_PRO:
                case CLUB_PRO:
                case STRATEGY_BPF:
                case EXPERTS_BPF:
                case WEALTH_BPF:
                case SUBSCRIPTION_BPF:
                    return R.layout.widget_note;

                case CARBON_FOOTPRINT:
                    return R.layout.widget_carbon_footprint;

                default:
                    return R.layout.cell_grid_layout_1_1;
            }
        }

        /**
         * The callbacks are stored before notifying, so a slideshow holder created for this change
         * receives them.
         */
        public void setSlideshowModel(DashboardWidgetDisplayModel.CelebrusDashboardSlideshowDisplayModel slideshowModel, @NotNull SlideshowCallbacks callbacks) {
            this.slideshowModel = slideshowModel;
            this.slideshowState = callbacks;
            notifyItemChanged(slideshowPosition);
        }

        public void setCashbackModel(DashboardWidgetDisplayModel.CashbackWidgetDisplayModel cashbackModel) {
            this.cashbackModel = cashbackModel;
            notifyItemChanged(cashbackPosition);
        }

        /**
         * viewType is a layout id from getItemViewType. Any id without a case here, including
         * cell_grid_layout_1_1, gets a FallbackWidgetViewHolder.
         */
        public final WidgetViewHolder createWidgetViewHolder(int viewType, ViewGroup parent) {
            switch (viewType) {
                case R.layout.cell_category_donut_with_legend:
                    return NewPfmCategoryWidgetViewHolder.create(parent, analytics);
                case R.layout.widget_category:
                    return CategoryWidgetViewHolder.create(parent);
                case R.layout.widget_account:
                    return AccountWidgetViewHolder.create(parent, stockExchange);
                case R.layout.widget_card:
                    return createCardViewHolder(parent);
                case R.layout.widget_bpf_recommendations:
                    return ConseilBpfViewHolder.Companion.create(parent);
                case R.layout.widget_recommendations:
                    return RecommendationsWidgetViewHolder.create(parent);
                case R.layout.widget_bpf_contacts:
                    return BPFContactsWidgetViewHolder.create(parent, contactsPresenter, displayModelExecutor);
                case R.layout.widget_eprivate_contacts:
                    return ContactsWidgetViewHolder.Companion.create(parent);
                case R.layout.widget_synthesis:
                    return SynthesisWidgetViewHolder.create(parent, loginFlow);
                case R.layout.widget_main:
                    return MainWidgetViewHolder.create(parent, loginFlow);
                case R.layout.widget_note:
                    return NoteWidgetViewHolder.create(parent);
                case R.layout.widget_carbon_footprint:
                    return CarbonFootprintWidgetViewHolder.create(parent, loginFlow);
                case R.layout.last_login:
                    return LastLoginViewHolder.create(parent);
                case R.layout.celebrus_slideshow_widget:
                    // Each slideshow holder gets a new SlideshowAdapter that shares the single
                    // slideshowListener, plus whatever callbacks are stored at creation time.
                    return CelebrusSlideshowViewHolder.Factory.createViewHolder(parent, new SlideshowAdapter(slideshowListener), slideshowState);
                case R.layout.widget_cashback:
                    return CashbackWidgetViewHolder.create(parent, analytics);
                default:
                    return FallbackWidgetViewHolder.create(parent);
            }
        }

        public final WidgetConfiguration getEntryForPosition(int position) {
            // Subtracts one for the header and one for each reserved row at or before the
            // position. Position 1 gives 1-0-0-1 = 0, position 4 gives 4-1-1-1 = 1 and position 5
            // gives 2. Callers deal with positions 0, 2 and 3 before calling this.
            int slideshowIndex = position >= slideshowPosition ? 1 : 0;
            int cashbackIndex = position >= cashbackPosition ? 1 : 0;
            return entries.get(position - slideshowIndex - cashbackIndex - 1);
        }

        public final WidgetViewHolder createCardViewHolder(ViewGroup parent) {
            CardWidgetViewHolder cardWidgetViewHolder = CardWidgetViewHolder.create(parent);
            // Each card holder gets its own CardDetailNavigator built from the parent's context.
            cardWidgetViewHolder.setCard(new CardDetailNavigator(parent.getContext()));
            return cardWidgetViewHolder;
        }

        /**
         * Refills the existing final entries list instead of replacing it, and sends no change
         * notification itself.
         */
        public void updateHeader(DashboardWidgetDisplayModel.LastLoginDisplayModel header, List<WidgetConfiguration> entries) {
            headerModel = header;
            this.entries.clear();
            this.entries.addAll(entries);
        }

        /**
         * Called from showProgress; once rebound, the row switches to the placeholder type.
         */
        public void clearCashbackModel() {
            cashbackModel = null;
            notifyItemChanged(cashbackPosition);
        }

        public void clearSlideshowModel() {
            slideshowModel = null;
            notifyItemChanged(slideshowPosition);
        }

        private void bindWidget(WidgetViewHolder target, int position) {
            target.setNavigationListener(PhoneDashboardViewController.this);
            // A new presenter is made for every bind and is first handed to dataLoader. Only then
            // are the entry and the target holder assigned and load() called.
            DashboardPresenter2 dashboardPresenter2 = new DashboardPresenter2();
            PhoneDashboardViewController.this.dataLoader.onDashboardViewBound(dashboardPresenter2);
            dashboardPresenter2.dashboardItem = getEntryForPosition(position);
            dashboardPresenter2.view = target;
            dashboardPresenter2.load();
        }

        /* Listener called by the slideshow */
        public final SlideshowListener slideshowListener = new SlideshowListener() {

            @Override
            public void onSlideshowAction(@NotNull String actionSlideshow, @NotNull CelebrusBannerDisplayModel bannerDisplayModel, @NotNull View view) {
                // The action string is opened as a URL through RouterActivity before the callbacks
                // run. The banner message, when present, is then reported as the clicked link.
                view.getContext().startActivity(RouterActivity.newIntentWithUrl(view.getContext(), actionSlideshow));
                String url = bannerDisplayModel.getMessage();
                if (url != null) {
                    slideshowState.onLinkClicked(view, url);
                }
                analytics.trackButton("Clic banni\u00e8re", null, "Bouton");
            }

            @Override
            public void onSlideshowClick(@NotNull CelebrusBannerDisplayModel bannerDisplayModel, @NotNull View view) {
                // Here the banner message is the only URL used and nothing is launched directly.
                // Both callbacks receive it only when it is non-null, but the event is tracked
                // either way.
                String url = bannerDisplayModel.getMessage();
                if (url != null) {
                    slideshowState.onUrlClicked(url);
                    slideshowState.onLinkClicked(view, url);
                }
                analytics.trackButton("Fermeture banni\u00e8re", null, "Bouton");
            }
        };
    }

    /**
     * Starting progress drops the cashback tile, so row 3 stays the placeholder until
     * showCashbackTile sets a new model.
     */
    @Override
    public void showProgress() { adapter.clearCashbackModel(); }

    @Override
    public void hideProgress() {
        // Flips to the inherited selectedIndex child only when there is no adapter yet or it
        // reports no rows.
        if (adapter == null || adapter.getItemCount() == 0) {
            viewFlipper.setDisplayedChild(selectedIndex);
        }
    }

    @Override
    public void showContent() { dashboardView.invalidateMenu(); }

    /**
     * Having no widgets clears only the slideshow row; the header and entries stay as they are.
     */
    @Override
    public void showNoWidgets() { adapter.clearSlideshowModel(); }

    @Override
    public void showWidgets(DashboardWidgetDisplayModel.LastLoginDisplayModel headerModel, List<WidgetConfiguration> widgets) {
        // Switches to the inherited defaultIndex child, refreshes the adapter, then tracks the
        // screen with the same widget list.
        viewFlipper.setDisplayedChild(defaultIndex);
        adapter.updateHeader(headerModel, widgets);
        trackDashboardScreen(widgets);
    }

    @Override
    public void showIncompleteProfile() {
        dashboardView.invalidateMenu();
    }

    @Override
    public void showWidgetsWithAction(@NotNull List<DashboardPageDisplayModel> list, @NotNull String s, @NotNull Function0<Unit> function0) {}

    @Override
    public void showSlideshow(@NotNull DashboardWidgetDisplayModel.CelebrusDashboardSlideshowDisplayModel celebrusDashboardSlideshowDisplayModel, @NotNull SlideshowCallbacks slideshowCallbacks) {
        adapter.setSlideshowModel(celebrusDashboardSlideshowDisplayModel, slideshowCallbacks);
    }

    @Override
    public void showCashbackTile(@NotNull DashboardWidgetDisplayModel.CashbackWidgetDisplayModel cashbackDisplayModel) {
        adapter.setCashbackModel(cashbackDisplayModel);
    }

    /**
     * Only stores its collaborators; the views and the adapter stay null until bindView runs.
     */
    public PhoneDashboardViewController(AnalyticsTracker2 analytics, DashboardViewBinder dataLoader, BpfContactsPresenter contactsPresenter, com.elnovex.executordecorator.ValueHolder<DisplayListener> displayModelExecutor, CarbonFootprintWidgetViewModel carbonFootprintProvider, Executor backgroundExecutor) {
        this.analytics = analytics;
        this.dataLoader = dataLoader;
        this.contactsPresenter = contactsPresenter;
        this.displayModelExecutor = displayModelExecutor;
        this.carbonFootprintProvider = carbonFootprintProvider;
        this.backgroundExecutor = backgroundExecutor;
    }

    /**
     * The form DashboardFragment builds it in: the widget executor decorator runs on the main thread;
     * the binder, contacts presenter and carbon view model are not in the fragment's component (null).
     */
    public PhoneDashboardViewController(AnalyticsTracker2 analytics, DashboardComponent component, DashboardContent content, Holder<DashboardRepository> repositoryHolder, Executor backgroundExecutor) {
        // component, content and repositoryHolder are not used by this constructor.
        this(analytics, null, null, new ExecutorDisplayListenerDecorator(new MainThreadExecutor()), null, backgroundExecutor);
    }

    @Override
    public void bindView(DashboardFragment dashboardFragment, View view) {
        super.bindView(dashboardFragment, view);
        // Binding assigns recyclerView, which setupRecyclerView uses, so it must come first.
        ButterKnife.bind(this, view);
        this.setupRecyclerView();
    }

    public final void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(dashboardView.getContext()));
        // Each call creates a fresh adapter, so any earlier header, entries and models are
        // dropped.
        adapter = new WidgetAdapter();
        recyclerView.setAdapter(adapter);
    }

    public final void trackDashboardScreen(List<WidgetConfiguration> widgets) {
        // Sends one screen event with the widget count and list from buildWidgetSummary. The page
        // number is fixed at 1, and the screen name is formatted with Locale.FRANCE into
        // "Dashboard/accueil/ecran 1".
        final Pair<String, String> summary = buildWidgetSummary(widgets);
        analytics.addParam("Widget.nb", summary.first)
                 .addParam("Widget.list", summary.second)
                 .addParam("Dashboard.pagenb", "1")
                 .newContent("Dashboard")
                 .withScreen(String.format(Locale.FRANCE, "Dashboard/accueil/ecran %d", 1))
                 .withGroup("Dashboard/accueil").send();
    }

    public static Pair<String, String> buildWidgetSummary(List<WidgetConfiguration> widgets) {
        List<String> widgetNames = new ArrayList<>();

        for (WidgetConfiguration widget : widgets) {
            // Each entry contributes its enum constant name, with line breaks turned into spaces.
            String widgetName = widget.getWidgetType().name().replace('\n', ' ');
            // Empty names and EMPTY in any letter case are skipped, so [ACCOUNT, EMPTY, CARD]
            // counts as 2 and lists ACCOUNT and CARD.
            if (!widgetName.isEmpty() && !widgetName.toUpperCase().equals("EMPTY")) {
                widgetNames.add(widgetName);
            }
        }

        // The count is the number of kept names, as a string; the list is those names passed to
        // IoUtils.join with "/".
        return new Pair<>(String.valueOf(widgetNames.size()), IoUtils.join("/", widgetNames));
    }
}
