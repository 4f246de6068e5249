/*
 * Shows the characteristics of one security as a list with a header, a progress bar and an error
 * text. The security comes from a shared cache entry, which is cleared after use, or else from the
 * arguments. Its idNotation is handed to the presenter, which runs a service task and calls back
 * onResponseReceived, onNoDataAvailable or onError. The presenter is attached in onCreateView and
 * detached in onDestroyView. The task is started in onResume and on a query-started event and
 * stopped in onPause. A missing or blank idNotation goes down the error path and no task is
 * started.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.characteristics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melretix.cci.mobile.module.core.eventbus.CCICacheHook;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.service.model.business.response.snapshot.CharacteristicsInfoBM;
import com.brataza.cci.mobile.module.snapshot.data.utilities.SnapshotUtils;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.characteristics.presenter.SnapshotCharacteristicsPresenter;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.characteristics.view.SnapshotCharacteristicsView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SnapshotCharacteristicsVmc extends BaseVmc implements SnapshotCharacteristicsView {

    public static final String TAG = SnapshotCharacteristicsVmc.class.getSimpleName();

    public ListView listView;
    public TextView errorTextView;
    public CCSecurity security;
    public ProgressBar widgetProgress;
    public SnapshotCharacteristicsPresenter characteristicsPresenter;

    public CharacteristicsDataAdapter masterDataAdapter;

    /**
     * If the cache holds no snapshot entry, onCreate reads a serializable CCSecurity from these
     * arguments under the "SECURITY" key.
     */
    public static SnapshotCharacteristicsVmc newInstance(Bundle arguments) {
        SnapshotCharacteristicsVmc instance = new SnapshotCharacteristicsVmc();
        instance.setArguments(arguments);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CCICacheHook ch = CCIEventBus.getCacheHook();
        // The cached snapshot bundle takes priority over the arguments. It is cleared after
        // reading, so a later screen does not pick up the same security.
        if (ch.query("module.snapshot.masterSnapshot") != null) {
            Bundle bundle = ch.query("module.snapshot.masterSnapshot");
            security = (CCSecurity) bundle.getSerializable("SECURITY");
            ch.clearStorage("module.snapshot.masterSnapshot");
        } else {
            security = (CCSecurity) getArguments().getSerializable("SECURITY");
        }
        // Created here so that onCreateView and onResume can use them.
        masterDataAdapter = new CharacteristicsDataAdapter(getContext());
        characteristicsPresenter = new SnapshotCharacteristicsPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Attaching the view first matters, because the presenter's initializeTask does nothing
        // while no view is attached.
        characteristicsPresenter.onTakeView(this);
        View view = inflater.inflate(R.layout.cci_snapshot_widget_list, container, false);
        initializeUI(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Once the view is detached, the presenter drops results from a task that finishes late
        // instead of touching views that no longer exist.
        characteristicsPresenter.onViewDestroyed();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The task is built only once per presenter, on the first resume, but it is started again
        // on every resume.
        if (hasValidParams()) {
            if (!characteristicsPresenter.isTaskInitialized()) {
                initializeTask();
            }
            startTask();
        } else {
            onPreconditionFailed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTask();
    }

    /**
     * Any running task is stopped before the presenter builds a new one for the current security's
     * idNotation.
     */
    private void initializeTask() {
        stopTask();
        characteristicsPresenter.initializeTask(security.getIdNotation());
    }

    @Override
    @Subscribe
    public void onEvent(CCIEvent event) {
        // Only this event name is handled, compared without regard to case. It rebuilds the task
        // and starts it again for the current security.
        if (event.getEventName().equalsIgnoreCase("module.snapshot.queryStarted")) {
            if (hasValidParams()) {
                initializeTask();
                startTask();
            } else {
                onPreconditionFailed();
            }
        }
    }

    @Override
    public void onError(MarketDataServiceException exception) {
        showEmptyView();
        // showEmptyView has already made the error text visible, so only its message is set here.
        errorTextView.setText(R.string.cci_unexpected_error_text);
        LogProvider.logger.e(TAG, "MarketDataServiceException", exception);
    }

    @Override
    public void onNoDataAvailable() {
        showEmptyView();
        SnapshotUtils.showNoDataError(errorTextView);
        LogProvider.logger.d(TAG, "onNoDataAvailable");
    }

    /**
     * Handle the response from service
     */
    @Override
    public void onResponseReceived(List<CharacteristicsInfoBM> characteristicsBMList) {
        // The progress bar is hidden only after the new list has been swapped into the adapter.
        bindCharacteristicsData(characteristicsBMList);

        widgetProgress.setVisibility(View.GONE);
    }

    private boolean hasValidParams() {
        CCSecurity security = getSecurity();
        // For example, an idNotation of "  " trims to empty and fails this check, as does a null
        // security.
        return security != null && security.getIdNotation() != null && !security.getIdNotation().trim().isEmpty();
    }

    private void initializeUI(View view) {
        listView = view.findViewById(R.id.snap_data_listview);
        widgetProgress = view.findViewById(R.id.snap_widget_small_progress);
        String header = getActivity().getResources().getString(R.string.cci_snapshot_ausstattung_header1);
        View headerView = createListHeader(header);
        // The header is added before setAdapter, which older Android versions require. The false
        // flag makes the header unselectable.
        listView.addHeaderView(headerView, null, false);
        listView.setChoiceMode(ListView.CHOICE_MODE_NONE);
        errorTextView = view.findViewById(R.id.emp);
        listView.setAdapter(masterDataAdapter);
        masterDataAdapter.enableScrollListener(listView);

    }

    /**
     * Wraps the invalid input in a MarketDataServiceException so it shows through the same onError
     * screen as a service failure.
     */
    private void onPreconditionFailed() {
        IllegalArgumentException exception = new IllegalArgumentException("Invalid security / idNotation. Unable to start the Task with an invalid idNotation");
        if (security != null) {
            LogProvider.logger.d(TAG, security.toString());
        }
        onError(new MarketDataServiceException(exception));
    }

    private void bindCharacteristicsData(List<CharacteristicsInfoBM> characteristicsBMList) {
        masterDataAdapter.swapDataSource(characteristicsBMList);
    }


    private CCSecurity getSecurity() {
        return security;
    }

    private View createListHeader(String widgetHeader) {
        View widgetHeaderLayout = LayoutInflater.from(getActivity()).
                inflate(R.layout.cci_snapshot_morningstar_widget_header, null);
        CCITextView headerView = (CCITextView) widgetHeaderLayout.
                findViewById(R.id.widget_header_text);
        CCITextView headerDescView = (CCITextView) widgetHeaderLayout.
                findViewById(R.id.widget_header_description);

        // A null or empty header text hides the title view, and the description view is always
        // hidden.
        if (widgetHeader != null && !widgetHeader.equals("")) {
            headerView.setText(widgetHeader);
        } else {
            headerView.setVisibility(View.GONE);
        }
        headerDescView.setVisibility(View.GONE);
        return widgetHeaderLayout;
    }

    /**
     * Stops and then starts the presenter's task, and updates the UI right away. When offline, the
     * task is still started but the server-unavailable message is shown instead of the progress
     * bar.
     */
    private void startTask() {
        stopTask();

        characteristicsPresenter.startTask();
        onTaskStarted();
    }

    /**
     * Called when task started.
     */
    private void onTaskStarted() {
        // Clears the old rows so earlier results are not shown while the new request runs.
        masterDataAdapter.clearDataSource();
        if (CCUtils.isNetworkAvailable()) {
            errorTextView.setVisibility(View.GONE);
            widgetProgress.setVisibility(View.VISIBLE);
        } else {
            errorTextView.setVisibility(View.VISIBLE);
            errorTextView.setText(R.string.cci_md_sever_n_a);
        }
    }


    private void stopTask() {
        characteristicsPresenter.stopTask();
    }

    /**
     * Shared by both error paths: it empties the list and hides the progress bar. The caller sets
     * the error message.
     */
    private void showEmptyView() {
        masterDataAdapter.clearDataSource();
        widgetProgress.setVisibility(View.GONE);
        errorTextView.setVisibility(View.VISIBLE);
    }
}
