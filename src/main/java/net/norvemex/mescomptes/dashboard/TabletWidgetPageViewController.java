/*
 * Builds and fills one page of the tablet dashboard's widget grid. create inflates the page
 * layout, sets the collaborators and binds gridLayout. bind then empties the grid and makes one
 * holder per widget configuration through createWidgetViewHolder. It places each holder with the
 * page's span sizes and queues a load for it on the executor. The holders list that bind keeps is
 * what updateCashback and refreshCashback walk later, so they only reach tiles of the page bound
 * last. create must run before bind, because bind uses the bound grid and the loader and
 * controller that create sets.
 */
package net.norvemex.mescomptes.dashboard;

import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.gridlayout.widget.GridLayout;

import app.bank.mobile.dashboard.PageState;
import app.bank.mobile.dashboard.WidgetPresenter;
import app.bank.mobile.dashboard.WidgetService;
import app.bank.mobile.dashboard.tiles.WidgetTileView;
import app.bank.mobile.dashboard.views.WidgetView;
import app.bank.mobile.dashboard.widgets.loading.WidgetLoader;

import butterknife.ButterKnife;

import fr.lorveto.android.common.bourse.TradingAppInstalledChecker;
import fr.lorveto.core.entity.dashboard.WidgetConfiguration;
import fr.lorveto.core.entity.dashboard.WidgetType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import lib.bank.data.model.widget.WidgetModel;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardPageDisplayModel;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel;
import net.norvemex.mescomptes.dashboard.displaymodel.DisplayListener;
import net.norvemex.mescomptes.dashboard.presenter.bpfcontactswidget.BpfContactsPresenter;
import net.norvemex.mescomptes.dashboard.viewholder.AccountWidgetViewHolder;
import net.norvemex.mescomptes.dashboard.viewholder.CarbonFootprintWidgetViewHolder;
import net.norvemex.mescomptes.dashboard.viewholder.CashbackWidgetViewHolder;
import net.norvemex.mescomptes.dashboard.viewholder.CategoryWidgetViewHolder;
import net.norvemex.mescomptes.dashboard.viewholder.FallbackWidgetViewHolder;
import net.norvemex.mescomptes.dashboard.viewholder.MainWidgetViewHolder;
import net.norvemex.mescomptes.dashboard.viewholder.NoteWidgetViewHolder;
import net.norvemex.mescomptes.dashboard.viewholder.RecommendationsWidgetViewHolder;
import net.norvemex.mescomptes.dashboard.viewholder.SynthesisWidgetViewHolder;
import net.norvemex.mescomptes.dashboard.viewholder.WidgetViewHolder;
import net.norvemex.mescomptes.dashboard.viewholder.bpfcontactswidget.BPFContactsWidgetViewHolder;

import shared.mvp.base.Presenter;

public class TabletWidgetPageViewController {
	/**
	 * create passes null for this field and the next two, so pages it builds carry none of them;
	 * bind never reads them.
	 */
	public final WidgetService widgetService;
	public final WidgetLoader widgetLoader;
	public final Presenter<WidgetTileView> dataProvider;
	/**
	 * Runs the per-widget loads queued by bind; which thread they run on depends on the Executor
	 * passed in.
	 */
	public Executor executor;

	public GridLayout gridLayout;
	/**
	 * create gives each page a fresh PageState of its own.
	 */
	public PageState pageState;


	public TabletWidgetPageViewController(WidgetService widgetService, WidgetLoader widgetLoader, Presenter<WidgetTileView> dataProvider,
		PageState pageState, Executor executor) {
		super();
		this.widgetService = widgetService;
		this.widgetLoader = widgetLoader;
		this.dataProvider = dataProvider;
		this.pageState = pageState;
		this.executor = executor;
	}

	// What TabletDashboardViewController hands each page (create), the page shown (bind) and its widget holders.
	public DashboardViewBinder dataLoader;
	public BpfContactsPresenter contactsPresenter;
	public com.elnovex.executordecorator.ValueHolder<DisplayListener> displayModelExecutor;
	public TabletDashboardViewController dashboardController;
	public LoginNavigator loginNavigator;
	public TradingAppInstalledChecker bourseChecker;
	/**
	 * Model of the page shown, set first thing in bind.
	 */
	public DashboardPageDisplayModel page;
	/**
	 * Holders of the current page in grid order; each bind clears and refills it, and the cashback
	 * methods read it.
	 */
	public final List<WidgetViewHolder> holders = new ArrayList<>();

	/**
	 * One page of the tablet pager: the grid layout (R.layout.tablet_widget_page) inflated into the
	 * pager, not attached (the pager adapter adds it).
	 */
	public static TabletWidgetPageViewController create(ViewGroup parent, DashboardViewBinder dataLoader, BpfContactsPresenter contactsPresenter,
		com.elnovex.executordecorator.ValueHolder<DisplayListener> displayModelExecutor, TabletDashboardViewController dashboardController, Executor executor,
		LoginNavigator loginNavigator, TradingAppInstalledChecker bourseChecker) {
		// Only the page state and executor go through the constructor; the other collaborators are
		// set field by field afterwards.
		TabletWidgetPageViewController controller = new TabletWidgetPageViewController(null, null, null, new PageState(), executor);
		controller.dataLoader = dataLoader;
		controller.contactsPresenter = contactsPresenter;
		controller.displayModelExecutor = displayModelExecutor;
		controller.dashboardController = dashboardController;
		controller.loginNavigator = loginNavigator;
		controller.bourseChecker = bourseChecker;
		// ButterKnife fills the controller's bound fields, gridLayout among them, from the freshly
		// inflated page, and bind relies on that field.
		ButterKnife.bind(controller, LayoutInflater.from(parent.getContext()).inflate(R.layout.tablet_widget_page, parent, false));
		return controller;
	}

	/**
	 * Lays the page's widgets into the 3x4 grid in order, each spanning its size (Point.x rows, Point.y
	 * columns; the presenter padded the holes with EMPTY widgets), and loads each one as the phone list does.
	 */
	public void bind(DashboardPageDisplayModel page) {
		this.page = page;
		// Clearing the views and the holders first keeps a rebind from stacking the old page's
		// tiles with the new ones and keeps the cashback methods away from old holders.
		gridLayout.removeAllViews();
		holders.clear();
		List<WidgetConfiguration> configurations = page.getViewHolderModelList();
		for (int i = 0; i < configurations.size(); i++) {
			final WidgetConfiguration configuration = configurations.get(i);
			// Sizes are matched to configurations by index, so getSizeList needs at least as many
			// entries as there are configurations; with fewer, get throws
			// IndexOutOfBoundsException.
			Point size = page.getSizeList().get(i);
			final WidgetViewHolder holder = createWidgetViewHolder(configuration.getWidgetType(), gridLayout);
			// UNDEFINED lets GridLayout pick the next free cell, the span comes from the size, and
			// weight 1 shares spare space equally; a size of (2, 1) gives a tile two rows tall and
			// one column wide.
			GridLayout.LayoutParams params = new GridLayout.LayoutParams(
				GridLayout.spec(GridLayout.UNDEFINED, size.x, 1f), GridLayout.spec(GridLayout.UNDEFINED, size.y, 1f));
			// Zero width and height make each cell's size come from the weights alone, so tiles
			// fill the grid evenly rather than wrapping their content.
			params.width = 0;
			params.height = 0;
			gridLayout.addView(holder.itemView, params);
			holders.add(holder);
			// Navigation from a tile is routed to the tablet dashboard controller.
			holder.setNavigationListener(dashboardController);
			// The cashback tile is filled by updateCashback, the empty cells show nothing.
			if (configuration.getWidgetType() != WidgetType.CASHBACK && configuration.getWidgetType() != WidgetType.EMPTY) {
				// Each load gets its own DashboardPresenter2. The loader's onDashboardViewBound
				// receives it before its item and view are set, and load runs last with both in
				// place.
				executor.execute(() -> {
					DashboardPresenter2 presenter = new DashboardPresenter2();
					dataLoader.onDashboardViewBound(presenter);
					presenter.dashboardItem = configuration;
					presenter.view = holder;
					presenter.load();
				});
			}
		}
	}

	/**
	 * Pushes the cashback model into every cashback holder of the current page; a page without one
	 * ignores the call.
	 */
	@SuppressWarnings("unchecked")
	public void updateCashback(DashboardWidgetDisplayModel.CashbackWidgetDisplayModel cashback) {
		for (WidgetViewHolder holder : holders) {
			if (holder instanceof CashbackWidgetViewHolder) {
				((CashbackWidgetViewHolder) holder).bind(cashback);
			}
		}
	}

	/**
	 * Puts every cashback tile of the current page into its loading state; other tiles are
	 * untouched.
	 */
	public void refreshCashback() {
		for (WidgetViewHolder holder : holders) {
			if (holder instanceof CashbackWidgetViewHolder) {
				holder.showLoading();
			}
		}
	}

	/** The phone list's holder per widget type (PhoneDashboardViewController.WidgetAdapter), for one grid cell. */
	public WidgetViewHolder createWidgetViewHolder(WidgetType type, ViewGroup parent) {
		// EMPTY has no case, so padding cells get a FallbackWidgetViewHolder, as does any other
		// type not listed; a null type makes the switch throw NullPointerException.
		switch (type) {
			case EXPENSE:
			case INCOMING:
				return CategoryWidgetViewHolder.create(parent);
			case ACCOUNT:
				return AccountWidgetViewHolder.create(parent, bourseChecker);
			case MAIN_ACCOUNT:
				return MainWidgetViewHolder.create(parent, loginNavigator);
			case DYNACAAP:
				return RecommendationsWidgetViewHolder.create(parent);
			case CONTACT_BPF:
				return BPFContactsWidgetViewHolder.create(parent, contactsPresenter, displayModelExecutor);
			case SYNTHESIS:
				return SynthesisWidgetViewHolder.create(parent, loginNavigator);
			case MAG_PRO:
			case CLUB_PRO:
			case STRATEGY_BPF:
			case EXPERTS_BPF:
			case WEALTH_BPF:
			case SUBSCRIPTION_BPF:
				return NoteWidgetViewHolder.create(parent);
			case CARBON_FOOTPRINT:
				return CarbonFootprintWidgetViewHolder.create(parent, loginNavigator);
			case CASHBACK:
				// Needs dashboardController to be set, because its analytics object is handed to
				// the cashback holder.
				return CashbackWidgetViewHolder.create(parent, dashboardController.analytics);
			default:
				return FallbackWidgetViewHolder.create(parent);
		}
	}

	/**
	 * Wires a presenter to its model and view and starts it; the view gets its back reference to
	 * the presenter only after start returns.
	 */
	public static void attachViewAndPresenter(WidgetPresenter presenter, WidgetModel model, WidgetView view) {
		presenter.model = model;
		presenter.view = view;
		presenter.start();
		view.presenter = presenter;
	}
}
