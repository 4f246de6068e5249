/*
 * Screen that loads technical analysis for one security and switches between three display states:
 * a progress bar, the full details, and a no-data text. onCreate takes the security from a cache
 * hook entry or from the arguments. onCreateView creates the presenter, attaches itself, sends the
 * request by ISIN and only then binds the widgets. Query-started events and becoming visible while
 * resumed start the presenter's task. Pausing, destroying the view and becoming invisible stop the
 * task and call onViewDestroyed. Results arrive through onResponseSuccess, which maps and binds
 * them, or through onNoDataAvailable. The screen also reports its blacklist key and whether the
 * user may see it.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.technicalanalysis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.melretix.cci.mobile.module.core.eventbus.CCICacheHook;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.presenter.Presenter;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.vmc.AbstractMVPBase;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.service.blacklist.CCIBlacklistInfo;
import com.melretix.service.blacklist.model.CCIBlacklist;
import com.melretix.service.model.business.response.TechnicalAnalysisBM;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.technicalanalysis.mapper.TechnicalAnalysisVmMapper;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.technicalanalysis.model.TechnicalAnalysisVm;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.technicalanalysis.presenter.SnapshotTechnicalAnalysisDetailPresenter;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.technicalanalysis.view.SnapshotTechnicalAnalysisDetailView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.melretix.service.helper.ServiceHelper;

/**
 * Screen showing the technical analysis details of a security in the snapshot.
 */
public class SnapshotTechnicalAnalysisDetailVmc extends AbstractMVPBase
        implements SnapshotTechnicalAnalysisDetailView, CCIBlacklistInfo {

    public static final String TAG = SnapshotTechnicalAnalysisDetailVmc.class.getName();

    /**
     * Created anew in every onCreateView and null before the first one, which is why
     * setUserVisibleHint and onEvent check it for null.
     */
    public SnapshotTechnicalAnalysisDetailPresenter technicalAnalysisPresenter;

    /**
     * Set in onCreate; its ISIN is the key sent with the technical analysis request.
     */
    public CCSecurity security;

    public ProgressBar progressBar;

    public CCITextView txtNoData;
    public CCITextView txtHeader;
    public CCITextView txtHeaderTime;

    public CCITextView txtTrendMacd;
    public CCITextView txtTrendMacdIndicator;

    public CCITextView txtMidTermExpectation;
    public CCITextView txtShortTermExpectation;
    public CCITextView txtShortTermIndicator;

    public CCITextView txtMidTermIndicator;
    public CCITextView txtSupport;
    public CCITextView txtResistance;

    /**
     * Container for all detail rows; it is hidden in the progress and no-data states.
     */
    public LinearLayout layoutFullDetails;

    /**
     * The arguments must hold the security under "SECURITY" unless the cache hook has a
     * technischeSnapshot entry when onCreate runs.
     */
    public static SnapshotTechnicalAnalysisDetailVmc newInstance(Bundle arguments) {
        SnapshotTechnicalAnalysisDetailVmc vmTa;
        vmTa = new SnapshotTechnicalAnalysisDetailVmc();
        vmTa.setArguments(arguments);
        return vmTa;
    }

    @Override
    public Presenter getPresenter() {
        return technicalAnalysisPresenter;
    }

    /**
     * Takes the serialized security from the cache hook if present, otherwise from the
     * arguments.
     *
     * @param savedInstanceState The saved instance state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CCICacheHook cache = CCIEventBus.getCacheHook();
        // A cache entry takes priority over the arguments and is cleared right after it is read,
        // so it is used only once; a later onCreate falls back to the arguments.
        if (cache.query("module.snapshot.technischeSnapshot") != null) {
            security = (CCSecurity) cache.query("module.snapshot.technischeSnapshot")
                    .getSerializable(
                    "SECURITY");
            cache.clearStorage("module.snapshot.technischeSnapshot");
        } else {
            security = (CCSecurity) getArguments().getSerializable("SECURITY");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Inflated with attachToRoot false; the container only supplies layout parameters, and the
        // host adds the returned view.
        view = inflater.inflate(R.layout.cci_snapshot_technical_analysis_detail, container, false);
        // A new presenter is built on each view creation, and the request goes out before
        // initializeUI looks up the widgets.
        technicalAnalysisPresenter = new SnapshotTechnicalAnalysisDetailPresenter();
        technicalAnalysisPresenter.onTakeView(this);
        sendTechnicalAnalysisRequest();
        initializeUI(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Suspend queries when view moved to <i>paused</i> state
     */
    @Override
    public void onPause() {
        // Stopping on pause as well as in onDestroyView halts queries whenever the screen leaves
        // the foreground, not only when its view is torn down.
        super.onPause();
        technicalAnalysisPresenter.stopTechnicalAnalysisTask();
        technicalAnalysisPresenter.onViewDestroyed();
    }

    /**
     * Suspend queries when view destroyed
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        technicalAnalysisPresenter.stopTechnicalAnalysisTask();
        technicalAnalysisPresenter.onViewDestroyed();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the stored hint back after super has recorded it.
        boolean visible = this.getUserVisibleHint();
        if (technicalAnalysisPresenter != null) {
            // The task starts only when the screen is both resumed and visible; any other
            // combination, such as visible while paused, stops it and calls onViewDestroyed.
            if (isResumed() && visible) {
                technicalAnalysisPresenter.startTechnicalAnalysisTask();
            } else {
                technicalAnalysisPresenter.stopTechnicalAnalysisTask();
                technicalAnalysisPresenter.onViewDestroyed();
            }
        }
    }

    /**
     * Called by EventBus on the UI Thread.
     *
     * @param event event that was fired.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(CCIEvent event) {
        // This is the event when a query started.
        if (event.getEventName().equalsIgnoreCase("module.snapshot.queryStarted")) {
            // Shows progress until request is resolved.
            showProgress();
            // The guard skips starting the task when the event arrives before onCreateView has
            // created the presenter.
            if (technicalAnalysisPresenter != null) {
                technicalAnalysisPresenter.startTechnicalAnalysisTask();
            }
        }
    }

    /**
     * Initialize UI elements and show progress, or the no data state when offline.
     *
     * @param rootView the inflated root view.
     */
    public void initializeUI(View rootView) {

        // Every widget is looked up here from the inflated root, and showProgress, showTADetails,
        // onNoDataAvailable and bindData all rely on these lookups having run.
        layoutFullDetails = rootView.findViewById(R.id.cci_snapshot_technical_analysis_full_layout);

        txtHeader = rootView.findViewById(R.id.cci_snapshot_technical_analysis_header);
        txtHeaderTime = rootView.findViewById(R.id.cci_snapshot_technical_analysis_time);

        txtTrendMacd = rootView.findViewById(R.id.cci_snapshot_technical_analysis_trend_macd);
        txtTrendMacdIndicator = rootView.findViewById(R.id.cci_snapshot_technical_analysis_trend_macd_indicator);

        txtShortTermExpectation = rootView.findViewById(R.id.cci_snapshot_technical_analysis_shortterm_expectation);
        txtShortTermIndicator = rootView.findViewById(R.id.cci_snapshot_technical_analysis_shortterm_indicator);

        txtMidTermExpectation = rootView.findViewById(R.id.cci_snapshot_technical_analysis_midterm_expectation);
        txtMidTermIndicator = rootView.findViewById(R.id.cci_snapshot_technical_analysis_midterm_indicator);

        txtSupport = rootView.findViewById(R.id.cci_snapshot_technical_analysis_support);
        txtResistance = rootView.findViewById(R.id.cci_snapshot_technical_analysis_resistance);

        txtNoData = rootView.findViewById(R.id.cci_snapshot_technical_analysis_nodata);

        progressBar = rootView.findViewById(R.id.cci_snapshot_technical_analysis_progress);

        // Initialize default values.
        String strConstant =
                getResources().getString(R.string.cci_snapshot_technical_analysis_trading_central);
        // The header shows this constant until bindData replaces it with the source name from the
        // response.
        txtHeader.setText(strConstant);

        // Without a network, the no-data text is shown right away instead of the progress bar.
        if (hasNetwork()) {
            showProgress();
        } else {
            onNoDataAvailable();
        }
    }

    /**
     * Bind data to View.
     * @param dataObject, an instance of {@link TechnicalAnalysisBM}
     */
    @Override
    public void onResponseSuccess(TechnicalAnalysisBM dataObject) {
        // A new mapper is built for each response with the current activity.
        TechnicalAnalysisVmMapper technicalAnalysisVmMapper  = new TechnicalAnalysisVmMapper(getActivity());
        TechnicalAnalysisVm technicalAnalysisVm = null;
        // Any exception while mapping switches the screen to the no-data state;
        // technicalAnalysisVm then stays null, so nothing is bound.
        try {
            technicalAnalysisVm = technicalAnalysisVmMapper.transform(dataObject);
        } catch (Exception e) {
            LogProvider.logger.e(TAG,"Exception in onResponseSuccess : "+e.getMessage());
            onNoDataAvailable();
        }

        // If transform returns null without throwing, nothing is bound and the screen keeps its
        // current state, for example the progress bar.
        if (technicalAnalysisVm != null) {
            bindData(technicalAnalysisVm);
        }
    }

    @Override
    public void onNoDataAvailable() {
        // Show default text in case we have no data.
        layoutFullDetails.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        txtNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean hasUserRights() {
        // The user has rights when no blacklist is loaded or when the list lacks this screen's
        // key; for example, a list containing "snapshot.technicalanalysis" makes this return
        // false.
        CCIBlacklist cciBlackList = ServiceHelper.getBlacklist();
        if (cciBlackList == null || !cciBlackList.getBlackListInformation()
                                                  .contains(getBlacklistKey())) {
            return true;
        }
        return false;
    }

    @Override
    public String getBlacklistKey() {
        return "snapshot.technicalanalysis";
    }

    ///////////////////////////////////////////////////////////////////////////////
    // Private Methods
    ///////////////////////////////////////////////////////////////////////////////

    private void showProgress() {
        // Each of the three state methods makes exactly one of the progress bar, the details
        // layout and the no-data text visible.
        progressBar.setVisibility(View.VISIBLE);
        layoutFullDetails.setVisibility(View.GONE);
        txtNoData.setVisibility(View.GONE);
    }

    private void showTADetails() {
        layoutFullDetails.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        txtNoData.setVisibility(View.GONE);
    }

    /**
     * Check network Availability.
     *
     * @return return true if connected else false.
     */
    private boolean hasNetwork() {
        boolean result = false;
        if (CCUtils.isNetworkAvailable()) {
            result = true;
        }
        return result;
    }

    private void bindData(TechnicalAnalysisVm taObject) {
        // The details layout is made visible first, and then every text and state is filled from
        // the model.
        showTADetails();
        // One trend state drives both the MACD indicator text and the MACD expectation text, so
        // the two always show the same state.
        int trendState = taObject.getTrendmacdindicatorstate();
        txtHeader.setText(taObject.getSourcename());
        txtHeaderTime.setText(taObject.getDatetime());
        txtTrendMacdIndicator.setText(taObject.getTrendmacdindicator());
        // The expectation text is shown with one leading space.
        txtTrendMacd.setText(new StringBuilder(" ").append(taObject.getTrendMacdExpectation())
                                                   .toString());
        txtTrendMacdIndicator.changeState(trendState);
        txtTrendMacd.changeState(trendState);
        txtMidTermExpectation.setText(taObject.getMidtermexpectation());
        txtShortTermExpectation.setText(taObject.getShorttermexpectation());
        txtShortTermIndicator.changeState(taObject.getShorttermindicatorstate());
        txtShortTermIndicator.setText(taObject.getShorttermindicator());
        txtMidTermIndicator.changeState(taObject.getMidtermindicatorstate());
        txtMidTermIndicator.setText(taObject.getMidtermindicator());
        txtSupport.setText(taObject.getSupport());
        txtResistance.setText(taObject.getResistance());
    }

    private void sendTechnicalAnalysisRequest() {
        // A null ISIN only logs an error: no request is sent, and the screen keeps whatever state
        // initializeUI sets afterwards.
        String isin = security.getIsin();
        if (null != isin) {
            technicalAnalysisPresenter.requestTechnicalAnalysisData(isin);
        } else {
            LogProvider.logger.e(TAG, "sendTechnicalAnalysisRequest : " + "isin is null");
        }
    }

}
