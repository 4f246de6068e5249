package net.norvemex.mescomptes.dashboard;

import androidx.gridlayout.widget.GridLayout;

import app.bank.mobile.dashboard.PageState;
import app.bank.mobile.dashboard.WidgetPresenter;
import app.bank.mobile.dashboard.WidgetService;
import app.bank.mobile.dashboard.tiles.WidgetTileView;
import app.bank.mobile.dashboard.views.WidgetView;
import app.bank.mobile.dashboard.widgets.loading.WidgetLoader;

import java.util.concurrent.Executor;

import lib.bank.data.model.widget.WidgetModel;

import shared.mvp.base.Presenter;

/**
 * Holds the services, loader, tile presenter, page state and executor for a tablet widget page.
 * The grid layout is not set by the constructor and stays null until assigned.
 */
public class TabletWidgetPageViewController {
	public final WidgetService widgetService;
	public final WidgetLoader widgetLoader;
	public final Presenter<WidgetTileView> dataProvider;
	public Executor executor;

	public GridLayout gridLayout;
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

	/**
	 * Wires presenter and view together. The presenter gets its model and view before start()
	 * runs, and the view only learns its presenter after start() has returned.
	 */
	public static void attachViewAndPresenter(WidgetPresenter presenter, WidgetModel model, WidgetView view) {
		presenter.model = model;
		presenter.view = view;
		presenter.start();
		view.presenter = presenter;
	}
}
