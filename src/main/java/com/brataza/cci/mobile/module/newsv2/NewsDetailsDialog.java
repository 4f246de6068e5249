/*
 * Shows one news item in a dialog. onCreateView inflates the layout, initViews binds the views,
 * and loadNewsData fills them from the NewsVm stored under "selectedNews" in the arguments. When
 * the item has ISINs, a VideoRelatedSecuritiesFragment is attached to the related-securities
 * container along with the publication date rendered in UTC. That fragment reports item heights
 * through onHeightChange, which sets the container to the header height plus the largest height
 * seen for each index. Tapping a security card dismisses the dialog and, after a short delay,
 * posts an event carrying the chosen security.
 */
package com.brataza.cci.mobile.module.newsv2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melretix.cbmd.widget.NewsIconImageView;
import com.melretix.cbmd.widget.SpannableTextView;
import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.utilities.UiUtility;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.formatter.date.DateFormatterWithDotSeparator;
import com.melretix.formatter.date.DefaultTimeFormatterWithHourMinute;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.brataza.cci.mobile.module.marketoverview.video.VideoRelatedSecuritiesFragment;
import com.brataza.cci.mobile.module.marketoverview.video.viewmodel.RelatedSecuritiesVM;
import com.brataza.cci.mobile.module.news.util.NewsUtil;
import com.brataza.cci.mobile.module.newsv2.model.NewsVm;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import q0.m.a.c;
import q0.m.a.s;

public class NewsDetailsDialog extends c
    implements VideoRelatedSecuritiesFragment.OnHeightChangeListener {

  public static final String TAG = NewsDetailsDialog.class.getSimpleName();
  /**
   * Height-to-width ratio of 0.5625; casting 9 to float before dividing avoids integer division,
   * which would give 0.
   */
  public static final float ASPECT_RATIO = (float) 9 / 16;
  /**
   * Milliseconds between dismissing the dialog and posting the snapshot event after a card tap.
   */
  public static final int SNAPSHOT_LOAD_DELAY_TIME = 150;
  public CCITextView txtNewsDateTime;
  public SpannableTextView txtNewsHeader;
  public NewsIconImageView imgNewsIcon;
  public CCITextView txtNewsSource;
  public CCITextView txtNewsContent;
  public CCITextView txtRelatedSecurityHeader;
  public FrameLayout relatedSecuritiesContainer;
  /**
   * Largest height reported so far for each related-security item index, keyed by that index.
   */
  public Map<Integer, Integer> graphItemsHeight = new HashMap<>();

  /**
   * Passes the ISINs, the formatted publish date and a flag marking news as the origin through the
   * fragment's arguments, registers this dialog as its height listener, and adds it under its
   * class-name tag into the related-security layout.
   */
  private void addRelatedSecuritiesView(ArrayList<String> relatedSecuritiesData,
      String publishedDate) {
    Bundle bundle = new Bundle();
    bundle.putStringArrayList(
        "VIDEO_NEWS_RELATED_SECURITIES_DATA", relatedSecuritiesData);
    bundle.putString("VIDEO_NEWS_PUBLISHED_DATE", publishedDate);
    bundle.putBoolean("RELATED_SECURITIES_FROM_NEWS", true);

    VideoRelatedSecuritiesFragment fragmentHolder = new VideoRelatedSecuritiesFragment();
    fragmentHolder.setOnHeightChangeListener(this);
    // The dialog is dismissed first and navigation runs 150 ms later on a Handler bound to the
    // current thread's looper.
    fragmentHolder.setCardClickListener(item -> {
      dismiss();
      new Handler().postDelayed(() -> navigateToSnapshot(item), SNAPSHOT_LOAD_DELAY_TIME);
    });
    fragmentHolder.setArguments(bundle);

    s fragmentTransaction = getChildFragmentManager().a();
    fragmentTransaction.a(R.id.cci_news_detail_related_security_layout, fragmentHolder,
        VideoRelatedSecuritiesFragment.class.getName(), 1);
    fragmentTransaction.a();
  }

  /**
   * Binds the view fields; loadNewsData and onHeightChange dereference them, so this must run
   * first.
   */
  private void initViews(View view) {
    txtNewsDateTime = view.findViewById(R.id.cci_news_detail_date_time);
    txtNewsHeader = view.findViewById(R.id.cci_news_detail_header);
    imgNewsIcon = view.findViewById(R.id.cci_news_detail_icon_image_view);
    txtNewsSource = view.findViewById(R.id.cci_news_detail_source);
    txtNewsContent = view.findViewById(R.id.cci_news_detail_content);
    txtRelatedSecurityHeader = view.findViewById(R.id.cci_news_detail_related_security_headline);
    relatedSecuritiesContainer = view.findViewById(R.id.cci_news_detail_related_security_layout);
    ImageView closeImage = view.findViewById(R.id.cci_news_detail_video_news_close_image);

    // findViewById returns null when the layout has no such view, so the listener is only set when
    // the image exists.
    if (closeImage != null) {
      closeImage.setOnClickListener(view1 -> dismiss());
    }

    // Tablet sizing example: a display width of 1600 gives a dialog 1360 wide (1600 × 0.85) and
    // 765 high (1360 × 0.5625). The size is reapplied on each global layout pass while the
    // listener stays registered.
    if (CCConfig.isTablet()) {
      double screenWidth = UiUtility.getDisplayWidth();
      double dialogFullScreenPercentage = 0.85;
      double dialogWidth = screenWidth * dialogFullScreenPercentage;
      double dialogHeight = dialogWidth * ASPECT_RATIO;
      view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) dialogWidth;
        params.height = (int) dialogHeight;
        view.setLayoutParams(params);
      });
    }
  }

  /**
   * A missing bundle or a missing item only logs an error and leaves the views as inflated.
   */
  private void loadNewsData() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      NewsVm newsVm = (NewsVm) bundle.getSerializable("selectedNews");
      if (newsVm != null) {
        txtNewsDateTime.setText(newsVm.getNewsDateTime());

        // The corporate-actions flag both swaps the icon and is passed on to the header view's
        // setText.
        boolean isCorporateActionsNews = NewsUtil.isCorporateActionsNews(newsVm.getIsins());
        if (isCorporateActionsNews) {
          imgNewsIcon.setIcon(NewsIconImageView.NewsIconType.CORPORATE_ACTIONS_ICON);
        }

        Spanned parseToSpannable = NewsUtil.fromHtml(newsVm.getNewsHeader());
        txtNewsHeader.setText(parseToSpannable, isCorporateActionsNews);
        // The content goes straight to the single-argument Html.fromHtml, unlike the header, which
        // goes through NewsUtil's API-level switch.
        txtNewsContent.setText(Html.fromHtml(newsVm.getNewsContent()));

        String newsSourceText;
        // getString needs an attached context; without one, the plain source name is shown without
        // the resource's formatting.
        if (getContext() != null) {
          newsSourceText = getString(R.string.cci_news_source, newsVm.getNewsSource());
        } else {
          newsSourceText = newsVm.getNewsSource();
        }
        txtNewsSource.setText(newsSourceText);

        List<String> relatedSecurities = newsVm.getIsins();
        if (relatedSecurities != null && !relatedSecurities.isEmpty()) {
          // The timestamp is parsed with its zone offset and both parts are rendered in UTC, so
          // 14:30 with offset +0100 is shown as 13:30.
          Date publishedDate = DateFormatterUtil.getDate(newsVm.getNewsTimeStamp(),
              "EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
          String date = DateFormatterWithDotSeparator.INSTANCE.format(publishedDate,
              TimeZone.getTimeZone("UTC"));
          String time =
              DefaultTimeFormatterWithHourMinute.INSTANCE.format(publishedDate,
                  TimeZone.getTimeZone("UTC"));

          // getIsins must return an ArrayList here, because the list is cast for
          // Bundle.putStringArrayList.
          addRelatedSecuritiesView((ArrayList<String>) relatedSecurities,
              date + ", " + time);
        }
      } else {
        Log.e(TAG, "loadNewsData: NewsViewModel found empty");
      }
    } else {
      Log.e(TAG, "loadNewsData: Argument is null for Dialog");
    }
  }

  /**
   * Copies the card's ISIN into a CCSecurity and uses its security type id both as the string type
   * and as the code type. The security is posted under "BUNDLE" in the videoNewsToSnapshot event.
   */
  private void navigateToSnapshot(RelatedSecuritiesVM item) {
    CCSecurity ccSecurity = new CCSecurity();
    ccSecurity.setIsin(item.getIsin());
    ccSecurity.setSecurityType(item.getIdSecurityType() + "");
    ccSecurity.setSecurityCodeType(item.getIdSecurityType());

    Bundle bundle = new Bundle();
    bundle.putSerializable("BUNDLE", ccSecurity);
    CCIEventBus.post(new CCIEvent("module.marketoverview.videoNewsToSnapshot", bundle));
  }

  /**
   * Adds the stored height of every index, and an empty map gives 0. For example, {0: 120, 1: 90}
   * sums to 210.
   */
  public int getItemsSum(Map<Integer, Integer> graphItemsHeight) {
    int sum = 0;
    for (Map.Entry<Integer, Integer> entry : graphItemsHeight.entrySet()) {
      sum += entry.getValue();
    }
    return sum;
  }

  /**
   * Builds a title-less dialog around an empty RelativeLayout with a transparent window
   * background. Tablets get a wrap-content window, leaving the size to the view's layout params
   * set in initViews, while phones fill the screen.
   */
  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    final RelativeLayout contentView = new RelativeLayout(getActivity());
    contentView.setLayoutParams(
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    Dialog dialog = new Dialog(getActivity());
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(contentView);
    final Window window = dialog.getWindow();
    if (window != null) {
      final Drawable d = new ColorDrawable(Color.TRANSPARENT);
      window.setBackgroundDrawable(d);
      if (CCConfig.isTablet()) {
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      } else {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      }
    }
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // initViews must come before loadNewsData, which writes to the fields it binds.
    View view = inflater.inflate(R.layout.cci_news_detail_main_view, container, false);
    initViews(view);
    loadNewsData();
    return view;
  }

  /**
   * A stored height for an index never decreases. For example, the reports (0,100), (1,80) and
   * (0,90) keep {0:100, 1:80}, and with a 40-pixel header the container is set to 220.
   */
  @Override public void onHeightChange(int index, int height) {
    Integer prevHeight = graphItemsHeight.get(index);
    if (prevHeight == null || height > prevHeight) {
      graphItemsHeight.put(index, height);
    }

    // getMeasuredHeight is 0 before the header has been measured, so early reports size the
    // container from the items alone.
    int headerHeight = txtRelatedSecurityHeader.getMeasuredHeight();
    int totalHeight = getItemsSum(graphItemsHeight) + headerHeight;
    ViewGroup.LayoutParams params = relatedSecuritiesContainer.getLayoutParams();
    params.height = totalHeight;
    relatedSecuritiesContainer.setLayoutParams(params);
  }
}
