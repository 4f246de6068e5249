/*
 * Shows a security's recent trades as a list of time, quantity and price rows on the snapshot
 * screen. onCreateViewImpl finds the security and installs a row adapter, then hands off to the
 * superclass. The security comes from a cached snapshot entry if one exists, or else from the
 * fragment arguments. getTask builds the last-transaction request for that security and keeps
 * reusing it until the security's notation changes. The currency shown beside prices comes from
 * the cached security or from query-started events received through onEvent.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.CCICacheHook;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.service.facade.SnapshotServiceProvider;
import com.melretix.service.model.business.response.snapshot.LastTransactionBm;
import com.brataza.cci.mobile.module.snapshot.data.model.SnapshotColumnOrRowListViewWidget;
import com.brataza.cci.mobile.module.snapshot.data.utilities.CCColumnListViewArrayAdapter;
import com.brataza.cci.mobile.module.snapshot.data.utilities.CCColumnOrRowListViewHolder;
import com.brataza.cci.mobile.module.snapshot.data.utilities.SnapshotUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SnapshotLastTransactionDataVmc extends SnapshotColumnOrRowListViewWidget<LastTransactionBm> {

	/**
	 * Current request; getTask stops and replaces it whenever the notation changes.
	 */
	public Task lastTransactionTask;
	public static final String TAG = SnapshotLastTransactionDataVmc.class
			.getSimpleName();
	/**
	 * Suffix for bond and stock prices; it stays null until set from the cache entry or a
	 * query-started event, and the row adapter turns null into an empty string.
	 */
	public String currency = null;
	/**
	 * Notation the current task was built for; because it starts empty, the first getTask call
	 * with a security builds a task.
	 */
	public String prevIdNotation = "";

	public static SnapshotLastTransactionDataVmc newInstance(Bundle bundle) {
		final SnapshotLastTransactionDataVmc widget = new SnapshotLastTransactionDataVmc();
		widget.setArguments(bundle);
		return widget;
	}

	/**
	 * Builds the three-column header from the inflated layout's first child row: column 0 gets the
	 * time label, 1 the quantity label and 2 the price label. The divider is only switched to
	 * visible when the config asks for line separators; otherwise the layout's own visibility
	 * stays.
	 */
	public View createSecondaryHeader() {
		LinearLayout linearLayout = (LinearLayout) LayoutInflater
				.from(getActivity()).inflate(
						R.layout.cci_snapshot_derniertran_header_list_item,
						null);
		View headerDivider = linearLayout
				.findViewById(R.id.dernier_list_header_divider);
		if (Config.getInstance().isSnapshotLineSeparatorVisible()) {
			headerDivider.setVisibility(View.VISIBLE);
		}
		LinearLayout headerRowLayout = (LinearLayout) linearLayout
				.getChildAt(0);
		String text = "";
		for (int itemCounter = 0; itemCounter < 3; itemCounter++) {
			TextView columnNumber = (TextView) headerRowLayout
					.getChildAt(itemCounter);
			switch (itemCounter) {
			case 0:
				text = getResources().getString(
						R.string.cci_snapshot_dernier_time);
				break;
			case 1:
				text = getResources().getString(R.string.cci_snapshot_orderbook_qty);
				break;
			case 2:
				text = getResources().getString(
						R.string.cci_snapshot_orderbook_price);
				break;

			default:
				LogProvider.logger.e(TAG, "Unknown case switch ="
						+ itemCounter);
				text = "";
				break;
			}
			columnNumber.setText(text);
		}

		return linearLayout;
	}

	@Override
	public void twoColumnTableInitialized() {
		String header1 = getActivity()
				.getResources()
				.getString(R.string.cci_snapshot_derniers_transactiondata_header1);
		// The header is added with no data and as not selectable, so taps on it are not handled as
		// item clicks.
		listView.addHeaderView(
				SnapshotUtils.createListHeader(getActivity(), header1, null),
				null, false);
	}

	@Override
	public int getListView() {
		return R.layout.cci_snapshot_widget_last_transaction_list;
	}

	@Override
	public int getListViewExpanded() {
		return R.layout.cci_snapshot_widget_list_expanded;
	}

	/**
	 * Returns null without a security. Notations are compared ignoring case, so a switch from
	 * "abc" to "ABC" keeps the same task; a real change stops the old task before a new one is
	 * requested with this widget's callback.
	 */
	@Override
	public Task getTask() {
		if (security == null)
			return null;

		String newIdNotaion = security.getIdNotation();
		if (!prevIdNotation.equalsIgnoreCase(newIdNotaion)) {
			if (lastTransactionTask != null)
				lastTransactionTask.stop();

			SnapshotServiceProvider snapshotServiceProvider = ServiceFactory
					.getInstance().getSnapshotServiceProvider();
			prevIdNotation = security.getIdNotation();
			lastTransactionTask = snapshotServiceProvider.getLastTransaction(
					prevIdNotation, getCallback());
		}
		return lastTransactionTask;
	}

	@Override
	public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.initViews(inflater, container);
		CCICacheHook cacheHook = CCIEventBus.getCacheHook();
		// The cached snapshot entry wins over the arguments, and only this path sets currency at
		// creation time.
		if (cacheHook.query("module.snapshot.derniersSnapshot") != null) {
			security = (CCSecurity) cacheHook
					.query("module.snapshot.derniersSnapshot")
					.getSerializable("SECURITY");
			currency = security.getCurrency();
		} else {
			security = (CCSecurity) getArguments()
					.getSerializable("SECURITY");
		}
		// The adapter must be in place before super.onCreateViewImpl runs, whose view is returned.
		listViewArrayAdapter = new CCColumnListViewArrayAdapter<LastTransactionBm>(
				getActivity(), listView.getTypedArray()) {

			@Override
			public void notifyDataSetChanged(List list) {
				// Refreshes the rows by handing the new list to swapDataSource.
				swapDataSource(list);
			}

			@Override
			public View getViewImpl(int position, LastTransactionBm obj,
					View convertView, ViewGroup parent) {

				// Recycled rows are reused as they are; only new rows are built by the parent
				// adapter, which has to set the holder tag read below.
				if (convertView == null) {
					convertView = super.getViewImpl(position, obj, convertView,
							parent);
				}
				CCColumnOrRowListViewHolder holder = (CCColumnOrRowListViewHolder) convertView
						.getTag();

				// Fields 4 and 1 are minimized, leaving fields 0, 2 and 3 for time, volume and
				// price.
				holder.minimizeFields(4);
				holder.minimizeFields(1);
				CCITextView timeView = holder.getViewByFieldId(0);
				CCITextView volumeView = holder.getViewByFieldId(2);
				CCITextView priceView = holder.getViewByFieldId(3);
				timeView.setText(obj.getTime());
				volumeView.setText(obj.getVolume());
				// The security type has to be a numeric string, or Integer.parseInt throws
				// NumberFormatException.
				int securityType = Integer
						.parseInt(security.getSecurityType());

				String price = obj.getLastPrice();

				// Currency is appended only when the symbol setting is on and the security is a
				// bond or stock. Price "12.50" with currency "EUR" shows "12.50 EUR", and with no
				// currency it shows "12.50 ". Other types show just "12.50".
				if (Config.getInstance().isCurrencySymbolEnabled()) {

					if ((securityType == CCSecTypeEnum.SECURITY_TYPE_BOND
							.getIndex())
							|| (securityType == CCSecTypeEnum.SECURITY_TYPE_STOCK
									.getIndex())) {
						if (currency == null) {
							currency = "";
						}
						priceView.setText(price + " " + currency);

					} else {

						priceView.setText(price);

					}

				} else {
					priceView.setText(price);

				}
				
				
				// The row root has to be a CCIListViewChild; even positions get state 1 and odd
				// ones state 2, so rows 0, 1, 2 show states 1, 2, 1.
				CCIListViewChild childview = (CCIListViewChild) convertView;
				if (position % 2 == 0)

					childview.changeState(1);
				else
					childview.changeState(2);

				return convertView;

			}

		};
		return super.onCreateViewImpl(inflater, container, savedInstanceState);
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(CCIEvent e) {
		// A query-started event refreshes currency from the event bundle's SECURITY before the
		// superclass sees the event, so that bundle has to carry a security.
		if (e.getEventName().equalsIgnoreCase(
				"module.snapshot.queryStarted")) {
			Bundle bundle = (Bundle) e.getBundle();
			CCSecurity sec = (CCSecurity) bundle.get("SECURITY");
			currency = sec.getCurrency();

		}
		super.onEvent(e);
	}

}
