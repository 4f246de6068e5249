/*
 * Shows a screener result for one security: a risk image with status text, up to four rating
 * stars, and a header carrying the analysis date. onCreate takes the security from a one-shot
 * cache entry or from the arguments, and onResume creates the request for its notation.
 * setUserVisibleHint starts the request only while the fragment is resumed and visible; hiding,
 * pausing or destroying the view stops it. The request callback either binds the result through
 * bindDataToUI or falls back to setDefaultView, which hides the content and shows a message. A
 * "module.snapshot.queryStarted" event resets the view and rebuilds and restarts the request, and
 * hasUserRights checks the blacklist for the "snapshot.screener" key.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.CCICacheHook;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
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
import com.melretix.formatter.date.DefaultDateFormatter;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.melretix.service.blacklist.CCIBlacklistInfo;
import com.melretix.service.blacklist.model.CCIBlacklist;
import com.melretix.service.facade.SnapshotServiceProvider;
import com.melretix.service.model.business.response.snapshot.SnapshotScreenerBM;
import com.brataza.cci.mobile.module.snapshot.data.utilities.SnapshotUtils;

import java.util.Date;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.melretix.service.helper.ServiceHelper;

/**
 * Displays Aktien - Inspektor details
 */
public class SnapshotScreenerVmc
        extends BaseVmc
        implements CCIBlacklistInfo {

    public static final String TAG = "SnapshotScreenerVmc";

    /**
     * Reference for Service provider
     */
    public SnapshotServiceProvider serviceProvider;

    /**
     * Set in onCreate and read by onResume and initScreenerTask, so it must be non-null by the
     * time the fragment resumes.
     */
    public CCSecurity security;

    /**
     * Null until initScreenerTask first runs; stopScreenerTask and startScreenerTask do nothing
     * while it is null.
     */
    public Task screenerTask;

    public CCITextView headerTextView;
    public ProgressBar widgetProgressBar;
    public TextView noDataView;
    public ViewGroup inspectorRiskStars;
    public ImageView inspectorRiskView;
    public CCITextView inspectorRiskStatus;
    public ViewGroup actionInspectorLayout;

    /**
     * Indexed by bindDataToUI: risk 1 uses entry 0, risk 0 uses entry 1 and risk -1 uses entry 2.
     * Each attr is turned into an image through CCUtils.getDefaultResourceId.
     */
    public final int[] INSPECTOR_RISKS_ATTRS = new int[]{
            R.attr.cci_attr_snapshot_hb_inspector_risk_low,
            R.attr.cci_attr_snapshot_hb_inspector_risk_moderate,
            R.attr.cci_attr_snapshot_hb_inspector_risk_high
    };

    /**
     * Entry 0 is drawn for every star up to the parsed rating and entry 1 for the remaining ones.
     */
    public final int[] RISK_STARS = new int[]{
            R.attr.cci_attr_snapshot_rating_star_yellow,
            R.attr.cci_attr_snapshot_rating_star_gray
    };

    public static SnapshotScreenerVmc newInstance(Bundle bundle) {
        SnapshotScreenerVmc instance = new SnapshotScreenerVmc();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // initializeUI reads getActivity() for the header text, so it relies on the fragment being
        // attached when the view is created.
        final View view = inflater.inflate(R.layout.cci_snapshot_snapshot_aktieninspektor, container, false);
        initializeUI(view);
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cached bundle takes priority and is cleared after reading, so only one creation uses
        // it. Otherwise the "SECURITY" argument from newInstance is read.
        CCICacheHook cciCacheHook = CCIEventBus.getCacheHook();
        boolean isCacheDataAvailable = cciCacheHook.query("module.snapshot.aktienSnapshot") != null;
        if (isCacheDataAvailable) {
            Bundle cachedBundle = cciCacheHook.query("module.snapshot.aktienSnapshot");
            security = (CCSecurity) cachedBundle.getSerializable("SECURITY");
            cciCacheHook.clearStorage("module.snapshot.aktienSnapshot");
        } else {
            Bundle args = getArguments();
            security = (CCSecurity) args.getSerializable("SECURITY");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The task is started only when the fragment is both resumed and visible. A visible hint
        // that arrives before resume, or a resumed but hidden fragment, stops the task instead.
        if (isResumed() && getUserVisibleHint()) {
            startScreenerTask();
        } else {
            stopScreenerTask();
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // With a null notation no task is created, so screenerTask keeps its earlier value and the
        // visibility and pause handlers act on that.
        if (security.getIdNotation() != null) {
            initScreenerTask();
        }
    }

    @Override
    public void onPause() {

        super.onPause();
        // Stopping here keeps the request from running while the fragment is paused; onDestroyView
        // does the same once the views are gone.
        stopScreenerTask();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        stopScreenerTask();
    }

    /**
     * This method will create the screener task
     */
    private void initScreenerTask() {

        serviceProvider = ServiceFactory.getInstance().getSnapshotServiceProvider();

        // Errors and empty results are sent to setDefaultView, and usable data goes to
        // bindDataToUI.
        this.screenerTask = serviceProvider.getScreener(security.getIdNotation(), new RequestCallback<SnapshotScreenerBM>() {
            @Override
            public void onError(MarketDataServiceException error) {
                // On error the content and spinner are hidden, the server-unavailable text
                // replaces the message, and the failure is logged.
                setDefaultView(); // hide the widget
                noDataView.setText(R.string.cci_md_sever_n_a);
                LogProvider.logger.e(TAG, "onError in getScreener ", error);
            }

            @Override
            public void onDataChanged(SnapshotScreenerBM data) {
                // A null result and a detached fragment both end in the no-data message instead of
                // a bind.
                if (data != null && getActivity() != null) {
                    widgetProgressBar.setVisibility(View.GONE);
                    noDataView.setVisibility(View.GONE);
                    bindDataToUI(data);
                } else {
                    setDefaultView(); // hide the widget, if no data
                    showNoDataAvailable();
                }
            }
        });
    }

    /**
     * This method will stop screener task
     */
    private void stopScreenerTask() {
        if (screenerTask != null) {
            screenerTask.stop();
        }
    }

    /**
     * This method will start screener task
     */
    private void startScreenerTask() {
        // Stopping first means start is never issued on a task left running, for example when the
        // visible hint is set true twice in a row.
        stopScreenerTask();
        if (screenerTask != null) {
            screenerTask.start();
        }
    }

    /**
     * This method will initialize all UI references
     * 
     * @param view
     */
    private void initializeUI(View view) {

        // The header text and divider are set up before the other view references are looked up.
        setActionInspectorHeaderView(view);

        actionInspectorLayout = (ViewGroup) view.findViewById(R.id.inspektor_view);
        noDataView = (TextView) view.findViewById(R.id.empty_view);
        inspectorRiskView = (ImageView) view.findViewById(R.id.inspektor_image_view);
        inspectorRiskStatus = (CCITextView) view.findViewById(R.id.inspektor_risk_status);
        inspectorRiskStars = (LinearLayout) view.findViewById(R.id.inspektor_risk_stars);
        widgetProgressBar = (ProgressBar) view.findViewById(R.id.aktienInspecktor_small_progress);

        // Without a network the no-data state with the server-unavailable text is shown at once.
        // With a network the spinner stays until the callback replaces it.
        if (CCUtils.isNetworkAvailable()) {
            widgetProgressBar.setVisibility(View.VISIBLE);
        } else {
            setDefaultView();
            noDataView.setText(R.string.cci_md_sever_n_a);
        }
        if (CCConfig.isTablet()) {
            // On tablets the risk image is resized.
            SnapshotUtils.adjustIconViewSize(view, inspectorRiskView);
        }
    }

    /**
     * This will set the action inspector header view reference
     * 
     * @param view
     */
    private void setActionInspectorHeaderView(View view) {

        headerTextView = (CCITextView) view.findViewById(R.id.widget_header_text);
        View tmpview = view.findViewById(R.id.sub_header_divider);
        headerTextView.setText(getActivity().getResources().getString(R.string.cci_aktien_inspektor_header));
        // The divider's visibility follows the configuration flag.
        if (Config.getInstance().isSnapshotLineSeparatorVisible()) {
            tmpview.setVisibility(View.VISIBLE);
        } else {
            tmpview.setVisibility(View.GONE);
        }
    }

    /**
     * This method will hide layout and display no data available
     */
    private void setDefaultView() {

        // Shared fallback for request errors, null data, a missing interest value and a rating
        // that fails to parse; each caller then sets its own message text.
        actionInspectorLayout.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);
        widgetProgressBar.setVisibility(View.GONE);
    }

    /**
     * This will show the No data available message
     */
    private void showNoDataAvailable() {
        noDataView.setText(R.string.cci_snapshot_data_is_currently_not_available);
    }

    /**
     * This method will bind data to UI
     * 
     * @param snapshotScreenerBM
     */
    private void bindDataToUI(SnapshotScreenerBM snapshotScreenerBM) {

        actionInspectorLayout.setVisibility(View.VISIBLE);

        int screenerRisk = snapshotScreenerBM.getScreenerRisk();
        String screenerInterest = snapshotScreenerBM.getScreenerInterest();
        Long dateAnalysis = snapshotScreenerBM.getDateAnalysis();
        if (isAdded()) {
            // Risk values other than -1, 0 and 1 match no case and leave the image and status text
            // unchanged. The isAdded check guards getString, which needs an attached fragment.
            switch (screenerRisk) {
                case -1:
                    setInspectorRisks(INSPECTOR_RISKS_ATTRS[2]);
                    inspectorRiskStatus.setText(getString(R.string.cci_snapshot_screener_high_risk));
                    break;
                case 0:
                    setInspectorRisks(INSPECTOR_RISKS_ATTRS[1]);
                    inspectorRiskStatus.setText(getString(R.string.cci_snapshot_screener_moderate_risk));
                    break;
                case 1:
                    setInspectorRisks(INSPECTOR_RISKS_ATTRS[0]);
                    inspectorRiskStatus.setText(getString(R.string.cci_snapshot_screener_low_risk));
                    break;
            }
        }
        // A null interest hides the whole content area, even though the risk image and text were
        // already set above.
        if (screenerInterest != null) {
            setRatingStatus(screenerInterest);
        } else {
            setDefaultView();
            showNoDataAvailable();
        }
        // A null or 0 date means no analysis date, and the
        // plain header is shown.
        if (dateAnalysis == null || dateAnalysis == 0) {
            headerTextView.setText(R.string.cci_aktien_inspektor_header);
        } else {
            // The header becomes the base header text, a dash, then the analysis date formatted by
            // DefaultDateFormatter in the device's default time zone.
            Date date = DateFormatterUtil.getDate(dateAnalysis);
            String stringDate = DefaultDateFormatter.INSTANCE.format(date,TimeZone.getDefault());
            String headerText = String.format("%s - %s", getString(R.string.cci_aktien_inspektor_header), stringDate);
            headerTextView.setText(headerText);
        }
    }

    /**
     * This will set star color based on the rating status value
     *
     * @param ratingStatus
     */
    private void setRatingStatus(String ratingStatus) {

        // Example: "3" or " 3 " draws three stars from RISK_STARS[0] and one from RISK_STARS[1].
        // "0" or an empty string draws four of the second kind. "x" logs the failure, hides the
        // content with the unexpected-error text and still draws four of the second kind. Any
        // rating above 4 fills all four stars.
        int noOfStars = 0;
        try {
            ratingStatus = ratingStatus.trim();
        } catch (Exception e) {
            LogProvider.logger.e("TAG", e.toString());
        }
        if (!ratingStatus.equals("") && !ratingStatus.equalsIgnoreCase("0")) {
            try {
                noOfStars = Integer.parseInt(ratingStatus);
            } catch (NumberFormatException e) {
                LogProvider.logger.e(TAG, "Number format exception in setRatingStatus()");
                setDefaultView();
                noDataView.setText(R.string.cci_unexpected_error_text);
            }
        }
        // Clearing first keeps repeated binds, such as after a queryStarted event, from adding
        // more stars to the row.
        inspectorRiskStars.removeAllViews();
        for (int i = 1; i <= 4; i++) {
            // A star is added only while the fragment is attached, since getActivity and
            // getContext are needed to build it.
            if (isAdded()) {
                ImageView view = new ImageView(getActivity());
                if (i <= noOfStars) {
                    view.setImageResource(CCUtils.getDefaultResourceId(getContext(), new int[]{RISK_STARS[0]}));
                } else {
                    view.setImageResource(CCUtils.getDefaultResourceId(getContext(), new int[]{RISK_STARS[1]}));
                }
                inspectorRiskStars.addView(view);
            }
        }
    }

    /**
     * This will set the action inspector risk
     * 
     * @param image
     */
    private void setInspectorRisks(int image) {
        // The argument is an attr from INSPECTOR_RISKS_ATTRS, not a drawable id, and it is
        // resolved to an image against the current context.
        inspectorRiskView.setImageResource(CCUtils.getDefaultResourceId(getContext(), new int[]{image}));
    }

    /**
     * On each action event or based on user interaction this method should be called,
     * if the user have to be refreshed with new data else skip the call
     * 
     * @param event action event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(CCIEvent event) {
        // Event names are matched case-insensitively. On a query start the view goes back to its
        // loading state, the old task is stopped, and a new one for the current security's
        // notation is created and started.
        if (event.getEventName().equalsIgnoreCase("module.snapshot.queryStarted")) {
            noDataView.setVisibility(View.GONE);
            widgetProgressBar.setVisibility(View.VISIBLE);
            actionInspectorLayout.setVisibility(View.GONE);
            stopScreenerTask();
            initScreenerTask();
            startScreenerTask();
        }
    }

    @Override
    public String getBlacklistKey() {
        // This key is also what hasUserRights looks for in the blacklist information.
        return "snapshot.screener";
    }

    @Override
    public boolean hasUserRights() {
        // A missing blacklist grants access; otherwise access is denied exactly when the blacklist
        // information contains this widget's key.
        final CCIBlacklist blacklist = ServiceHelper.getBlacklist();

        if (blacklist == null) {
            return true;
        } else {
            return !blacklist.getBlackListInformation().contains(getBlacklistKey());
        }
    }
}
