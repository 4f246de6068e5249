/*
 * Shows one news item and the charts for the securities linked to it. onCreate reads the News and
 * the snapshot flag from the arguments. onCreateView fills the header (publish time, channel logo,
 * relative day label) and wires the link and web view listeners, and onStart renders the title and
 * content as HTML. onResume sets the close action and requests security info for the item's
 * category, and fireIsinSpecificMarketData rebuilds the chart row from the returned list. The
 * order matters: newsDetail must be read in onCreate before onCreateView and onStart use it, and
 * newsclose must exist before onResume sets its listener.
 */
package com.brataza.cci.mobile.module.news.ui.smartphone;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.brataza.cci.tx.service.enums.OE;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.exception.model.CCIExpTypeEnum;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.news.model.News;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.widgets.CCIErrorDialog;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.brataza.cci.mobile.module.news.ui.CCINewsBaseFragment;
import com.brataza.cci.mobile.module.news.ui.CCINewsPopupActivity;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.securityinfo.models.SecurityInfoVm;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import com.melretix.service.helper.ServiceHelper;

/**
 * ------------------------------------------------------------------------------------------------
 * NAME: <b>CCINewsDetail</b> <br>
 * DESCRIPTION:<br>
 * This class is used to show News Details
 * ------------------------------------------------------------------------------------------------
 */
public class CCINewsDetailFragment extends CCINewsBaseFragment {

    public WebView newsWebView;
    /**
     * Filled by getNewsDetailData on each onStart, just before loadHtmlContent uses them.
     */
    public String content, newsType;
    /**
     * Read from the arguments in onCreate; onCreateView dereferences it straight away, so a
     * missing argument throws there.
     */
    public News newsDetail;
    public ImageView newsclose;
    public CCITextView newsPubDate;
    public String TAG = CCINewsDetailFragment.class.getName();
    public LinearLayout horizontalScrollerLayout;
    public CCITextView header_time_view;
    public ImageView news_channel;
    public CCITextView nodatafound;
    public CCITextView newslink;
    public String title;
    public Analytics analytics;
    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them.
     */
    public static String NEWS_DETAIL_KEY ="news_detail";
    public static String IS_FROM_SNAP="isfromSnap";
    /**
     * newInstance always stores a value under IS_FROM_SNAP, and onBindView's click handler unboxes
     * this field, so it must not be null when a chart is tapped.
     */
    public Boolean isfromSnapShot;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        /**
         * inflating detail view
         */
        View view = inflater.inflate(R.layout.cci_news_detail_view, container,
                false);
        newsPubDate = (CCITextView) view.findViewById(R.id.news_pub_date);
        header_time_view = (CCITextView) view.findViewById(R.id.header_time_smartphone_details);
        newsWebView = (WebView) view.findViewById(R.id.cci_news_webview);
        horizontalScrollerLayout = (LinearLayout) view.findViewById(R.id.news_horizontal_scroll_view_layout);
        newslink = (CCITextView) view.findViewById(R.id.cci_news_link);
        newsPubDate.setText(newsDetail.getPublishTime());
        news_channel = (ImageView) view.findViewById(R.id.news_channel);
        nodatafound = (CCITextView) view.findViewById(R.id.nodatafound);
        newsclose = (ImageView) view.findViewById(R.id.cci_news_close);
        // The close button is hidden only when the selected OE is BDDF and shown for every other
        // value.
        if (Config.getInstance().getSelectedOE() == OE.BDDF) {
            newsclose.setVisibility(View.GONE);
        } else {
            newsclose.setVisibility(View.VISIBLE);
        }

        String type = newsDetail.getType();
        String author = newsDetail.getAuthorName();
        // A missing type or author falls back to the generic news logo; the branches below then
        // only cover items where the relevant fields are present.
        if (type == null || author == null) {
            news_channel.setImageResource(NEWS_IMAGE);
        }
        // For "news" items the author picks the logo, compared without case. An unknown author
        // makes the image INVISIBLE, so it keeps its space in the layout. Types other than news
        // and hopee, with both fields set, keep the layout's own image.
        if ("news".equalsIgnoreCase(type) && author != null) {
            if (author.equalsIgnoreCase("Dow Jones News")) {
                news_channel.setImageResource(DOWJONES_IMAGE);
            } else if (author.equalsIgnoreCase("AOF")) {
                news_channel.setImageResource(AOF_IMAGE);
            } else if (author.equalsIgnoreCase("boursier.com")) {
                news_channel.setImageResource(BOURSIERDOTCOM_IMAGE);
            } else {
                news_channel.setVisibility(View.INVISIBLE);
            }
        } else if ("hopee".equalsIgnoreCase(type)) {
            news_channel.setImageResource(HOPEE_IMAGE);
        }
        // This view is null-checked because it is looked up by an id that may not exist in every
        // layout variant.
        if (header_time_view != null) {
            String defaultDateFormat = Config.getInstance().getDefaultDateWithoutTimeFormat();
            String publishDate = newsDetail.getPublishDateWithoutTime();
            Date date = DateFormatterUtil.getDate(publishDate, defaultDateFormat, Locale.getDefault());
            Date currentTimestamp = DateFormatterUtil.getDate(System.currentTimeMillis());
            // The difference is treated as a count of days: 0 shows the today label, 1 the
            // yesterday label, and any other value the raw publish date string.
            long startDate = DateFormatterUtil.getDateDiff(date, currentTimestamp);
            if (startDate == 0) {
                header_time_view.setText(R.string.cci_news_today);
            } else if (startDate == 1) {
                header_time_view.setText(R.string.cci_news_yesturday);
            } else {
                header_time_view.setText(publishDate);
            }
        }
        initListeners();
        return view;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater){
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops items added by the host or superclass, so only the detail menu is
        // shown.
        menu.clear();
        inflater.inflate(R.menu.cc_smartphone_news_detail_menu,menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item){

        // Returning false leaves the share item unconsumed by this fragment instead of passing it
        // to the superclass.
        if (item.getItemId() == R.id.item_shareNews) {
            return false;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = AnalyticsRegistry.INSTANCE.getAnalytics();
        // getArguments is only set by newInstance; without it these reads throw.
        newsDetail=(News)getArguments().getSerializable(NEWS_DETAIL_KEY);
        isfromSnapShot = (Boolean) getArguments().getSerializable(IS_FROM_SNAP);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is reassigned on every resume, and a tap pops the fragment back stack.
        newsclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        /**
         * Request Security information for graphs
         */
        requestSecurityInfo(newsDetail.getCategery());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The HTML is reloaded on every start, so content changes in newsDetail show up when the
        // fragment becomes visible again.
        loadHtmlContent();
    }


    /**
     * This method is used to hold details of news.
     */
    private void getNewsDetailData() {
        newsType = newsDetail.getType();
        title = newsDetail.getTitle();

        // A null content is replaced by the cci_nc string resource, so the HTML body is never
        // built from null.
        if (newsDetail.getContent() == null) {
            content = getActivity().getApplicationContext().getString(R.string.cci_nc);
        } else {
            content = newsDetail.getContent();
        }
    }

    /**
     * Sets the listeners on the link and the web view.
     */
    private void initListeners() {

        newslink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is handed to CCINewsPopupActivity under GENERIC_WEB_CONTENTURL rather
                // than opened directly.
                Intent intent = new Intent(getActivity(), CCINewsPopupActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("GENERIC_WEB_CONTENTURL", newsDetail.getLink());
                intent.putExtras(bundle);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    LogProvider.logger.e(TAG, e.toString(), e);
                    CCIErrorDialog errorDialog = new CCIErrorDialog();
                    Bundle arguments_error = new Bundle();
                    String messageError = getString(R.string.cci_internalException) + CCIExpTypeEnum.ERROR_INTERNAL_ACTIVITYNOTFOUNDEXCEPTION.getErrorCode();
                    arguments_error.putString("CCI_ERROR_MESSAGE", messageError);
                    errorDialog.setArguments(arguments_error);
                    errorDialog.show(getActivity().getSupportFragmentManager(),
                            "CCI_DIALOG_TAG");
                }
            }
        });

        // The WebChromeClient has no overrides and only replaces the view's default client.
        newsWebView.setWebChromeClient(new WebChromeClient());
        newsWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                if (view != null) {
                    view.invalidate();
                }
            }
        });

    }

    /**
     * Loads the news title and content as HTML into the web view.
     */
    private void loadHtmlContent() {
        getNewsDetailData();
        // Only "news" and "hopee" items are rendered; other types, including a null type, leave the
        // web view in its layout state.
        if ("news".equalsIgnoreCase(newsType) || "hopee".equalsIgnoreCase(newsType)) {
            newsWebView.setVisibility(View.VISIBLE);
            String newsBody = getGeneralNewsContent(title, content);
            // With a null base URL, WebView loads the page as about:blank, and the HTML is decoded
            // as UTF-8.
            newsWebView.loadDataWithBaseURL(null, newsBody, "text/html", "UTF-8", "");
        }
    }

    /**
     * @param news for which news detail is require
     * @return for create new instance of class
     */
    public static CCINewsDetailFragment newInstance(News news,Boolean isFromSnap) {
        // isFromSnap is unboxed by putBoolean, so passing null throws here.
        CCINewsDetailFragment newsDetail = new  CCINewsDetailFragment();

        Bundle args = new Bundle();
        args.putSerializable(NEWS_DETAIL_KEY, news);
        args.putBoolean(IS_FROM_SNAP,isFromSnap);
        newsDetail.setArguments(args);
        return newsDetail;
    }

    /**
     * This method is used to set the data to the view as per availsbe data
     * @param securityInfoVm
     */
    private void onBindView(final SecurityInfoVm securityInfoVm){
        // createView may return null; that security is then skipped entirely, without a chart,
        // divider or listener.
        final View itemView = createView(securityInfoVm);
        if (itemView != null) {
            if (horizontalScrollerLayout != null) {
                // A divider goes between consecutive charts only, so three charts get two dividers.
                if (horizontalScrollerLayout.getChildCount() > 0) {
                    LayoutInflater.from(getActivity()).inflate(R.layout.cc_news_idms_chart_divider, horizontalScrollerLayout, true);
                }
                horizontalScrollerLayout.addView(itemView);
            }
            // The view model is stored as the tag so the chart view carries its source data.
            itemView.setTag(securityInfoVm);
            itemView.setOnClickListener(v -> {
                //analytics
                Map<String, String> values = ServiceHelper.createParams("VMC_NAME", "News", "ELEMENT_NAME", "News");
                values.put("ACTION_NAME", "GraphSelect");
                analytics.trackAction("tag", values);

                final Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE", transformSecurityInfo(securityInfoVm));
                bundle.putBoolean("isfromNEws",true);
                // When opened from a snapshot, the tap is still tracked but no navigation takes
                // place.
                if(!isfromSnapShot) {
                    ServiceHelper.navigate("module.news.newsToSnapshot", bundle);
                }
            });
        }
    }

    /**
     * This method is used to set the data to the view as per availsbe data
     * @param securityInfoVms
     */
    private void onDataChange(final List<SecurityInfoVm> securityInfoVms){
        if (horizontalScrollerLayout != null) {
            // Clearing the row first means each delivery replaces the charts instead of appending
            // to them.
            horizontalScrollerLayout.removeAllViews();
        }
        for(final SecurityInfoVm securityInfo : securityInfoVms){
            // Dividers are added by onBindView between charts that were actually created.
            onBindView(securityInfo);
        }
    }

    /**
     * This method is used to add only required attribute to the CCSecurity Ojbect to pass to Snapshot
     * @param securityInfoVm
     * @return
     */
    private CCSecurity transformSecurityInfo(final SecurityInfoVm securityInfoVm){
        final String name = securityInfoVm.getShortName();
        final String wkn = securityInfoVm.getIdNotation();
        final String type = String.valueOf(securityInfoVm.getSecurityType());
        final int securityCode = securityInfoVm.getSecurityCodeType();
        // idNotation is passed both as the second and the last constructor argument, and the
        // security type is sent as its string form.
        return new CCSecurity(name, wkn, type, securityCode, wkn);
    }

    @Override
    public void fireIsinSpecificMarketData(final List<SecurityInfoVm> securityInfoVms) {
        // A null or empty list leaves the current chart row unchanged instead of clearing it.
        if(securityInfoVms != null && !securityInfoVms.isEmpty()) {
            onDataChange(securityInfoVms);
        }
    }

    @Override
    @Subscribe
    public void onEvent(CCIEvent event) {
    }

    @Override
    public void hideNoDataMessage() {
        nodatafound.setVisibility(View.GONE);
    }
}
