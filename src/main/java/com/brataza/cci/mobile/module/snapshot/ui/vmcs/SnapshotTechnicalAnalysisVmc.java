/*
 * Shows a bullish, bearish or neutral technical-analysis verdict for one security in a
 * fragment-based view controller. onCreate takes the security from an event-bus cache entry or
 * from the arguments, and gets the snapshot service provider. onCreateView binds the views. The
 * service task is built once, then started by a query-started event, by a resume while visible, or
 * by becoming visible. Its callback maps the returned string onto the verdict views or the no-data
 * view, while the info label opens a popover with a web page and a blacklist key decides whether
 * the user may see the widget.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.CCICacheHook;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.utilities.UiUtility;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.core.widgets.PopoverView;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.service.blacklist.CCIBlacklistInfo;
import com.melretix.service.blacklist.model.CCIBlacklist;
import com.melretix.service.facade.SnapshotServiceProvider;
import com.brataza.cci.mobile.module.snapshot.data.utilities.SnapshotUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.melretix.service.helper.ServiceHelper;

/**
 * Implements CCIBlacklistInfo, so hasUserRights and getBlacklistKey below decide access by looking
 * up a fixed key in the service blacklist.
 */
public class SnapshotTechnicalAnalysisVmc extends BaseVmc implements CCIBlacklistInfo {

    public static final String TAG = "SnapshotTechnicalAnalysisVmc";
    public ImageView bearView;
    public CCSecurity security;
    public RequestCallback<String> technicalAnalysisRequestCallback;
    public ProgressBar widgetProgressBar;
    public TextView info;
    public TextView noDataView;
    public TextView bullBearHeader;
    public TextView bullBearDescription;
    public ImageView bullView;
    public RelativeLayout bullBearView;
    public RelativeLayout bullBearLayout;
    /**
     * Makes the callback and task get built at most once per instance; it is set even when
     * security is null, and in that case no task is ever created afterwards.
     */
    public boolean isTechnicalAnalysisTaskInitialized;
    public PopoverView popoverWindow;
    public ProgressBar webViewProgressBar;
    public LinearLayout info_layout;
    /**
     * Stays null until initializeTechnicalAnalysisTask runs with a non-null security, which is why
     * start and stop both check for null.
     */
    public Task technicalAnalysisTask;
    public SnapshotServiceProvider serviceProvider;

    /**
     * WebView client for the info popover: it hides webViewProgressBar once a page finishes and
     * keeps link navigation inside the same WebView.
     */
    public class infoClient extends WebViewClient {
        @Override
        public void onPageFinished(final WebView view, final String url) {
            super.onPageFinished(view, url);
            webViewProgressBar.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true makes the WebView follow the link itself
            // instead of passing it to another app.
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Matches the service value case-insensitively, so "Positive" shows the bullish view. Null
     * shows the no-data view with its error text. Any other string changes nothing, so the views
     * stay as the callback left them, with the progress bar and no-data view hidden.
     */
    private void bindDataToUI(final String technicalAnalysisData) {
        if (technicalAnalysisData == null) {

            setDefaultView();
            SnapshotUtils.showNoDataError(noDataView);
            LogProvider.logger.i(TAG, "bindDataToUI: type got from TechnicalAnalysis service in null");

        } else if (technicalAnalysisData.equalsIgnoreCase("positive")) {
            setBullishView();
        } else if (technicalAnalysisData.equalsIgnoreCase("negative")) {
            setBearishView();
        } else if (technicalAnalysisData.equalsIgnoreCase("no_change")) {
            setNeutralView();
        }
    }

    /**
     * Builds the result callback and asks the provider for a task bound to the security's
     * idNotation. This method calls no start; starting is left to startTechnicalAnalysisTask.
     */
    private void initializeTechnicalAnalysisTask() {
        if (!isTechnicalAnalysisTaskInitialized) {
            technicalAnalysisRequestCallback = new RequestCallback<String>() {

                @Override
                public void onError(MarketDataServiceException exception) {
                    widgetProgressBar.setVisibility(View.GONE);
                    setDefaultView();
                    noDataView.setText(R.string.cci_md_sever_n_a);
                    LogProvider.logger.e(TAG, "onError: Exception in getTechnicalAnalysis service ", exception);
                }

                @Override
                public void onDataChanged(String technicalAnalysisValue) {
                    // Both the spinner and the no-data view are hidden before binding, so a null
                    // value brings the no-data view back through setDefaultView.
                    widgetProgressBar.setVisibility(View.GONE);
                    noDataView.setVisibility(View.GONE);
                    bindDataToUI(technicalAnalysisValue);
                }
            };

            if (security != null) {
                String idNotation = security.getIdNotation();
                technicalAnalysisTask = serviceProvider.getTechnicalAnalysis(idNotation, technicalAnalysisRequestCallback);
            }
            isTechnicalAnalysisTaskInitialized = true;
        }
    }


    /**
     * The bundle is expected to carry a serializable "SECURITY" entry, which onCreate reads when
     * no cache entry exists.
     */
    public static SnapshotTechnicalAnalysisVmc newInstance(Bundle bundle) {
        SnapshotTechnicalAnalysisVmc technicalAnalysisVmc = new SnapshotTechnicalAnalysisVmc();
        technicalAnalysisVmc.setArguments(bundle);
        return technicalAnalysisVmc;
    }


    /**
     * BEARISH
     */
    private void setBearishView() {
        bullBearView.setVisibility(View.VISIBLE);
        bullView.setVisibility(View.GONE);
        bearView.setVisibility(View.VISIBLE);

        // getResources needs the fragment attached, so the texts are only set when isAdded holds,
        // while the visibility changes above apply either way.
        if (isAdded()) {
            bullBearHeader.setText(getResources().getString(R.string.cci_bearish));
            bullBearHeader.setTextColor(getResources().getColor(R.color.bddf_red_color));
            bullBearDescription.setText(getResources().getString(R.string.cci_bearish_description));
        }
    }

    /**
     * BULLISH
     */
    private void setBullishView() {
        bullBearView.setVisibility(View.VISIBLE);
        bearView.setVisibility(View.GONE);
        bullView.setVisibility(View.VISIBLE);

        if (isAdded()) {
            bullBearHeader.setText(getResources().getString(R.string.cci_bullish));
            bullBearHeader.setTextColor(getResources().getColor(R.color.bddf_blue_color));
            bullBearDescription.setText(getResources().getString(R.string.cci_bullish_description));
        }
    }

    /**
     * Default view of bull/bear when no data is available
     */
    private void setDefaultView() {
        bullBearView.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides both icons and shows only the header and description, using the same blue header
     * colour as the bullish view.
     */
    private void setNeutralView() {
        bullBearView.setVisibility(View.VISIBLE);
        bullView.setVisibility(View.GONE);
        bearView.setVisibility(View.GONE);

        if (isAdded()) {
            bullBearHeader.setText(getResources().getString(R.string.cci_neutral_header));
            bullBearHeader.setTextColor(getResources().getColor(R.color.bddf_blue_color));
            bullBearDescription.setText(getResources().getString(R.string.cci_neutral_description));
        }
    }

    /**
     * Stops any running task first, so the repeated calls from onEvent, onResume and
     * setUserVisibleHint restart the task rather than start it twice.
     */
    private void startTechnicalAnalysisTask() {
        stopTechnicalAnalysisTask();
        if (technicalAnalysisTask != null) {
            technicalAnalysisTask.start();
        }
    }

    private void stopTechnicalAnalysisTask() {
        if (technicalAnalysisTask != null) {
            technicalAnalysisTask.stop();
        }
    }


    /**
     * Must run before any callback or event reaches this object, because they dereference the view
     * fields assigned here. The network check picks the first state: a spinner when online,
     * otherwise the no-data view with the server-unavailable text.
     */
    public void initializeUI(final View view) {
        bullBearLayout = (RelativeLayout) view.findViewById(R.id.bull_bear_layout);
        setBullBearHeaderView(bullBearLayout);
        // The cast requires the layout to hold a CCITextView under this id.
        noDataView = (CCITextView) view.findViewById(R.id.empty_view);
        bullView = (ImageView) view.findViewById(R.id.bull_view);
        bearView = (ImageView) view.findViewById(R.id.bear_view);
        bullBearView = (RelativeLayout) view.findViewById(R.id.bull_bear_view);
        bullBearHeader = (CCITextView) view.findViewById(R.id.bull_bear_header);
        bullBearDescription = (CCITextView) view.findViewById(R.id.bull_bear_description);
        widgetProgressBar = (ProgressBar) view.findViewById(R.id.technical_analyse_small_progress);

        if (CCUtils.isNetworkAvailable()) {
            widgetProgressBar.setVisibility(View.VISIBLE);
        } else {
            setDefaultView();
            noDataView.setText(R.string.cci_md_sever_n_a);
        }


        // On tablets both icons are resized relative to the root view.
        if (CCConfig.isTablet()) {
            SnapshotUtils.adjustIconViewSize(view, bullView);
            SnapshotUtils.adjustIconViewSize(view, bearView);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A cache entry under this key wins over the arguments and is cleared after reading, so it
        // is used once; a later recreation falls back to the "SECURITY" argument.
        CCICacheHook cache = CCIEventBus.getCacheHook();
        if (cache.query("module.snapshot.technischeSnapshot") != null) {
            security = (CCSecurity) cache.query("module.snapshot.technischeSnapshot").getSerializable("SECURITY");
            cache.clearStorage("module.snapshot.technischeSnapshot");
        } else {
            security = (CCSecurity) getArguments().getSerializable("SECURITY");
        }
        // Needed later by initializeTechnicalAnalysisTask to create the task.
        serviceProvider = ServiceFactory.getInstance().getSnapshotServiceProvider();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cci_snapshot_technische_analyse, container, false);

        initializeUI(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping here keeps the task's callback from updating views of a destroyed layout.
        stopTechnicalAnalysisTask();
    }

    /**
     * Delivered on the main thread, so the view changes here are allowed. Only
     * "module.snapshot.queryStarted" is handled: the UI is reset to its loading state, then the
     * task is built if needed and started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(final CCIEvent event) {
        if (event.getEventName().equalsIgnoreCase("module.snapshot.queryStarted")) {
            noDataView.setVisibility(View.GONE);
            widgetProgressBar.setVisibility(View.VISIBLE);
            bullBearView.setVisibility(View.GONE);
            initializeTechnicalAnalysisTask();
            startTechnicalAnalysisTask();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The task is stopped whenever the fragment leaves the foreground. It is restarted in
        // onResume while visible, through setUserVisibleHint or a new query event.
        stopTechnicalAnalysisTask();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Builds the task after resume and restarts it while the fragment is visible.
        if (security.getIdNotation() != null) {
            initializeTechnicalAnalysisTask();
        }
        if (getUserVisibleHint()) {
            startTechnicalAnalysisTask();
        }
    }

    /**
     * Wires the info label to open the popover and fills the widget header, returning the same
     * view it was given. Tablets show the description, phones hide it. The divider is shown only
     * when the line-separator setting is on and the description exists with non-empty text; if
     * either check fails, it is hidden.
     */
    public View setBullBearHeaderView(final View view) {
        CCITextView header = (CCITextView) view.findViewById(R.id.widget_header_text);
        info = (TextView) view.findViewById(R.id.analysis_info);
        info.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showAnalyseInfo();

            }
        });

        CCITextView description = (CCITextView) view.findViewById(R.id.widget_header_description);

        if (CCConfig.isTablet()) {
            header.setText(getActivity().getResources().getString(R.string.cci_bull_bear_header));
            description.setText(getActivity().getResources().getString(R.string.cci_bull_bear_header_description));
            description.setVisibility(View.VISIBLE);
        } else {
            header.setText(getActivity().getResources().getString(R.string.cci_bull_bear_header));
            description.setVisibility(View.GONE);

        }
        View headerDivider = view.findViewById(R.id.sub_header_divider);
        if (!Config.getInstance().isSnapshotLineSeparatorVisible() || (description == null || description.getText().length() <= 0)) {
            headerDivider.setVisibility(View.GONE);
        } else {
            headerDivider.setVisibility(View.VISIBLE);
        }


        return view;
    }


    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        final boolean visibleToUser = getUserVisibleHint();
        if (isResumed() && visibleToUser) {
            startTechnicalAnalysisTask();
        } else {
            stopTechnicalAnalysisTask();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void showAnalyseInfo() {
        FragmentActivity mContext = getActivity();
        LinearLayout popLayout = new LinearLayout(mContext);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        popLayout.setOrientation(LinearLayout.VERTICAL);
        popLayout.setLayoutParams(params);
        LayoutInflater inflate = getActivity().getLayoutInflater();
        View bewertung_layout = inflate.inflate(
                R.layout.cci_snapshot_snapshot_analyse_info, null);
        popLayout.addView(bewertung_layout);
        info_layout = (LinearLayout) bewertung_layout.findViewById(R.id.info_layout);
        WebView webView = (WebView) bewertung_layout.findViewById(R.id.cc_snapshot_analyse_info_webview);
        webViewProgressBar = (ProgressBar) bewertung_layout.findViewById(R.id.progressBar1);
        webView.setWebViewClient(new infoClient());
        WebSettings webSettings = webView.getSettings();
        // JavaScript is turned on for the info page; the SuppressLint annotation only silences the
        // matching lint warning.
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl(getResources().getString(R.string.cci_analyse_info_url));
        popoverWindow = new PopoverView(getActivity(), popLayout, true);
        int screenWidth = UiUtility.getDisplayWidth();
        int screenHight = UiUtility.getDisplayHeight();
        // The popover is placed in the window's root view group, anchored at the on-screen frame
        // of the info label.
        ViewGroup rootContainer = (ViewGroup) getActivity().getWindow().getDecorView().getRootView();
        if (CCConfig.isTablet()) {
            popoverWindow.setContentSizeForViewInPopover(new Point(screenWidth / 3, (int) (screenHight / 2.5)));
        } else {
            popoverWindow.setContentSizeForViewInPopover(new Point((int) (screenWidth / 1.1), (int) (screenHight / 2.5)));
        }
        popLayout.setBackgroundResource(R.drawable.cci_snapshot_background_with_shadow_uparrow);
        popoverWindow.setPopoverArrowUpDrawable(R.drawable.cci_snapshot_icon_popover_arrow_up);
        popoverWindow.showPopoverFromRectInViewGroup(rootContainer, PopoverView.getFrameForView(info), 1, false);
        // All delegate callbacks are empty, so showing and dismissing trigger no extra work here.
        popoverWindow.setDelegate(new PopoverView.PopoverViewDelegate() {

            @Override
            public void popoverViewWillShow(PopoverView view) {

            }

            @Override
            public void popoverViewWillDismiss(PopoverView view) {

            }

            @Override
            public void popoverViewDidShow(PopoverView view) {

            }

            @Override
            public void popoverViewDidDismiss(PopoverView view) {

            }
        });
    }


    @Override
    public boolean hasUserRights() {
        final CCIBlacklist blacklist = ServiceHelper.getBlacklist();
        return blacklist == null || !blacklist.getBlackListInformation().contains(getBlacklistKey());
    }

    @Override
    public String getBlacklistKey() {
        return "snapshot.technicalanalysis";
    }


}
