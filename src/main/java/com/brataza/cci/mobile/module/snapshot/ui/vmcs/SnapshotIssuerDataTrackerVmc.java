/*
 * Shows the issuer tracker details for the current security as a list in which each row is one
 * text cell. getTask fetches the rows for the security's id notation. onCreateViewImpl installs an
 * adapter that joins each row's label, URL and email into that one cell. Tapping a row opens
 * WebPageLoaderActivity with that row's URL. twoColumnTableInitialized adds a header row that
 * cannot be clicked.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.service.model.business.response.snapshot.SnapshotColumnListBM;
import com.brataza.cci.mobile.module.snapshot.data.model.SnapshotColumnOrRowListViewWidget;
import com.brataza.cci.mobile.module.snapshot.data.utilities.CCColumnListViewArrayAdapter;
import com.brataza.cci.mobile.module.snapshot.data.utilities.CCColumnOrRowListViewHolder;
import com.brataza.cci.mobile.module.snapshot.data.utilities.SnapshotUtils;
import com.brataza.cci.mobile.module.snapshot.ui.widgets.WebPageLoaderActivity;

import java.util.List;

public class SnapshotIssuerDataTrackerVmc extends
        SnapshotColumnOrRowListViewWidget<SnapshotColumnListBM> {

	public String prevIdNotation = "";

	/**
	 * Attaches the bundle through setArguments so that Android restores it when it recreates the
	 * fragment.
	 */
	public static SnapshotIssuerDataTrackerVmc newInstance(Bundle bundle) {
		SnapshotIssuerDataTrackerVmc vmc = new SnapshotIssuerDataTrackerVmc();
		vmc.setArguments(bundle);
		return vmc;
	}

	@Override
	public int getListView() {
		return R.layout.cci_snapshot_widget_issuer_tracker_list;
	}

	@Override
	public int getListViewExpanded() {
		return R.layout.cci_snapshot_widget_list_expanded;
	}

	/**
	 * Holds the latest request so that the next getTask call can stop it before starting another.
	 */
	public Task serviceTask;

	@Override
	public Task getTask() {

		// Every call with a security that has an id notation stops the old task and starts a new
		// request, even when the id notation has not changed. Otherwise the previous task, which
		// may be null, is returned.
		if (security != null && security.getIdNotation() != null) {
			prevIdNotation = security.getIdNotation();
			if (serviceTask != null) {
				serviceTask.stop();
			}
			serviceTask= ServiceFactory.getInstance().getSnapshotServiceProvider()
					.getTrackerIssuerDetails(security.getIdNotation(), getCallback());
		}
		return serviceTask;
	}

	@Override
	public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.initViews(inflater, container);
		// The adapter needs the typed array of the list view that initViews creates, so it must be
		// built after initViews and before the superclass builds the view.
		listViewArrayAdapter = new CCColumnListViewArrayAdapter<SnapshotColumnListBM>(getActivity(), listView.getTypedArray()) {

			@Override
			public void notifyDataSetChanged(List<SnapshotColumnListBM> snapshotColumnListBMs) {
				// The new list is swapped in before the notification, so redrawn rows read the new
				// data.
				super.swapDataSource(snapshotColumnListBMs);
				super.notifyDataSetChanged();
			}

			@Override
			public View getViewImpl(int position, SnapshotColumnListBM object, View convertView, ViewGroup parent) {
				View rowView = super.getViewImpl(position, object, convertView, parent);
				CCColumnOrRowListViewHolder holder = (CCColumnOrRowListViewHolder)rowView.getTag();
				// Captured in a final local so the click lambda can still read this row's URL
				// after getViewImpl returns.
				final String urlString = object.getUrl();
				String labelString = object.getLabelvalue();
				String emailString = object.getEmail();
				CCITextView textView = holder.getViewByFieldId(0);
				// Field 0 is given 0.65 of the width, and fields 1 to 4 are collapsed below, so
				// the whole row reads as one text block.
				holder.modifyFieldWidth(0, 0.65f);
				/**
				* Set the click listener on row item
				*/
				rowView.setOnClickListener(v -> {
                    Intent i = new Intent(getActivity().getApplicationContext(), WebPageLoaderActivity.class);
                    i.putExtra("LINK", urlString);
                    getActivity().startActivity(i);

                });
				// Sections that are null are skipped, and each URL or email is preceded by a blank
				// line. For example, label "A", URL "u" and a null email give "A\n\nu". A null
				// label with a URL gives text that starts with "\n\n".
				StringBuilder titleBuilder = new StringBuilder();
				if (labelString != null) {
					titleBuilder.append(labelString);
				}
				if (urlString != null) {
					titleBuilder.append("\n\n" + urlString);
				}
				if (emailString != null) {
					titleBuilder.append("\n\n" + emailString);
				}
				textView.setText(titleBuilder.toString());
				holder.minimizeFields(1);
				holder.minimizeFields(2);
				holder.minimizeFields(3);
				holder.minimizeFields(4);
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
		// Passing false for isSelectable keeps taps on the header from reaching item listeners.
		listView.addHeaderView(rowView, null, false);
	}
}
