/*
 * Shows the issuer data of a security as a list of strings, with a header and rows whose shading
 * alternates. The security comes from a one-time cache hook entry or, if there is none, from the
 * fragment arguments. getTask sends a request only when the id notation differs from the last one
 * requested. The adapter stops that task as soon as data arrives. Tapping the second data row
 * opens its value in the in-app browser popup.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.melretix.cci.mobile.module.core.eventbus.CCICacheHook;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.exception.model.CCIExpTypeEnum;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.service.utils.Utils;
import com.melretix.cci.mobile.module.core.widgets.CCIErrorDialog;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.brataza.cci.mobile.module.snapshot.data.model.SnapshotColumnOrRowListViewWidget;
import com.brataza.cci.mobile.module.snapshot.data.utilities.CCColumnListViewArrayAdapter;
import com.brataza.cci.mobile.module.snapshot.data.utilities.CCColumnOrRowListViewHolder;
import com.brataza.cci.mobile.module.snapshot.data.utilities.SnapshotUtils;
import com.brataza.cci.mobile.module.snapshot.ui.widgets.popup.CCPopUpActivityContentFactory;
import com.brataza.cci.mobile.module.snapshot.ui.widgets.popup.CCPopupActivity;

import java.util.List;

public class SnapshotIssuerDataVmc extends
		SnapshotColumnOrRowListViewWidget<String> {

	public static final String TAG = SnapshotIssuerDataVmc.class.getSimpleName();

	public String prevIdNotation = "";

	/**
	 * Maps a field key to its localized label. Unknown keys are logged and returned unchanged. A
	 * null key throws NullPointerException, because Java's switch on a String dereferences it.
	 */
	private String getEmitterLabel(String key) {

		String result = key;

		switch (key) {
			case "nameissuer":
				result = getResources().getString(R.string.cci_snapshot_mgmt_company);
				break;
			case "url":
				result = getResources().getString(R.string.cci_snapshot_mgmt_url);
				break;
			case "email":
				result = getResources().getString(R.string.cci_snapshot_fund_manager);
				break;
			default:
				LogProvider.logger.e(TAG, "Unknown nameissuer!");
				break;
		}
		return result;
	}

	public static SnapshotIssuerDataVmc newInstance(Bundle bundle) {
		SnapshotIssuerDataVmc vmc = new SnapshotIssuerDataVmc();
		vmc.setArguments(bundle);
		return vmc;
	}

	@Override
	public int getListView() {
		return R.layout.cci_snapshot_widget_issuer_list;
	}

	@Override
	public int getListViewExpanded() {
		return R.layout.cci_snapshot_widget_list_expanded;
	}


	public Task serviceTask;

	@Override
	public Task getTask() {

		// prevIdNotation starts as "", so the first real id notation always triggers a request.
		// Asking again for "A" returns the same task. Switching to "B" stops the task for "A" and
		// starts a new one.
		if (security != null && security.getIdNotation() != null) {

			if (!security.getIdNotation().equals(prevIdNotation)) {
				prevIdNotation = security.getIdNotation();
				if (serviceTask != null) {
					serviceTask.stop();
				}
				serviceTask = ServiceFactory.getInstance().getSnapshotServiceProvider()
						.getTransmitterDetails(security.getIdNotation(), getCallback());
			}
		}
		return serviceTask;
	}

	@Override
	public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		super.initViews(inflater, container);
		// A security left in the cache hook takes priority over the arguments. The entry is then
		// cleared, so a later creation falls back to the arguments.
		CCICacheHook hook = CCIEventBus.getCacheHook();
		if (hook.query("module.snapshot.emetteurSnapshot") != null) {
			security = (CCSecurity) hook.query("module.snapshot.emetteurSnapshot").getSerializable("SECURITY");
			hook.clearStorage("module.snapshot.emetteurSnapshot");
		} else {
			security = (CCSecurity) getArguments().getSerializable("SECURITY");
		}

		listViewArrayAdapter = new CCColumnListViewArrayAdapter<String>(getActivity(), listView.getTypedArray()) {

			@Override
			public void notifyDataSetChanged(List<String> data) {
				widgetLoadingProgress.setVisibility(View.GONE);
				super.swapDataSource(data);
				// The id notation still matches prevIdNotation at this point, so getTask returns
				// the running task instead of starting a new one, and that task is stopped once
				// its data has arrived.
				Task task = getTask();
				if(task != null) {
					task.stop();
				}
			}

			@Override
			public View getViewImpl(int position, String object, View convertView, ViewGroup parent) {
				View rowView = super.getViewImpl(position, object, convertView, parent);
				CCColumnOrRowListViewHolder holder = (CCColumnOrRowListViewHolder) rowView.getTag();
				CCITextView textView = holder.getViewByFieldId(0);
				textView.setText(object);
				holder.minimizeFields(1);
				holder.minimizeFields(2);
				holder.minimizeFields(3);
				holder.minimizeFields(4);

				// Rows alternate between two visual states: even positions use state 1 and odd
				// positions use state 2.
				CCIListViewChild listView = (CCIListViewChild) rowView;
				if (position % 2 == 0) {
					listView.changeState(1);
				} else {
					listView.changeState(2);
				}
				return rowView;
			}
		};
		return super.onCreateViewImpl(inflater, container, savedInstanceState);
	}

	@Override
	public void twoColumnTableInitialized() {

		String headerTitle;
		headerTitle = getActivity().getResources().getString(R.string.cci_snapshot_emetteurdata_header1);
		View rowView = SnapshotUtils.createListHeader(getActivity(), headerTitle,
				null);
		listView.addHeaderView(rowView, null, false);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The header takes list position 0, so the position is shifted to an index in the
				// data source. A tap on list position 2 reads data item 1.
				position--;
				switch (position) {
					case 1:
						if (listViewArrayAdapter != null) {
							String url = ((CCColumnListViewArrayAdapter<String>) listViewArrayAdapter)
									.getDataSource().get(position);
							// Only a value that Utils.isValidValue accepts opens the popup. Other
							// values make the tap do nothing.
							if (Utils.isValidValue(url)) {
								Intent intent = new Intent(getActivity(), CCPopupActivity.class);
								intent.putExtra("POPUP_ACTIVITY_CONTENT",
										CCPopUpActivityContentFactory.CCPopUpContentTypeEnum.INAPP_BROWSER);
								Bundle bundle = new Bundle();
								bundle.putString("GENERIC_WEB_CONTENTURL", url);
								intent.putExtras(bundle);
								try {
									getActivity().startActivity(intent);
								} catch (ActivityNotFoundException ex) {
									CCIErrorDialog dialog = new CCIErrorDialog();
									Bundle bundleErr = new Bundle();
									bundleErr.putString("CCI_ERROR_MESSAGE", getActivity().getString(R.string.cci_internalException)
											+ CCIExpTypeEnum.ERROR_INTERNAL_ACTIVITYNOTFOUNDEXCEPTION.getErrorCode());
									dialog.setArguments(bundleErr);
									dialog.show(getActivity().getSupportFragmentManager(), "CCI_DIALOG_TAG");
								}
							}
						}
						break;
				}
			}
		});
	}
}
