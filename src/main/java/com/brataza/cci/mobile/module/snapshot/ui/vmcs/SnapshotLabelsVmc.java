/*
 * Shows whether a security carries the Finansol and Novethic labels. It does this by toggling two
 * text views inside a data panel, a progress bar and a no-data view. initializeUI binds the views
 * and builds the request callback. startLabelTask lazily creates one label request for the
 * security's id notation and starts it again on each onResume and each queryStarted event. onPause
 * stops it.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.service.facade.SnapshotServiceProvider;
import com.melretix.service.model.business.response.snapshot.SnapshotLabelsBM;
import com.brataza.cci.mobile.module.snapshot.data.utilities.SnapshotUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SnapshotLabelsVmc extends BaseVmc {

	public final static String TAG = SnapshotLabelsVmc.class.getSimpleName();
	public View mainDataView;
	public CCSecurity security;
	public CCITextView noDataView;
	public ProgressBar widgetProgressBar;
	public CCITextView novethicText;
	public CCITextView finansolText;
	public RequestCallback<List<SnapshotLabelsBM>> requestCallback;
	public SnapshotServiceProvider serviceProvider;
	public Task snapshotLabelTask;

	public static SnapshotLabelsVmc newInstance(Bundle bundle) {
		SnapshotLabelsVmc vmc = new SnapshotLabelsVmc();
		vmc.setArguments(bundle);
		return vmc;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The security is read here, before any view exists. A bundle without "SECURITY" leaves it
		// null, and startLabelTask then throws.
		security = (CCSecurity) getArguments().getSerializable("SECURITY");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mainView = inflater.inflate(R.layout.cci_snapshot_labels,
				container, false);
		initializeUI(mainView);
		return mainView;
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(CCIEvent peEvent) {
		// Resets the panel to the loading state before the request starts again, so stale labels
		// are not shown while it runs.
		if (peEvent.getEventName().equalsIgnoreCase("module.snapshot.queryStarted")) {
			widgetProgressBar.setVisibility(View.VISIBLE);
			mainDataView.setVisibility(View.GONE);
			noDataView.setVisibility(View.GONE);
			startLabelTask();
		}
	}

	private void bindDataToUI(SnapshotLabelsBM snapshotLabelsBM) {
		if (snapshotLabelsBM != null) {
			mainDataView.setVisibility(View.VISIBLE);
			String finansol = snapshotLabelsBM.getFinansol();
			String novethic = snapshotLabelsBM.getNovethic();
			// A flag is shown only when its trimmed value equals "true", ignoring case. Null,
			// "null" and "false" hide it. Any other value, such as "yes", leaves the view as it
			// was.
			if (finansol != null && !finansol.trim().equalsIgnoreCase("null") && !finansol.trim().equalsIgnoreCase("false")) {
				if (finansol.trim().equalsIgnoreCase("true")) {
					finansolText.setVisibility(View.VISIBLE);
				}
			} else {
				finansolText.setVisibility(View.GONE);
			}
			if (novethic != null && !novethic.trim().equalsIgnoreCase("null") && !novethic.trim().equalsIgnoreCase("false")) {
				if (novethic.trim().equalsIgnoreCase("true")) {
					novethicText.setVisibility(View.VISIBLE);
				}
			} else {
				novethicText.setVisibility(View.GONE);
			}
			// If both labels end up hidden, the panel is replaced by the no-data message. For
			// example, finansol "false" and novethic null give no data.
			if (finansolText.getVisibility() == View.GONE && novethicText.getVisibility() == View.GONE) {
				mainDataView.setVisibility(View.GONE);
				SnapshotUtils.showNoDataError(noDataView);
			} else {
				mainDataView.setVisibility(View.VISIBLE);
				noDataView.setVisibility(View.GONE);
			}
		}
	}

	private void initializeUI(View mainView) {
		setHeaderView(mainView);
		mainDataView = mainView.findViewById(R.id.labels_main_parent);
		noDataView = (CCITextView) mainView.findViewById(R.id.empty_view);
		widgetProgressBar = (ProgressBar) mainView.findViewById(R.id.labels_small_progress);
		finansolText = (CCITextView) mainView.findViewById(R.id.cci_snapshot_labels_finansol_text);
		novethicText = (CCITextView) mainView.findViewById(R.id.cci_snapshot_labels_novethic_text);
		// Without a network the view shows the server-unavailable text at once. With a network the
		// progress bar stays up until the callback answers.
		if (CCUtils.isNetworkAvailable()) {
			widgetProgressBar.setVisibility(View.VISIBLE);
		} else {
			noDataView.setVisibility(View.VISIBLE);
			noDataView.setText(R.string.cci_md_sever_n_a);
		}
		serviceProvider = ServiceFactory.getInstance().getSnapshotServiceProvider();
		requestCallback = new RequestCallback<List<SnapshotLabelsBM>>() {

			@Override
			public void onError(MarketDataServiceException pEx) {
				widgetProgressBar.setVisibility(View.GONE);
				mainDataView.setVisibility(View.GONE);
				noDataView.setVisibility(View.VISIBLE);
				noDataView.setText(R.string.cci_unexpected_error_text);
				LogProvider.logger.e(TAG, "Exception in getTopPositionInfo query ", pEx);
			}

			@Override
			public void onDataChanged(List<SnapshotLabelsBM> result) {
				// Only the first element of the result list is bound. An empty list shows no data.
				// A null result changes nothing, so the progress bar keeps showing.
				if (result != null && result.size() > 0) {
					widgetProgressBar.setVisibility(View.GONE);
					noDataView.setVisibility(View.GONE);
					SnapshotLabelsBM labels = result.get(0);
					bindDataToUI(labels);
				} else if (result != null) {
					widgetProgressBar.setVisibility(View.GONE);
					mainDataView.setVisibility(View.GONE);
					SnapshotUtils.showNoDataError(noDataView);
				}
			}
		};
	}

	@Override
	public void onResume() {
		super.onResume();
		startLabelTask();
	}

	@Override
	public void onPause() {
		super.onPause();
		// no task exists when the security has no id notation
		if (snapshotLabelTask != null) {
			snapshotLabelTask.stop();
		}
	}

	/**
	 * The task is built once, with the id notation current at that time, and is reused afterwards.
	 * Each call only starts it again.
	 */
	private void startLabelTask() {
		String idNotation = security.getIdNotation();
		if (idNotation != null) {
			if (snapshotLabelTask == null) {
				snapshotLabelTask = serviceProvider.getLabelDetails(idNotation, requestCallback);
			}
			snapshotLabelTask.start();
		}
	}

	private View setHeaderView(View headerView) {

		CCITextView headerTitle = (CCITextView) headerView.findViewById(R.id.widget_header_text);
		// The header text is the fixed string "LABELS" rather than a string resource.
		headerTitle.setText("LABELS");
		return headerView;
	}
}
