/*
 * Shows a full-screen chart dialog for one security, with a header of name, price and performance,
 * timeline buttons and chart-style buttons. The arguments supply the notation id, name and type.
 * onResume starts a security-info request, and its first response picks a default timeline from
 * the security type and starts the graph-data request, whose rows are copied into GraphView value
 * objects. Both request callbacks write shared fields (securityInfoResponse, price, previousPrice,
 * currency and the data list), which dataSourceReady and updateHeaderPanelData read when
 * redrawing. Button taps restyle the chosen button and reload data for the new timeline; onPause
 * stops both tasks, and a portrait-orientation event pops the dialog off the back stack.
 */
package com.brataza.cci.mobile.module.snapshot.ui.widgets.graph.graph;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.melretix.cbmd.widget.graph.GraphView;
import com.melretix.cbmd.widget.graph.utils.ChartMode;
import com.melretix.cbmd.widget.graph.utils.GraphType;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextViewUtils;
import com.melretix.cci.mobile.module.core.service.common.utils.CurrencyFormatter;
import com.melretix.cci.mobile.module.core.service.common.utils.Formatter;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.utilities.color.CCColorUtil;
import com.melretix.cci.mobile.module.core.widgets.CustomDialog;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;
import com.melretix.formatter.date.DateFormatterWithSpaceSeparator;
import com.melretix.formatter.date.DefaultTimeFormatterWithHourMinute;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.melretix.service.facade.SnapshotServiceProvider;
import com.melretix.service.model.ServiceParams;
import com.melretix.service.model.business.request.RealTimeGraphDataRequestBM;
import com.melretix.service.model.business.response.RealTimeGraphDataResponse;
import com.melretix.service.utils.Utils;
import com.brataza.cci.mobile.module.snapshot.ui.widgets.graph.GraphSecurity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as both listener and formatter of its GraphView, so the view calls back into
 * showTrackerView, setDateTextViewValue, showPricePerf and formatTime.
 */
public class GraphVmc extends CustomDialog implements GraphView.GraphViewListener, GraphView.GraphViewFormatter {
    public static final String TAG = "GraphActivity";
    public static final String PUSH = "push";
    public static final String PRE_POSITIVE = "+";
    public static final String PERC = "%";
    public static final int MIN_DECIMAL_POSITIONS = 2;
    public static final int MAX_DECIMAL_POSITIONS = 4;

    public static final String SECURITY_ID_NOTATION = "SecurityIDNotation";
    public static final String SECURITY_TYPE = "SecurityType";
    public static final String SECURITY_NAME = "SecurityName";
    public static final String SELECTED_GRAPH_TYPE = "SELECTED_GRAPH_TYPE";
    public static final String SELECTED_TIMELINE = "SELECTED_TIME_LINE";

    /**
     * These are static, so every instance shares the colours most recently loaded by
     * loadResources.
     */
    public static int percentageChangeUpColor;
    public static int percentageChangeDownColor;
    public static int percentageChangeNormalColor;

    /**
     * onCreateView replaces this with the cci_nc string. onSecurityValueChange compares price with
     * it and skips header and graph updates while no real price is known.
     */
    public String N_A = "";

    /**
     * Stays false until the first non-null security-info response. That response picks the default
     * timeline and starts the graph request; later responses restart the graph request only after
     * a pause.
     */
    public boolean isSnapshotRecived = false;
    public GraphView graphView;
    public TextView securityNameTextView;
    public TextView priceTextView;
    public CCITextView perfPercentTextView;
    public CCITextView perfValueTextView;
    public TextView currentTimeTextView;
    public TextView timeIntervalTextView;
    public View progressView;
    public TextView dateTextView;
    public ImageView trackerView;
    public TextView emptyViewText;
    public final Pattern dotPattern = Pattern.compile("[\\.]");
    public final Pattern commaPattern = Pattern.compile(",");
    /**
     * A character class that matches any single down-arrow or up-arrow character from Config, a
     * plus sign or a vertical bar. perfValue removes every match from the performance text.
     */
    public final Pattern upDownPattern = Pattern.compile("[" + Config.getInstance().getArrowDown() + "+|"+ Config.getInstance().getArrowUp() + "]");

    /**
     * These defaults stay in effect when the arguments carry no GraphSecurity.
     */
    public GraphType graphType = GraphType.INTRADAY;
    public String idNotation = "6623216";
    public String currency = "EUR";
    public int securityType;
    public SecurityInformation securityInfoResponse;
    public String securityName;
    public List<RealTimeGraphDataResponse> realTimeGraphDataResponseBMList;
    /**
     * onPause sets this flag, and the next security-info response clears it after restarting the
     * graph task.
     */
    public boolean isFragmentPaused = false;
    public Task graphDataTask;
    public Task securityInfoTask;
    /**
     * Holds the highlighted button of each group. setTimeLine and setGraphViewType return the old
     * button to normal before highlighting the new one.
     */
    public ChartButton selectedTimeLineButton;
    public ChartButton selectedGraphTypeButton;
    public ViewGroup rootView;

    /**
     * Applied at the end of initViews: 1 selects candlestick, 2 selects OHLC and any other value
     * selects the line chart. readIntentData sets it to 0.
     */
    public int selectedGraphType;
    public RequestCallback<List<RealTimeGraphDataResponse>> graphRequestCallback;
    public RequestCallback<SecurityInformation> securityInfoCallback;
    /**
     * price holds the latest current-price text or the cci_nc string. previousPrice keeps the
     * value price had before the last setSecurityPrice call.
     */
    public String price;
    public String previousPrice;
    public Animation myFadeInAnimation;
    public Animation myFadeOutAnimation;
    /**
     * A single params object that showTrackerView rewrites on every call.
     */
    public final LinearLayout.LayoutParams trackerViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    public Drawable trendUpMarker;
    public Drawable trendDownMarker;
    public int markerW2;
    public int markerH2;

    /**
     * Result code passed to the activity's setResult by setResultForCallerActivity.
     */
    public static final int OK = 10;

    /**
     * The GraphSecurity that readIntentData expects is stored in these arguments under the key
     * SECURITY.
     */
    public static GraphVmc getInstance(Bundle params){
        GraphVmc graphVmc = new GraphVmc();
        graphVmc.setArguments(params);
        return graphVmc;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEvent receive orientation events. onDestroy unregisters, so delivery
        // lasts for the whole fragment lifetime.
        CCIEventBus.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.cci_snapshot_large_graph_view_layout, container, false);
        N_A = getResources().getString(R.string.cci_nc);
        // The arguments must be read before the views are set up: initGraphData passes
        // securityType to the graph view, and initViews chooses buttons from graphType and
        // securityType.
        readIntentData();
        loadResources();
        init();
        initGraphData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CCIEventBus.unregister(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every configuration change reports the current timeline and chart mode back to the
        // hosting activity.
        setResultForCallerActivity();
    }

    private void init(){
        myFadeInAnimation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.cci_snapshot_fadein);
        myFadeOutAnimation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.cci_snapshot_fadeout);
    }

    private void loadResources() {
        Resources resources = getResources();
        percentageChangeUpColor = resources.getColor(R.color.perc_change_green);
        percentageChangeDownColor = resources.getColor(R.color.perc_change_red);
        percentageChangeNormalColor = resources.getColor(R.color.amount_text);
        trendUpMarker = resources.getDrawable(R.drawable.cci_snapshot_marker_green);
        trendDownMarker = resources.getDrawable(R.drawable.cci_snapshot_marker_red);
        // Shifting right by one halves the marker's intrinsic size. A 24 by 16 drawable gives 12 and 8,
        // used to centre the marker on the touch point.
        markerW2 = trendUpMarker.getIntrinsicWidth() >> 1;
        markerH2 = trendUpMarker.getIntrinsicHeight() >> 1;
    }

    //------------------------------------------------lifeCycle-----------------------------------------------
    @Override
    public void onPause() {
        super.onPause();
        // Both tasks stop while the fragment is paused. The flag makes the next security-info
        // response start the graph task again.
        stopSecurityInfoTask();
        stopGraphDataTask();
        isFragmentPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a fresh security-info request; the graph request only follows from
        // its response.
        initiateRequest();
    }

    @Override
    public void onStart() {
        super.onStart();
        // On a first start no data has arrived yet, so the header shows empty or placeholder text
        // until a response arrives.
        updateHeaderPanelData();
    }

    /**
     * Clears any empty message, shows the spinner and replaces the running security-info task with
     * a new one. Stopping first keeps only one task alive in securityInfoTask.
     */
    private void initiateRequest() {
        hideEmptyView();
        showProgressView();
        stopSecurityInfoTask();
        initSecurityInfoTask();
        startSecurityInfoTask();
    }
    //-----------------------------------------------------------------------------------------------------------------

    private void initTask(GraphType graphType) {
        SnapshotServiceProvider serviceProvider = ServiceFactory.getInstance().getSnapshotServiceProvider();
        if (graphRequestCallback == null) {
            graphRequestCallback = new RequestCallback<List<RealTimeGraphDataResponse>>() {
                @Override
                public void onError(MarketDataServiceException e) {
                    LogProvider.logger.e(TAG, "Error on getting chart data : " + e.getMessage());
                    onGraphDataChanged(null);
                }

                @Override
                public void onDataChanged(List<RealTimeGraphDataResponse> graphData) {
                    onGraphDataChanged(graphData);
                }
            };
        }

        RealTimeGraphDataRequestBM requestBM = new RealTimeGraphDataRequestBM();
        requestBM.setGraphType(graphType.getField());
        requestBM.setIdnotation(idNotation);
        // Only intraday requests ask for the push source type; other timelines leave it unset.
        if (graphType == GraphType.INTRADAY) {
            requestBM.setSourceType(PUSH);
        }
        graphDataTask = serviceProvider.getRealTimeChartData(requestBM, graphRequestCallback);
    }

    /**
     * Creates, but does not start, a security-info task for idNotation. Its callback is built once
     * and reused on every resume.
     */
    private void initSecurityInfoTask() {
        if (securityInfoCallback == null) {
            securityInfoCallback = new RequestCallback<SecurityInformation>() {
                @Override
                public void onError(MarketDataServiceException e) {
                    // An error is only logged, so the progress and empty views stay as they were.
                    LogProvider.logger.e(TAG, "onError: Exception in getSecurityInfo query", e);
                }

                @Override
                public void onDataChanged(SecurityInformation dataObject) {
                    onSecurityInfoDataChanged(dataObject);
                }
            };
        }

        SnapshotServiceProvider serviceProvider = ServiceFactory.getInstance().getSnapshotServiceProvider();
        securityInfoTask = serviceProvider.getSecurityInfo(idNotation,
                ServiceParams.SecurityCodeType.ID_NOTATION, securityInfoCallback, false);
    }

    /**
     * Configures the graph view for full-screen use with this object as its listener and
     * formatter, then wires the header views and buttons.
     */
    private void initGraphData() {
        graphView =  rootView.findViewById(R.id.graph);
        graphView.setGraphViewListener(this);
        graphView.setGraphViewFormatter(this);
        graphView.setFullScreen(true);
        graphView.setSecurityType(securityType);
        graphView.setTablet(Utils.isTablet(getContext()));
        initViews();
    }

    /**
     * Wraps a button together with its normal and pressed looks. Showing the pressed look is how
     * the selected state is drawn.
     */
    public static class  ChartButton{
        public final Button delegate;
        public final int defaultColor;
        public final int selectedColor;
        public final Drawable selectedBg;
        public final Drawable normalBg;

        public ChartButton(Button delegate){
            this.delegate = delegate;
            normalBg = delegate.getBackground();
            ColorStateList textColors = delegate.getTextColors();
            defaultColor = textColors.getDefaultColor();

            // The background is read twice: normalBg keeps the whole drawable, while selectedBg is
            // the drawable it shows in the pressed state.
            this.selectedBg = getDrawableForState(delegate.getBackground());
            // Falls back to the default text colour when the colour list defines no pressed
            // colour.
            this.selectedColor = textColors.getColorForState(new int[]{android.R.attr.state_pressed}, defaultColor);
        }

        /**
         * Switches the drawable to the pressed state only long enough to take its current
         * drawable, then restores the previous state, so the button's own look is left unchanged.
         */
        private Drawable getDrawableForState(Drawable origin){
            int[] previousState = origin.getState();
            origin.setState(new int[]{android.R.attr.state_pressed});
            Drawable result = origin.getCurrent();
            origin.setState(previousState);
            return result;
        }
    }

    /**
     * Chooses a button by argument position: ONE_MONTH gives the second, SIX_MONTH the third,
     * ONE_YEAR the fourth and FIVE_YEAR the fifth. INTRADAY and every other type, FIVE_DAYS
     * included, give the first.
     */
    private ChartButton findSelectedButton(ChartButton byDay, ChartButton byWeek, ChartButton byMonth, ChartButton by3Month, ChartButton by6Month){
        switch (graphType){
            case ONE_MONTH:{
                return byWeek;
            }
            case SIX_MONTH:{
                return byMonth;
            }
            case ONE_YEAR: {
                return by3Month;
            }
            case FIVE_YEAR: {
                    return  by6Month;
                }
            default:{
                return byDay;
            }
        }
    }

    /**
     * Binds the header views, attaches click handlers to the six timeline buttons and three
     * chart-style buttons, then highlights the starting choices. Nothing is fetched from here.
     */
    private void initViews() {
        securityNameTextView = rootView.findViewById(R.id.securityName);
        priceTextView = rootView.findViewById(R.id.priceView);
        perfPercentTextView = rootView.findViewById(R.id.perf_percent);
        // The percent view is set up to show a signed value with a percent suffix.
        CCITextViewUtils.setSignedValueAndState(perfPercentTextView, PERC, true);
        perfValueTextView = rootView.findViewById(R.id.perf_value);
        currentTimeTextView = rootView.findViewById(R.id.large_graph_current_time);
        timeIntervalTextView = rootView.findViewById(R.id.large_graph_current_time_interval);
        progressView = rootView.findViewById(R.id.loading_view);
        dateTextView = rootView.findViewById(R.id.large_graph_date_text);
        trackerView = rootView.findViewById(R.id.tracker);
        emptyViewText = rootView.findViewById(R.id.empty_view_text);

        // Each button drives the timeline that its click handler passes, whatever its variable
        // name: the btn6M view gives SIX_MONTH, btn1Y gives ONE_YEAR and btn5Y gives FIVE_YEAR.
        Button btn1Month = rootView.findViewById(R.id.btn1M);
        Button btnIntradayButton = rootView.findViewById(R.id.btnintraday);
        Button btn5Day = rootView.findViewById(R.id.btn5D);
        Button btn3Month = rootView.findViewById(R.id.btn6M);
        Button btn6Month = rootView.findViewById(R.id.btn1Y);
        Button btn1Year = rootView.findViewById(R.id.btn5Y);

        if (isFund()){
            btnIntradayButton.setClickable(false);
        }
        ChartButton cbtnIntradayButton = new ChartButton(btnIntradayButton);
        // Each timeline click first restyles the buttons and stores the timeline, then
        // refreshChart fetches data for it.
        btnIntradayButton.setOnClickListener(view-> {
                setTimeLine(cbtnIntradayButton, GraphType.INTRADAY);
                refreshChart(GraphType.INTRADAY);
        });

        ChartButton cbtn1Month = new ChartButton(btn1Month);
        btn1Month.setOnClickListener(view -> {
                setTimeLine(cbtn1Month, GraphType.ONE_MONTH);
                refreshChart(GraphType.ONE_MONTH);
        });

        ChartButton cbtn3Month = new ChartButton(btn3Month);
        btn3Month.setOnClickListener(view -> {
                setTimeLine(cbtn3Month, GraphType.SIX_MONTH);
                refreshChart(GraphType.SIX_MONTH);
        });

        ChartButton cbtn6Month = new ChartButton(btn6Month);
        btn6Month.setOnClickListener(view -> {
                setTimeLine(cbtn6Month, GraphType.ONE_YEAR);
                refreshChart(GraphType.ONE_YEAR);
        });

        ChartButton cbtn1Year = new ChartButton(btn1Year);
        btn1Year.setOnClickListener(view -> {
                setTimeLine(cbtn1Year, GraphType.FIVE_YEAR);
                refreshChart(GraphType.FIVE_YEAR);
        });

        ChartButton cbtn5Day = new ChartButton(btn5Day);
        btn5Day.setOnClickListener(view -> {
                setTimeLine(cbtn5Day, GraphType.FIVE_DAYS);
                refreshChart(GraphType.FIVE_DAYS);
        });

        Button btnCandleStickButton = rootView.findViewById(R.id.btnCandleStick);
        Button btnOHLCButton = rootView.findViewById(R.id.btnOHLC);
        Button btnLineChartButton = rootView.findViewById(R.id.btnLineChart);

        final ChartButton cbtnCandleStick = new ChartButton(btnCandleStickButton);
        btnCandleStickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setGraphViewType(cbtnCandleStick, ChartMode.CHART_CANDLE_STICK);
            }
        });

        final ChartButton cbtnOHLC = new ChartButton(btnOHLCButton);
        btnOHLCButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setGraphViewType(cbtnOHLC, ChartMode.CHART_OHLC);
            }
        });

        final ChartButton cbtnLineChart = new ChartButton(btnLineChartButton);
        btnLineChartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setGraphViewType(cbtnLineChart, ChartMode.CHART_LINE);
            }
        });
        // Funds have no intraday view. The button is hidden, and an INTRADAY timeline becomes
        // ONE_MONTH with the one-month button highlighted.
        if (isFund()){
            btnIntradayButton.setVisibility(View.GONE);
            if (graphType == GraphType.INTRADAY) {
                setTimeLine(cbtn1Month, GraphType.ONE_MONTH);
            }else {
                ChartButton selectedButton = findSelectedButton(cbtnIntradayButton, cbtn1Month, cbtn3Month, cbtn6Month, cbtn1Year);
                setTimeLine(selectedButton, graphType);
            }
        } else {
            ChartButton selectedButton = findSelectedButton(cbtnIntradayButton, cbtn1Month, cbtn3Month, cbtn6Month, cbtn1Year);
            setTimeLine(selectedButton, graphType);
        }

        // Only the chart style is applied here. No reload is needed, because changing style reuses
        // the loaded data.
        switch (selectedGraphType) {
            case 1:
                setGraphViewType(cbtnCandleStick, ChartMode.CHART_CANDLE_STICK);
                break;
            case 2:
                setGraphViewType(cbtnOHLC, ChartMode.CHART_OHLC);
                break;
            default:
                setGraphViewType(cbtnLineChart, ChartMode.CHART_LINE);
                break;
        }
    }

    /**
     * Moves the highlight from the previous timeline button to this one, then records the
     * timeline.
     */
    private void setTimeLine(ChartButton timeLineButton, GraphType graphType) {
        if (selectedTimeLineButton != null) {
            switchToNormalState(selectedTimeLineButton);
        }
        switchToSelectedState(timeLineButton);
        selectedTimeLineButton = timeLineButton;
        setTimeLine(graphType);
    }

    private void switchToNormalState(ChartButton button){
        button.delegate.setBackgroundDrawable(button.normalBg);
        button.delegate.setTextColor(button.defaultColor);
        button.delegate.setEnabled(true);
    }

    private void switchToSelectedState(ChartButton button){
        button.delegate.setBackgroundDrawable(button.selectedBg);
        button.delegate.setTextColor(button.selectedColor);
        // A disabled selected button ignores repeat taps, so tapping the current timeline never
        // reloads.
        button.delegate.setEnabled(false);
    }

    /**
     * Centres the marker on the touch point using the half sizes. For example, x 100, y 50 with
     * half sizes 12 and 8 give margins of 88 and 42.
     */
    @Override
    public void showTrackerView(boolean up, int x, int y) {
        trackerViewLayoutParams.setMargins(x - markerW2, y - markerH2, 0, 0);
        trackerView.setLayoutParams(trackerViewLayoutParams);
        trackerView.setImageDrawable(up ? trendUpMarker : trendDownMarker);

        trackerView.setVisibility(View.VISIBLE);
        trackerView.startAnimation(myFadeInAnimation);
        // startAnimation replaces the view's current animation, so the fade-out started second is
        // the one attached when the view is set INVISIBLE.
        trackerView.startAnimation(myFadeOutAnimation);

        trackerView.setVisibility(View.INVISIBLE);
    }

    /**
     * A null or empty value hides the date label instead of showing blank text.
     */
    @Override
    public void setDateTextViewValue(String value) {
        if (value == null || value.length() == 0) {
            hideDateTextView();
        } else {
            dateTextView.setText(value );
            showDateTextView();
        }
    }

    @Override
    public void showPricePerf(boolean show) {
        perfPercentTextView.setVisibility(show ? View.VISIBLE : View.GONE);
        perfValueTextView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Reloads the chart for a timeline: the old graph task is stopped before initTask overwrites
     * graphDataTask, and then the new task is started.
     */
    private void refreshChart(GraphType graphType) {
        hideEmptyView();
        showProgressView();
        stopGraphDataTask();
        initTask(graphType);
        startGraphDataTask();
        graphView.invalidate();
    }

    /**
     * Copies the notation id, name and type from the SECURITY argument and chooses the starting
     * timeline: funds get ONE_MONTH, rates SIX_MONTH and all other types INTRADAY. When there is
     * no bundle or no security, the field defaults stay.
     */
    private void readIntentData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            GraphSecurity graphSecurity = (GraphSecurity) bundle.get("SECURITY");
            if (graphSecurity != null) {
                LogProvider.logger.i(TAG, "Graph security from bundle:" + graphSecurity);

                idNotation = graphSecurity.getIdNotation();
                securityName = graphSecurity.getSecurityName();
                // The type arrives as text. A value that is not a number makes Integer.parseInt
                // throw NumberFormatException.
                securityType = Integer.parseInt(graphSecurity.getSecurityType());

                if (securityType == CCSecTypeEnum.SECURITY_TYPE_FUND.getIndex()) {
                    graphType = GraphType.ONE_MONTH;
                } else if (securityType == CCSecTypeEnum.SECURITY_TYPE_RATE.getIndex()) {
                    graphType = GraphType.SIX_MONTH;
                } else {
                    graphType = GraphType.INTRADAY;
                }
                selectedGraphType = 0;
                LogProvider.logger.d(TAG, "idnotation=" + idNotation);
            } else {
                LogProvider.logger.w(TAG, "ID notation not available. Cannot proceed with graph");
            }
        }
    }

    private void setResultForCallerActivity() {
        Intent intent = new Intent();
        intent.putExtra(SELECTED_TIMELINE, graphType);
        // graphView.getGraphType returns the chart mode currently set, which is not the timeline
        // stored in graphType.
        intent.putExtra(SELECTED_GRAPH_TYPE, graphView.getGraphType());

        getActivity().setResult(OK, intent);
    }

    /**
     * These null checks cover calls made before any task exists, such as onPause before the first
     * request has been built.
     */
    private void startGraphDataTask() {
        if (graphDataTask != null) {
            graphDataTask.start();
        }
    }

    private void startSecurityInfoTask() {
        if (securityInfoTask != null) {
            securityInfoTask.start();
        }
    }

    private void stopGraphDataTask() {
        if (graphDataTask != null) {
            graphDataTask.stop();
        }
    }

    private void stopSecurityInfoTask() {
        if (securityInfoTask != null) {
            securityInfoTask.stop();
        }
    }

    private void hideEmptyView() {
        emptyViewText.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        emptyViewText.setVisibility(View.VISIBLE);
        emptyViewText.setText(R.string.cci_no_data);
    }

    private void hideProgressView() {
        progressView.setVisibility(View.GONE);
    }

    private void showProgressView() {
        progressView.setVisibility(View.VISIBLE);
    }

    private boolean isFund() {
        return securityType == CCSecTypeEnum.SECURITY_TYPE_FUND.getIndex();
    }

    private void hideDateTextView() {
        dateTextView.setVisibility(View.GONE);
    }

    private void showDateTextView() {
        dateTextView.setVisibility(View.VISIBLE);
    }

    private void hideTrackerView() {
        trackerView.setVisibility(View.GONE);
    }

    /**
     * Stores the timeline and marks the graph as not ready, so it waits for new data. The tracker
     * marker is hidden for every timeline except intraday.
     */
    private void setTimeLine(GraphType graphType) {
        this.graphType = graphType;
        graphView.setDataSourceReady(false);
        if (graphType != GraphType.INTRADAY) {
            hideTrackerView();
        }
    }

    /**
     * Switches the chart style and redraws with the data already loaded. Choosing the style that
     * is already selected returns early.
     */
    private void setGraphViewType(ChartButton checkedButton, ChartMode chartMode) {
        if (selectedGraphTypeButton == checkedButton) {
            return; //button already checked
        }

        if(selectedGraphTypeButton != null){
            switchToNormalState(selectedGraphTypeButton);
        }
        switchToSelectedState(checkedButton);
        selectedGraphTypeButton = checkedButton;
        graphView.setGraphType(chartMode);
        graphView.invalidate();
    }

    /**
     * Handles a security-info response. A null response is ignored. Otherwise the price fields and
     * header are updated, and for intraday the chart is redrawn at once from whatever data is
     * cached.
     */
    private void onSecurityInfoDataChanged(SecurityInformation dataObject) {
        if (dataObject != null) {
            securityInfoResponse = dataObject;
            onSecurityValueChange();
            if(graphType == GraphType.INTRADAY){
                dataSourceReady();
            }
            // The first response resets the timeline from the security type and starts the graph
            // task. After a pause, a response restarts the task for the current timeline and
            // clears the pause flag.
            if (!isSnapshotRecived) {
                if (securityType == CCSecTypeEnum.SECURITY_TYPE_FUND.getIndex()) {
                    graphType = GraphType.ONE_MONTH;
                } else if(securityType == CCSecTypeEnum.SECURITY_TYPE_RATE.getIndex()) {
                    graphType = GraphType.SIX_MONTH;
                } else {
                    graphType = GraphType.INTRADAY;
                }
                stopGraphDataTask();
                initTask(graphType);
                startGraphDataTask();
            } else if (isFragmentPaused) {
                stopGraphDataTask();
                initTask(graphType);
                startGraphDataTask();
                isFragmentPaused = false;
            }

            isSnapshotRecived = true;
        }
    }

    /**
     * Stores a non-empty list and redraws. Null (which is also passed on error), an empty list or
     * a detached fragment leads to hiding the spinner and showing the no-data message.
     */
    private void onGraphDataChanged(List<RealTimeGraphDataResponse> dataObject) {
        if (isAdded() && dataObject != null && dataObject.size() > 0) {
            this.realTimeGraphDataResponseBMList = dataObject;

            dataSourceReady();
        } else {
            hideProgressView();
            showEmptyView();
        }
    }

    /**
     * Refreshes the header and passes the old price, new price and performance time to the graph.
     * It returns early when the newly formatted price string equals the text already shown, or
     * when the price is the not-available string.
     */
    private void onSecurityValueChange() {
        if(securityInfoResponse == null) return;

        setSecurityPrice();
        String currentPriceText = Formatter.quotesStandardFormatter(price) +" " + currency;
        if(currentPriceText.equals(priceTextView.getText())) return;

        if (!price.equals(N_A)) {
            updateHeaderPanelData();
            graphView.lastValueChanged(previousPrice(), lastPrice(), perfDate());
        }
    }

    /**
     * Shifts price into previousPrice, then takes the current price when the response has one.
     * When it has none, price keeps its old value, and if that is still null it becomes the cci_nc
     * string.
     */
    private void setSecurityPrice() {
        if(securityInfoResponse == null) return;

        previousPrice = price;
        if (securityInfoResponse.getCurrentPrice() != null) {
            price = securityInfoResponse.getCurrentPrice().toString();
        }
        currency = securityInfoResponse.getCurrency();
        if (price == null) {
            price = getResources().getString(R.string.cci_nc);
        }
    }

    /**
     * Redraws from the shared state: the chart data, the header, then the graph settings. The
     * graph is marked ready only when at least one data row is stored.
     */
    private void dataSourceReady() {
        hideProgressView();
        hideEmptyView();
        updateChartData();
        updateHeaderPanelData();
        graphView.setCurrency(currency);
        graphView.setSecurityType(securityType);
        graphView.setTimeLine(graphType);
        graphView.setDataSourceReady(historyDataCount() > 0);
        graphView.invalidate();
    }

    /**
     * Returns 0 before any earlier price has been recorded.
     */
    private float previousPrice(){
        if (previousPrice == null) {
            return 0f;
        } else {
            return normalizePriceValue(previousPrice);
        }
    }

    /**
     * Returns 0 when there is no response or it has no current price; otherwise the price text is
     * parsed with normalizePriceValue.
     */
    private float lastPrice(){
        if (securityInfoResponse == null || securityInfoResponse.getCurrentPrice() == null) {
            return 0f;
        } else {
            String lastPriceStr = securityInfoResponse.getCurrentPrice().toString();
            if(lastPriceStr == null)  return 0f;
            else return normalizePriceValue(lastPriceStr);
        }
    }

    private float normalizePriceValue(String value){
        // When a comma is present, dots are treated as thousands separators and the comma as the
        // decimal mark. "1.234,56" becomes "1234,56", then "1234.56", then 1234.56f. Plain
        // decimals such as "1234.56" are parsed as they are. Any text Float.parseFloat rejects
        // yields 0.
        if (value.indexOf(',') >= 0) {
            value = dotPattern.matcher(value).replaceAll("");
            value = commaPattern.matcher(value).replaceAll(".");
        }
        try {
            return Float.parseFloat(value);
        }catch (Exception ex){
            return  0f;
        }
    }

    /**
     * A missing list counts as zero rows.
     */
    private int historyDataCount() {
        return realTimeGraphDataResponseBMList == null ? 0 : realTimeGraphDataResponseBMList.size();
    }

    // model data retrieval and accumulation
    private void updateChartData() {
        LogProvider.logger.v(TAG, "updating ChartData");
        // Copies every response row into a new SecurityGraphValue array of the same length and
        // hands it to the graph. Nothing happens when there are no rows or the first row is null.
        int numberOfValues = historyDataCount();
        if (numberOfValues > 0) {
            RealTimeGraphDataResponse realTimeGraphDataResponse = realTimeGraphDataResponseBMList.get(0);
            if (realTimeGraphDataResponse != null) {
                // The first row is given the total row count and serves as the graph's history
                // data.
                realTimeGraphDataResponse.setNumberOfValues(numberOfValues);
                graphView.setHistoryData(realTimeGraphDataResponse);
                GraphView.SecurityGraphValue[] data = new GraphView.SecurityGraphValue[numberOfValues];
                // lastDateSec starts at 0 and follows the first date of the latest valid row.
                // First dates 100, 200, 150, 300 give valid, valid, invalid, valid, because 150 is
                // below 200 while 300 is not.
                long lastDateSec = 0;
                for (int i = 0; i < numberOfValues; i++) {
                    data[i] = new GraphView.SecurityGraphValue();
                    RealTimeGraphDataResponse realTimeGraphDataResponseBM = realTimeGraphDataResponseBMList.get(i);
                    long firstDate = realTimeGraphDataResponseBM.getFirstDate();
                    long lastDate = realTimeGraphDataResponseBM.getLastDate();
                    long lowDate = realTimeGraphDataResponseBM.getLowDate();
                    long highDate = realTimeGraphDataResponseBM.getHighDate();
                    float first = realTimeGraphDataResponseBM.getFirst();
                    float last = realTimeGraphDataResponseBM.getLast();
                    float low = realTimeGraphDataResponseBM.getLow();
                    float high = realTimeGraphDataResponseBM.getHigh();
                    long volume = realTimeGraphDataResponseBM.getVolume();

                    data[i].setFirstDate(firstDate);
                    data[i].setLastDate(lastDate);
                    data[i].setLowDate(lowDate);
                    data[i].setHighDate(highDate);
                    data[i].setFirst(first);
                    data[i].setLast(last);
                    data[i].setLow(low);
                    data[i].setHigh(high);
                    // Masking keeps only the low 32 bits as an unsigned value; for example, a
                    // volume of -1 becomes 4294967295.
                    data[i].setVolume(0xFFFFFFFFL & volume);

                    // values older than the last valid one are marked invalid
                    if (data[i].getFirstDate() < lastDateSec) {
                        data[i].setValid(false);
                    } else {
                        data[i].setValid(true);
                        lastDateSec = data[i].getFirstDate();
                    }
                }

                graphView.setArray(data);
            }
        }
    }

    /**
     * Prefers the short name from the response and falls back to the name passed in the arguments.
     */
    private String securityName() {
        if (securityInfoResponse != null && securityInfoResponse.getShortName() != null) {
            return securityInfoResponse.getShortName();
        }

        return securityName;
    }

    /**
     * Fills the header from the shared fields; any of them may be null before responses arrive.
     */
    private void updateHeaderPanelData() {
        setDataOrEmptyText(securityNameTextView, securityName());
        // This overwrites the currency field with its symbol, and dataSourceReady later passes
        // that value to the graph view.
        currency = CurrencyFormatter.getCurrencySymbol(currency, getContext());
        String currentPriceText = price != null ? Formatter.priceStandardFormatter(price) + " " + currency : "";

        setDataOrEmptyText(priceTextView, currentPriceText);
        String absoluteChange = getAbsoluteChange();

        String percentChange = getPercentChange();
        CCColorUtil.setTextViewColorFromValue(perfValueTextView, absoluteChange);
        CCITextViewUtils.setSignedValueAndStateWithoutArrow(perfValueTextView, absoluteChange, currency, true);
        perfPercentTextView.setText(percentChange);
        DateFormatter dateFormatter = DateFormatterUtil.getDateFormatter(getResources().getString(R.string.cci_default_time_with_sec), GraphUtils.getLocale());
        // perfDate is in seconds and is turned back into milliseconds; with no response it is 0,
        // which formats as the epoch in UTC.
        Date date = DateFormatterUtil.getDate(DateFormatterUtil.convertSecondsToMillis(perfDate()));
        String perfString = dateFormatter.format(date, TimeZone.getTimeZone("UTC"));
        setDataOrEmptyText(currentTimeTextView, perfString);

        // The interval text comes from the first data row and is empty when no rows exist.
        setDataOrEmptyText(timeIntervalTextView, getString(R.string.cci_interwell) + " : " + intervalDescription());
    }

    /**
     * perfPercent returns an empty string, never null, so the formatter always runs and receives
     * "" when there is no data.
     */
    private String getPercentChange() {
        String percentChange;
        if(perfPercent() != null){
            percentChange = Formatter.formatString(perfPercent());
        }
        else percentChange = "";
        return percentChange;
    }

    /**
     * perfValue also never returns null. A NumberFormatException from the formatter is logged and
     * gives an empty string.
     */
    private String getAbsoluteChange() {

        String absoluteChange;
        if (perfValue() != null) {
            try {
                absoluteChange = Formatter.valueFormatter(perfValue(), MAX_DECIMAL_POSITIONS, MIN_DECIMAL_POSITIONS);
            } catch (NumberFormatException e) {
                LogProvider.logger.w(TAG, "Error on parsing perfValue", e);
                absoluteChange = "";
            }
        } else absoluteChange = "";
        return absoluteChange;
    }

    /**
     * Null text is shown as an empty string.
     */
    private void setDataOrEmptyText(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }

    private String intervalDescription() {
        String intervalDescription = "";
        if (realTimeGraphDataResponseBMList != null && realTimeGraphDataResponseBMList.size() > 0) {
            RealTimeGraphDataResponse first = realTimeGraphDataResponseBMList.get(0);
            if (first != null) {
                intervalDescription = first.getIntervalDescription();
            }
        }
        return intervalDescription;
    }

    /**
     * Returns the performance value with the arrow, plus and bar characters removed, or an empty
     * string when there is no response or no value.
     */
    private String perfValue() {
        String perfValue = "";
        if (securityInfoResponse == null)
            return perfValue;
        BigDecimal perf = securityInfoResponse.getPerfValue();

        if (perf != null) {
            String perfText = perf.toString();
            // strip the up/down arrow characters
            if (perfText != null) {
                perfValue = upDownPattern.matcher(perfText).replaceAll("");
            }
        }
        return perfValue;
    }

    /**
     * Returns the plain text of the sort percent, or an empty string when it is missing.
     */
    private String perfPercent() {
        String perfPercent = "";
        if (securityInfoResponse == null){
            return perfPercent;
        }
        BigDecimal perfSortPercent = securityInfoResponse.getPerfSortPercent();
        if (perfSortPercent != null) {
            perfPercent = perfSortPercent.toString();
        }
        return perfPercent;
    }

    /**
     * Converts the performance date to whole seconds by integer division, so 1500 ms gives 1. A
     * missing response or date gives 0.
     */
    private long perfDate() {
        long perfDate = 0;
        if (securityInfoResponse == null)
            return perfDate;

        Date perfSortDate = securityInfoResponse.getPerfDate();
        if (perfSortDate != null) {
            perfDate = perfSortDate.getTime() / 1000;
        }

        return perfDate;
    }

    /**
     * Formats a time given in UTC seconds, also in UTC: hour and minute for intraday, a date for
     * every other timeline.
     */
    @Override
    public String formatTime(Long timeSecUTC) {
        return (graphType == GraphType.INTRADAY ? DefaultTimeFormatterWithHourMinute.INSTANCE : DateFormatterWithSpaceSeparator.INSTANCE)
                .format(DateFormatterUtil.getDate(DateFormatterUtil.convertSecondsToMillis(timeSecUTC)), TimeZone.getTimeZone("UTC"));
    }

    /**
     * Runs on the main thread. The portrait event closes this dialog by popping the back stack; a
     * missing activity or fragment manager is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CCIEvent event) {
        String eventName = event.getEventName();
        switch (eventName) {
            case "app.event.orientation.portrait":
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if(supportFragmentManager != null) {
                        supportFragmentManager.popBackStack();
                    }else {
                        LogProvider.logger.e(TAG, "onEvent: supportFragmentManager is null. Failed to pop GraphVmc");
                    }
                } else {
                    LogProvider.logger.e(TAG, "onEvent: activity is null. Failed to pop GraphVmc");
                }
                break;
        }
    }

}
