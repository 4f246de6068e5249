/*
 * Base class for news list fragments. It gives them shared row badges, HTML pages for article
 * bodies, and market-data rows for the securities tagged on a news item. onCreate reads the tablet
 * flag and builds securityInfoCallback. requestSecurityInfo turns an ISIN string into a list and
 * starts a Task with that callback. On success the callback hides the no-data message, maps the
 * results through SecurityInfoListVMMapper and passes them to fireIsinSpecificMarketData, which
 * subclasses override. The paging counters are shared with subclasses and reset by resetDbParams.
 * The news facade connection is aborted on pause and when the view is destroyed, and the security
 * task is stopped in onStop.
 */
package com.brataza.cci.mobile.module.news.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.melretix.cbmd.widget.SpannableTextView;
import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.imaging.impl.CCImageURLHelperImpl;
import com.melretix.cci.mobile.module.core.news.CCNewsFacade;
import com.melretix.cci.mobile.module.core.news.impl.CCNewsFacadeImpl;
import com.melretix.cci.mobile.module.core.news.model.News;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextViewUtils;
import com.melretix.cci.mobile.module.core.service.common.utils.CurrencyFormatter;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.utilities.CCIBaseFragment;
import com.melretix.cci.mobile.module.core.widgets.CCIImageView;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.brataza.cci.mobile.module.news.common.imagging.impl.NewsImageLoaderImpl;
import com.brataza.cci.mobile.module.news.mapper.SecurityInfoListVMMapper;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.securityinfo.models.SecurityInfoVm;

import java.util.LinkedList;
import java.util.List;

/**
 * News Base class
 */
public abstract class CCINewsBaseFragment extends CCIBaseFragment {

    public boolean isTablet;

    public static final int DATA_LOADING_OFFSET = 30;
    public static final float VIEWED_ITEMS_THRESHOLD = 0.5F;
    public View retryFooterView;

    public CCIImageView backToTopImageButton;
    public boolean isISINNews;
    /**
     * Holds the latest security info request, so that onStop and any newer request can stop it.
     */
    public Task securityInfoTask;
    public String isin;

    public static final int DOWJONES_IMAGE = R.drawable.dowjones;
    public static final int NEWS_IMAGE = R.drawable.timelinenachrichtenredaktionen;
    public static final int AOF_IMAGE = R.drawable.timelinenaof;
    public static final int BOURSIERDOTCOM_IMAGE = R.drawable.timelineboursier;
    public static final int HOPEE_IMAGE = R.drawable.timelinhopee;
    public static final int HOPEE_BUY = R.drawable.icon_buy;
    public static final int HOPEE_SELL = R.drawable.icon_sell;
    public static final int HOPEE_HOLD = R.drawable.icon_hold;
    public static final String TAG = CCINewsBaseFragment.class.getSimpleName();
    public RequestCallback<List<SecurityInformation>> securityInfoCallback;
    /**
     * Lowercase markers that shouldLoadView looks for in the lowercased product name; a chart row
     * whose name contains either one is not shown.
     */
    public final String NA = "n.a.";
    public final String NC = "n.c.";
    /**
     * Paging state shared with subclasses; resetDbParams puts dbNewsCount, fetch and requestCount
     * back to 0, 10 and 0, but does not touch isinNewFetch.
     */
    public boolean isLoadingMoreNews;
    public int dbNewsCount = 0;
    public int fetch = 10;
    public int requestCount = 0;
    /**
     * Taken from the facade singleton when the fragment is created; onPause and onDestroyView
     * abort its connection.
     */
    public CCNewsFacade newsFacade = CCNewsFacadeImpl.getInstance();
    public boolean isRetryFooterAdded = false;
    public int isinNewFetch = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isTablet is read once here and later decides which heading font size replaceTextSize
        // uses.
        isTablet = CCConfig.isTablet();
        // The callback must exist before requestSecurityInfo runs, because the same instance is
        // passed to every task.
        initSecurityInfoCallback();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the running security info request, if there is one, when the fragment stops.
        if (securityInfoTask != null) {
            securityInfoTask.stop();
        }
    }


    /**
     * Holds the views of one news group row; setTimelineImage chooses the source badge and, for
     * one heading, a buy, sell or hold icon.
     */
    public class GroupViewHolder {
        public TextView news_descriptionView, news_pubDate, news_authorName,
                header_time_view;
        public SpannableTextView news_titleView;
        public ImageView news_channel, hopee_buy_sell;
        public CCIListViewChild newsGroupListChild;

        /**
         * Each call first shows the channel badge and hides the buy/sell icon. Heading and product
         * id are compared without regard to case.
         */
        public void setTimelineImage(String heading, String productId, String content) {
            news_channel.setVisibility(View.VISIBLE);
            hopee_buy_sell.setVisibility(View.GONE);
            // If either the heading or the product id is null, the generic news badge is shown. A
            // heading that matches neither branch leaves the badge image as it was, so a reused
            // row keeps its earlier picture.
            if (heading != null && productId != null) {
                if (heading.equalsIgnoreCase("news")) {
                    if (productId.equalsIgnoreCase("Dow Jones News")) {
                        news_channel.setImageResource(DOWJONES_IMAGE);
                    } else if (productId.equalsIgnoreCase("AOF")) {
                        news_channel.setImageResource(AOF_IMAGE);
                    } else if (productId.equalsIgnoreCase("boursier.com")) {
                        news_channel.setImageResource(BOURSIERDOTCOM_IMAGE);
                    } else {
                        // For an unknown product id the badge is hidden as INVISIBLE, so it still
                        // takes up its space and the row layout does not shift.
                        news_channel.setVisibility(View.INVISIBLE);
                    }
                } else if (heading.equalsIgnoreCase("hopee")) {
                    hopee_buy_sell.setVisibility(View.VISIBLE);
                    news_channel.setImageResource(HOPEE_IMAGE);
                    // content is searched here, so it must not be null for this heading. "Achat"
                    // is checked before "Vente", and any other text gives the hold icon.
                    if (content.contains("Achat")) {
                        hopee_buy_sell.setImageResource(HOPEE_BUY);
                    } else if (content.contains("Vente")) {
                        hopee_buy_sell.setImageResource(HOPEE_SELL);
                    } else {
                        hopee_buy_sell.setImageResource(HOPEE_HOLD);
                    }
                }
            } else {
                news_channel.setImageResource(NEWS_IMAGE);
            }
        }
    }

    /**
     * True only for a non-null news item whose ISIN category list has at least one entry.
     */
    public boolean hasISINSpecificNewsCategory(News news) {

        return news != null && !news.getIsinFromNewsCategoryList().isEmpty();

    }

    /**
     * Built once in onCreate and reused by every request that requestSecurityInfo starts.
     */
    private void initSecurityInfoCallback() {
        securityInfoCallback = new RequestCallback<List<SecurityInformation>>() {
            @Override
            public void onError(MarketDataServiceException error) {
                // Errors are only logged; fireIsinSpecificMarketData is not called, so the shown
                // rows stay as they were.
                LogProvider.logger.e(TAG, "securityInfoCallback$onError : ", error);
            }

            @Override
            public void onDataChanged(List<SecurityInformation> securityInfoList) {
                // The no-data message is hidden before mapping. A null result list maps to an
                // empty view model list, which is still passed on.
                hideNoDataMessage();
                List<SecurityInfoVm> securityInfoVmList = new SecurityInfoListVMMapper().transform(securityInfoList);
                fireIsinSpecificMarketData(securityInfoVmList);
            }
        };
    }

    /**
     * Subclasses hide their empty-state view here; it is called every time security info arrives.
     */
    public abstract void hideNoDataMessage();

    /**
     * Only builds the task through the service facade; the caller has to start it.
     */
    private Task getSecurityInfo(List<String> isinList, RequestCallback<List<SecurityInformation>> securityInfoCallback) {
        return ServiceFactory.getInstance().getNewsFacade().getSecurityInfo(isinList, securityInfoCallback);
    }

    /**
     * Does nothing by default; subclasses override it to show the mapped security rows.
     */
    public void fireIsinSpecificMarketData(List<SecurityInfoVm> securityInfoList) {
    }


    /**
     * Puts the paging counters back to the first page before a fresh load.
     */
    public void resetDbParams() {
        this.dbNewsCount = 0;
        this.fetch = 10;
        this.requestCount = 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Aborting here and in onPause stops facade network work once the fragment leaves the
        // screen.
        newsFacade.abortConnection();
    }

    @Override
    public void onPause() {
        super.onPause();
        newsFacade.abortConnection();
    }


    /**
     * Builds a complete HTML page for a web view. It declares the app font from the assets folder
     * and puts the optional heading and the text into the body. The size placeholders CC_S1size
     * and CC_S2size stay in the CSS until replaceTextSize swaps them at the end. heading and text
     * are appended unescaped, so any markup in them is rendered.
     */
    public String getGeneralNewsContent(String heading, String text) {
        // build the html page using the app font
        Config config = Config.getInstance();
        String fontFileName = config.getAppFontName();
        // The font family name is the asset file name up to its first dot; for example
        // "MyFont.ttf" gives "MyFont".
        String fontName = fontFileName.split("\\.")[0];



        StringBuilder htmlCode = new StringBuilder("<html><head><style type=\"text/css\">");
        htmlCode.append("@font-face { font-family: '").append(fontName).append("'; src: url('file:///android_asset/").append(fontFileName).append("'); } ")
                .append("body {font-family: '").append(fontName).append("'; font-size: CC_S1size; margin: 0px; line-height: 1.2; color:#464646; background:#00ffffff; } ");

        htmlCode.append(" h1, h2, h3 { display: inline; margin: 0px; } ")
                .append("h1 { font-size: CC_S2size; } ")
                .append(".sourceBC { color: #1C00CE; font-size:CC_S1size; } ")
                .append(".sourceTC { color: #999999; font-size:CC_S1size; } ");

        htmlCode.append(".landscape { width:$3px; float:center } ")
                .append("</style></head><body>")
                .append("<br/>")
                .append("<br/>");


        // A null heading leaves out the h1 block and its line break.
        if (heading != null) {
            htmlCode.append("<h1>").append(heading).append("</h1><br/>");
        }


        htmlCode.append("<br/>").append(text).append("<br/><p>");


        htmlCode.append("</p></body></html>");
        return replaceTextSize(htmlCode.toString());
    }

    /**
     * Divides two dimension resources by the display density and writes the results into the
     * placeholders with a "px" suffix. Example: if the resource resolves to 60 pixels and the
     * density is 2.0, CC_S1size becomes "30.0px".
     */
    public String replaceTextSize(String htmlcode) {

        String fontSizeLarge = "";
        String fontSizeMedium = "";
        // The body size is the same on both device types; only the heading size differs, using
        // dimen_56px on tablets and dimen_40px otherwise.
        if (isTablet) {
            fontSizeLarge = String.valueOf(getResources().getDimension(R.dimen.dimen_30px) / getResources().getDisplayMetrics().density) + "";
            fontSizeMedium = String.valueOf(getResources().getDimension(R.dimen.dimen_56px) / getResources().getDisplayMetrics().density) + "";
        } else {
            fontSizeLarge = String.valueOf(getResources().getDimension(R.dimen.dimen_30px) / getResources().getDisplayMetrics().density) + "";
            fontSizeMedium = String.valueOf(getResources().getDimension(R.dimen.dimen_40px) / getResources().getDisplayMetrics().density) + "";
        }
        // replaceAll treats its first argument as a regex; the placeholder names contain no
        // special characters, so they match literally.
        htmlcode = htmlcode.replaceAll("CC_S1size", fontSizeLarge + "px");
        htmlcode = htmlcode.replaceAll("CC_S2size", fontSizeMedium + "px");


        return htmlcode;
    }

    /**
     * Inflates one chart row for a security and returns null instead of the view when the name is
     * missing or marked n.a. or n.c., so callers must check for null. Otherwise it fills in name,
     * percent change, performance value and quote. It also starts a background chart image load
     * through the shared NewsImageLoaderImpl.
     */
    public View createView(SecurityInfoVm securityInfoVm) {
        View chartView = LayoutInflater.from(getActivity()).inflate(R.layout.cc_news_list_row_charts_view, null, false);

        CCITextView stockNameText = (CCITextView) chartView.findViewById(R.id.stock_name_text_view);
        CCITextView perf_val_text_view = (CCITextView) chartView.findViewById(R.id.quote_text_view);
        CCITextView perf_percentage_view = (CCITextView) chartView.findViewById(R.id.performance_percent_text_view);
        ProgressBar progressBarChart = (ProgressBar) chartView.findViewById(R.id.progressBarChart);
        CCITextView perf_value_per_hundred = (CCITextView) chartView.findViewById(R.id.perf_value_text_view);
        progressBarChart.setVisibility(View.GONE);

        String idNotation = securityInfoVm.getIdNotation();
        String productanme = securityInfoVm.getShortName();
        String prefValue = securityInfoVm.getPerfValue();
        String percentageChange = securityInfoVm.getPerfSortPercent();
        String quote = securityInfoVm.getCurrentPrice();
        String currency = securityInfoVm.getCurrency();
        // Only EUR is replaced by its currency symbol; any other currency code is shown as given.
        if ("EUR".equalsIgnoreCase(currency)) {
            currency = CurrencyFormatter.getCurrencySymbol(currency, getActivity());
        }
        // The check runs after the currency is resolved, so the log line shows the final values of
        // the rejected row.
        if (!shouldLoadView(productanme)) {
            chartView.setVisibility(View.GONE);
            LogProvider.logger.e(TAG, String.format("Name-%s, percentageChange-%s, currency-%s, quote-%s, prefValue-%s",
                    productanme, percentageChange, currency, quote, prefValue));
            return null;
        }

        //Show ImageData
        String imageUrl = CCImageURLHelperImpl.INSTANCE.getIdmsGraphLink("desktop.chart_2", idNotation, getResources().getString(R.string.cci_snapshot_chart_size), "1D", 3);
        // The chart URL is built from the id notation. No default image is passed, and a failed
        // load shows default_watchlist_small.
        NetworkImageView newsImageChart = (NetworkImageView) chartView.findViewById(R.id.news_idms_chart);
        NewsImageLoaderImpl imageLoader = NewsImageLoaderImpl.getInstance();
        imageLoader.loadWebImage(newsImageChart, imageUrl, null, R.drawable.default_watchlist_small);

        stockNameText.setText(productanme);
        CCITextViewUtils.setSignedValueAndState(perf_percentage_view, percentageChange, "%");
        CCITextViewUtils.setSignedValueAndStateWithoutArrow(perf_value_per_hundred, prefValue, currency, false);
        CCITextViewUtils.setSignedValueAndStateWithoutArrow(perf_val_text_view, quote, currency, false);
        return chartView;
    }

    /**
     * Matches against the lowercased name, so "N.A." or "n.c." anywhere in it, even inside a
     * longer name, rejects the row. Example: "Foo N.A." returns false.
     */
    public boolean shouldLoadView(String productName) {
        if (productName == null) {
            LogProvider.logger.e(TAG, "Null found in NewsGraph(chart) : ");
            return false;
        } else if (!productName.toLowerCase().contains(NA) && !productName.toLowerCase().contains(NC)) {
            return true;
        } else {
            LogProvider.logger.e(TAG, "N.A. / N.C.  found in NewsGraph(chart) : ");
            return false;
        }
    }


    /**
     * Counts stored news for the current mode, ISIN news or general news, as chosen by isISINNews.
     */
    public int getTotalDbCount() {
        return newsFacade.countNews(isISINNews);
    }

    /**
     * A null input returns an empty string and an empty input returns a fixed prompt text. Any
     * other text has the pattern's matches of "=" followed by two or more "-" removed.
     */
    public String filterCrappyChars(String result) {
        String s = "";
        if (result != null) {
            if (result.isEmpty()){
                return "Bitte klicken Sie für mehr Details!";
            }else{
                s = result.replaceAll("(^=-{2,})|(^?\n=-{2,})", "") ;
            }

        }
        return s;
    }

    /**
     * Returns the same facade count as getTotalDbCount, keyed by isISINNews.
     */
    public int getTotalIsinNewsCount() {
        return newsFacade.countNews(isISINNews);

    }

    /**
     * Takes a semicolon-separated list whose entries may carry an "ISIN_" prefix. Every "ISIN_" is
     * removed and the rest is split; for example "ISIN_A;ISIN_B" gives [A, B]. split always
     * returns at least one element and drops trailing empty entries, so "A;" gives [A] and ""
     * gives [""], and a request is still started.
     */
    public void requestSecurityInfo(String isinsList) {
        if (isinsList != null) {
            String isins = isinsList.replaceAll("ISIN_", "");
            String[] ISINSLIST = isins.split(";");
            final List<String> isinStringList = new LinkedList<>();

            isinStringList.add(ISINSLIST[0]);
            if (ISINSLIST.length > 1) {
                for (int count = 1; count < ISINSLIST.length; count++) {
                    isinStringList.add(ISINSLIST[count]);
                }
            }
            if (isinStringList.size() > 0) {
                // Keeps the task so onStop can stop it; a new call stops the previous task before
                // replacing the reference.
                if (securityInfoTask != null) {
                    securityInfoTask.stop();
                }
                securityInfoTask = getSecurityInfo(isinStringList, securityInfoCallback);
                // The task is stored before it starts, so onStop or the next request can always
                // reach it.
                securityInfoTask.start();
            }

        }


    }
}
