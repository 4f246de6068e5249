/*
 * Loads performance indicators for one security and draws them as a stack of horizontal bars, one
 * per indicator. The security comes from the event bus cache hook or the fragment arguments,
 * initTask builds a service task and its callback, and the lifecycle methods and visibility hint
 * start and stop that task. Results reach loadData, which either binds bars or shows the empty
 * view. A "module.snapshot.queryStarted" event swaps in a new security and restarts the whole
 * fetch. Bar scaling relies on the largest absolute value and the widest formatted label, found
 * before any bar is built.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.eventbus.CCICacheHook;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.formatter.Formatter;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.service.utils.Utils;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.service.facade.SnapshotServiceProvider;
import com.melretix.service.model.business.response.snapshot.SnapshotPerformanceIndicatorBM;
import com.brataza.cci.mobile.module.snapshot.data.utilities.SnapshotUtils;
import com.brataza.cci.mobile.module.snapshot.ui.widgets.CCPerformanceBarView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * SnapshotPerformanceVmc extends {@link BaseVmc}.
 * Its a Performance widget for CCSnapshot.
 */

public class SnapshotPerformanceVmc extends BaseVmc {

    public CCSecurity security;
    public SnapshotServiceProvider serviceProvider;
    public RequestCallback<List<SnapshotPerformanceIndicatorBM>> requestCallback;
    public Task performanceIndicatorTask;
    public LinearLayout performanceWidgetView;
    public ProgressBar progressBar;
    /**
     * Template view from the layout: each generated bar copies its colours and text size, and
     * findMaxValueWidth uses it to measure label widths.
     */
    public CCPerformanceBarView performanceBarView;
    /**
     * Largest absolute indicator value in the current list; every bar is scaled against it.
     */
    public double maxValue = 0.0;
    public static final String TAG = SnapshotPerformanceVmc.class.getSimpleName();
    public TextView noDataText;
    /**
     * Widest formatted label measured so far; it only ever grows, so it carries over between loads
     * on this instance.
     */
    public float maxValueWidth = 0;

    /**
     * get Instance of SnapshotPerformanceVmc
     *
     * @param bundle arguments of the new instance
     * @return the new instance
     */
    public static SnapshotPerformanceVmc newInstance(Bundle bundle) {
        SnapshotPerformanceVmc instance = new SnapshotPerformanceVmc();
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * For observable event from eventbus must override
     *
     * @param ccEvent observable item
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CCIEvent ccEvent) {
        // A new query replaces the task in order: stop the old one, read the new security, build
        // the new task, then start it.
        if (ccEvent.getEventName().equalsIgnoreCase("module.snapshot.queryStarted")) {
            //let`s refresh the view
            progressBar.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            stopPerformanceIndicatorTask();
            // A null bundle keeps the current security, so the same notation is fetched again.
            initSecurityFromBundle(ccEvent.getBundle());
            initTask();
            startPerformanceIndicatorTask();
        }
    }

    /**
     * The progress bar shows only when a network is available; otherwise the server-unavailable
     * text shows immediately.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View performanceBaseLayout = inflater.inflate(R.layout.cci_snapshot_perfromance_widget, container, false);
        noDataText = (TextView) performanceBaseLayout.findViewById(R.id.empty_view);
        performanceWidgetView = (LinearLayout) performanceBaseLayout.findViewById(R.id.perf_widget_canvas);
        CCITextView header = (CCITextView) performanceBaseLayout.findViewById(R.id.widget_header_text);
        performanceBarView = (CCPerformanceBarView) performanceBaseLayout.findViewById(R.id.perf_widget);
        CCITextView headerDescription = (CCITextView) performanceBaseLayout.findViewById(R.id.widget_header_description);
        headerDescription.setVisibility(View.GONE);
        progressBar = (ProgressBar) performanceBaseLayout.findViewById(R.id.performance_widget_progress);

        if (CCConfig.isTablet()) {
            header.setText(getActivity().getResources().getString(R.string.cci_performance_kursdetails));
        } else {
            header.setText(getActivity().getResources().getString(R.string.cci_performance));
        }
        if (CCUtils.isNetworkAvailable()) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText(R.string.cci_md_sever_n_a);
        }
        return performanceBaseLayout;
    }

    /**
     * A security left in the cache hook takes precedence over the arguments; clearing it
     * afterwards means it is used once. The task is only built here, and onResume or the
     * visibility hint starts it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CCICacheHook cacheHook = CCIEventBus.getCacheHook();
        if (cacheHook.query("module.snapshot.performanceSnapshot") != null) {
            security = (CCSecurity) cacheHook.query("module.snapshot.performanceSnapshot").getSerializable("SECURITY");
            cacheHook.clearStorage("module.snapshot.performanceSnapshot");
        } else {
            Bundle args = getArguments();
            security = (CCSecurity) args.getSerializable("SECURITY");
        }
        initTask();
    }

    /**
     * Under a ViewPager this can arrive before the fragment is resumed; the task starts only when
     * resumed and visible, and in every other case it is stopped.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        final boolean isUserVisible = getUserVisibleHint();
        boolean everythingHasBeenInitializedProperly = isResumed();
        if (everythingHasBeenInitializedProperly && isUserVisible) {
            startPerformanceIndicatorTask();
        } else {
            stopPerformanceIndicatorTask();
        }
    }

    /**
     * security must be non-null here. A null notation leaves the task null, which turns start and
     * stop into no-ops.
     */
    private void initTask() {
        serviceProvider = ServiceFactory.getInstance().getSnapshotServiceProvider();
        requestCallback = new RequestCallback<List<SnapshotPerformanceIndicatorBM>>() {
            @Override
            public void onError(MarketDataServiceException exception) {
                // A failed request reuses the empty view from loadData(null) but shows the
                // server-unavailable text.
                progressBar.setVisibility(View.GONE);
                loadData(null);
                noDataText.setText(R.string.cci_md_sever_n_a);
                LogProvider.logger.e(TAG, "onError in getPerformanceIndicatorDetails ", exception);
            }

            @Override
            public void onDataChanged(List<SnapshotPerformanceIndicatorBM> performanceIndicatorBMList) {

                // A null list changes nothing, so the progress bar stays visible; an empty list
                // shows the no-data error.
                if (performanceIndicatorBMList != null)
                    if (performanceIndicatorBMList.size() > 0) {
                        loadData(performanceIndicatorBMList);
                        progressBar.setVisibility(View.GONE);
                        noDataText.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.GONE);
                        SnapshotUtils.showNoDataError(noDataText);
                    }
            }
        };
        String idNotation = security.getIdNotation();
        if (idNotation != null) {
            performanceIndicatorTask = serviceProvider.getPerformanceIndicatorDetails(idNotation, requestCallback);
        } else {
            performanceIndicatorTask = null;
        }
    }

    private void loadData(List<SnapshotPerformanceIndicatorBM> data) {
        if (data != null) {
            performanceWidgetView.setVisibility(View.VISIBLE);
            bind(data);
        } else {
            setNoDataView();
        }
    }

    /**
     * Removing the old bars and resetting maxValue lets a reload replace the widget rather than
     * append to it.
     */
    private void bind(List<SnapshotPerformanceIndicatorBM> performanceIndicatorBMList) {
        performanceWidgetView.removeAllViews();
        maxValue = 0;
        findMaxValue(performanceIndicatorBMList);
        int size = performanceIndicatorBMList.size();
        for (int i = 0; i < size; i++) {
            try {
                String name = performanceIndicatorBMList.get(i).getLabelName();
                String relValue = performanceIndicatorBMList.get(i).getLabelValue();
                // As in findMaxValue, the n/a label counts as zero for the bar value.
                String parseValue = relValue.equalsIgnoreCase(getResources().getString(R.string.cci_snapshot_n_a)) ? "+0,00%" : relValue;
                double valueColour = Formatter.convertFormattedStringToDouble(parseValue);

                CCPerformanceBarView perf = new CCPerformanceBarView(getActivity(), performanceBarView.getUpColor(), performanceBarView.getDownColor(), performanceBarView.getNormalColor(), performanceBarView.getBgColor(), performanceBarView.getTimePeriodColor(), performanceBarView.getFormattedRelValueLabelTextSize());
                String relValuestring = formatValue(relValue);

                perf.setMaxValue((float) maxValue);
                perf.setRelValue((float) valueColour);
                perf.setTimePeriodLabel(name);
                perf.setBarHeight(getActivity().getResources().getDimension(R.dimen.bar_height));
                perf.setSizeOfMaxValue(maxValueWidth);
                perf.setFormattedRelValueLabel(relValuestring);
                // Height 0 with weight 1 makes the bars share the canvas height equally, so four
                // indicators get a quarter each.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 0);
                perf.setLayoutParams(params);
                // params is the same object handed to the bar, so setting the weight after
                // setLayoutParams still takes effect before addView.
                params.weight = 1.0f;
                performanceWidgetView.addView(perf);
            } catch (Exception e) {
                progressBar.setVisibility(View.GONE);
                setNoDataView();
                noDataText.setText(R.string.cci_unexpected_error_text);
            }
        }
    }

    private void setNoDataView() {
        noDataText.setVisibility(View.VISIBLE);
        performanceWidgetView.setVisibility(View.GONE);
    }

    /**
     * If the values parse to 3.5 and -7.2, maxValue ends at 7.2, since only magnitudes are
     * compared.
     */
    private void findMaxValue(List<SnapshotPerformanceIndicatorBM> performanceIndicatorBMList) {
        try {
            int size = performanceIndicatorBMList.size();
            for (int i = 0; i < size; i++) {
                String relValue = performanceIndicatorBMList.get(i).getLabelValue();
                if (relValue.equalsIgnoreCase(getResources().getString(R.string.cci_snapshot_n_a))) {
                    relValue = "+0,00%";
                }
                double valColor = Formatter.convertFormattedStringToDouble(relValue);
                maxValue = Math.max(Math.abs(valColor), maxValue);

                findMaxValueWidth(valColor, relValue);

            }
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            setNoDataView();
            noDataText.setText(R.string.cci_unexpected_error_text);
        }
    }

    /**
     * Setting the value on the template view before measuring makes the width come from how that
     * view renders this value.
     */
    public void findMaxValueWidth(double valColor, String relValue) {
        String text = formatValue(relValue);
        performanceBarView.setRelValue((float) valColor);
        float widthText = performanceBarView.getTextSizeInWidth(text);
        if (maxValueWidth <= widthText) {
            maxValueWidth = widthText;
        }
    }

    //method to format a value as a percentage text
    public String formatValue(String value) {
        // The comma is replaced before parsing, so if Float.valueOf throws, value keeps the dotted
        // form and continues through the checks below.
        try {
            if (Utils.isValidValue(value)) {
                value = value.replace(",", ".");
                value = Formatter.priceValueFormatter(Float.valueOf(value), 2, 2);
            }
        } catch (Exception e) {
            LogProvider.logger.e(SnapshotPerformanceVmc.class.getName(), "Exception", e);
        }
        if (value.equalsIgnoreCase(getResources().getString(R.string.cci_snapshot_n_a))) {
            value = "0,00%";
        }
        if (value.trim().equalsIgnoreCase("null")) {
            value = "0,00%";
        }
        // A "%" is appended unless one is already present or the value is "NC", so "NC" is
        // returned unchanged.
        if (!value.contains("%") && !value.equalsIgnoreCase("NC")) {
            value = value + "%";
        }
        return value;
    }

    /**
     * onResume and onPause pair with the visibility hint, so the task runs only while the fragment
     * is on screen and resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        startPerformanceIndicatorTask();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPerformanceIndicatorTask();
    }

    private void initSecurityFromBundle(Bundle args) {
        if (args != null) {
            security = (CCSecurity) args.getSerializable("SECURITY");
        }
    }

    /**
     * Both helpers are null-guarded because the task is null when the security has no notation.
     */
    private void startPerformanceIndicatorTask() {
        if (performanceIndicatorTask != null) {
            performanceIndicatorTask.start();
        }
    }

    private void stopPerformanceIndicatorTask() {
        if (performanceIndicatorTask != null) {
            performanceIndicatorTask.stop();
        }
    }

    /**
     * Stopping here as well keeps callbacks from touching views that have been released.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopPerformanceIndicatorTask();
    }
}
