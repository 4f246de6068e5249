/*
 * A RecyclerView adapter that shows NewsVm rows and, optionally, one retry row after them. The
 * retry row exists only while isRetryButtonVisible is true: getItemCount then counts one extra
 * item, and getItemViewType recognises it at the position equal to the list size. Binding a news
 * row sets a flash-news or corporate-action icon, a video teaser image for video items, and an
 * HTML description cut to a line limit after layout. Row and retry clicks are passed to the
 * OnItemClickListener set by the owner. Every change to the data or the flag calls
 * notifyDataSetChanged, so the whole list binds again.
 */
package com.brataza.cci.mobile.module.newsv2.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melretix.cbmd.widget.NewsIconImageView;
import com.melretix.cbmd.widget.SpannableTextView;
import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.imaging.impl.CCImageLoaderImpl;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.utilities.UiUtility;
import com.melretix.cci.mobile.module.core.widgets.CCIButton;
import com.melretix.cci.mobile.module.core.widgets.CCIImageView;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.news.util.NewsUtil;
import com.brataza.cci.mobile.module.newsv2.model.NewsVm;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int ITEM_TYPE_NEWS = 0;
    public static final int ITEM_TYPE_RETRY_BUTTON = 1;
    /**
     * Static, so it is shared by all instances; each constructor sets it again from CCConfig, and
     * both the holders and the binding code read it.
     */
    public static boolean tablet;

    /**
     * Screen width read once per adapter; tablet holders size the teaser from it.
     */
    public int displayWidth = UiUtility.getDisplayWidth();
    public OnItemClickListener onItemClickListener;
    public Context mContext;
    public List<NewsVm> newsVmList;
    public boolean isRetryButtonVisible = false;

    public NewsAdapter(Context context) {
        this.mContext = context;
        newsVmList = new ArrayList<>();
        tablet = CCConfig.isTablet();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than news gets the retry layout.
        if (viewType == ITEM_TYPE_NEWS) {
            final View view = LayoutInflater.from(mContext).inflate(R.layout.cci_news_details_item, parent, false);
            return new NewsViewHolder(view);
        } else {
            final View retryButton = LayoutInflater.from(mContext).inflate(R.layout.cci_news_details_retry_item, parent, false);
            return new RetryButtonViewHolder(retryButton);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == ITEM_TYPE_NEWS) {
            bindNewsItemData((NewsViewHolder) holder, newsVmList.get(position), position);
        } else {
            ((RetryButtonViewHolder) holder).retryButton.setOnClickListener(v -> onItemClickListener.onRetryButtonClick());
        }
    }

    @Override
    public int getItemCount() {
        // For example, 10 news with the retry row visible gives 11 items, and position 10 is the
        // retry row.
        return !isRetryButtonVisible ? newsVmList.size() : newsVmList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isRetryButtonVisible && position == newsVmList.size() ? ITEM_TYPE_RETRY_BUTTON : ITEM_TYPE_NEWS;
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Adds list of NewsVm objects to the adapter.
     *
     * @param lstNewsVm List<NewsVm> to be added.
     */
    public void addAll(List<NewsVm> lstNewsVm) {
        // Existing rows are kept; the new items go after them.
        newsVmList.addAll(lstNewsVm);
        notifyDataSetChanged();
    }

    public void clear() {
        newsVmList.clear();
        notifyDataSetChanged();
    }

    public void setRetryButtonVisibility(boolean isRetryButtonVisible) {
        this.isRetryButtonVisible = isRetryButtonVisible;
        notifyDataSetChanged();
    }

    private void bindNewsItemData(final NewsViewHolder holder, final NewsVm news, final int currPos) {
        // These defaults are used when news is null, so the click listener is still attached at
        // the end.
        boolean wrappingNeeded = false;
        boolean isFlashNews = false;
        boolean isCorporateAction = false;

        if (news != null) {
            final Boolean isVideoNews = news.isVideoNews();
            final String strNewsTeaserUrl = news.getNewsTeaserUrl();
            final String strNewsDateTime = news.getNewsDateTime();

            String strNewsHeader = news.getNewsHeader();
            final String strNewsDescription = news.getNewsDescription();

            final String strNewsSource = news.getNewsSource();

            // Both flags come from the header check; a flash header later loses its first
            // character.
            wrappingNeeded = isFlashNews = NewsUtil.checkWrappingNeeded(strNewsHeader);
            isCorporateAction = NewsUtil.isCorporateActionsNews(news.getIsins());

            // The assignment inside the condition makes wrappingNeeded true for flash or
            // corporate-action news, and that value later goes to the header view.
            if (wrappingNeeded = wrappingNeeded || isCorporateAction) {
                holder.imgNewsIcon.setVisibility(View.VISIBLE);
                // Flash news takes the icon when both flags hold.
                if (isFlashNews) {
                    // The cut happens before the HTML conversion below, so the displayed header is
                    // already shortened.
                    strNewsHeader = strNewsHeader.substring(1 /* cut the first character */);
                    holder.imgNewsIcon.setIcon(NewsIconImageView.NewsIconType.FLASH_NEWS_ICON);
                } else if (isCorporateAction) {
                    holder.imgNewsIcon.setIcon(NewsIconImageView.NewsIconType.CORPORATE_ACTIONS_ICON);
                }
            } else {
                holder.imgNewsIcon.setVisibility(View.GONE);
            }

            final Spanned spannedNewsHeader = NewsUtil.fromHtml(strNewsHeader);
            // Holders are reused, so visibility is reset here; an earlier phone video row may have
            // hidden the description.
            holder.txtNewsDescription.setVisibility(View.VISIBLE);

            if (isVideoNews) {
                holder.layoutTeaser.setVisibility(View.VISIBLE);
                if (!tablet) {
                    holder.txtNewsDescription.setVisibility(View.GONE);
                }
                if (strNewsTeaserUrl != null) {
                    // 0.5625 is 9 divided by 16.
                    holder.imgNewsTeaser.setAspectRatio(0.5625f);
                    CCImageLoaderImpl.INSTANCE.loadWebImage(holder.imgNewsTeaser, strNewsTeaserUrl, holder.progressTeaser);
                }
            } else {
                holder.layoutTeaser.setVisibility(View.GONE);
            }

            final boolean finalWrappingNeeded = wrappingNeeded;
            holder.txtNewsDateTime.setText(strNewsDateTime);
            holder.txtNewsHeader.setText(spannedNewsHeader, finalWrappingNeeded);

            if (strNewsDescription != null) {
                holder.txtNewsDescription.setText(Html.fromHtml(strNewsDescription));

                // The limit needs the measured height, so it is set after layout; the listener
                // removes itself first so it runs once per bind.
                holder.txtNewsDescription.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        holder.txtNewsDescription.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                        int numberOfLines = 4;
                        if (tablet && isVideoNews) {
                            // Tablet video rows use as many lines as fit, for example a height of
                            // 180 px with a line height of 36 px gives 5; every other row uses 4.
                            numberOfLines = (holder.txtNewsDescription.getHeight() / holder.txtNewsDescription.getLineHeight());
                        }
                        holder.txtNewsDescription.setText(Html.fromHtml(strNewsDescription));
                        holder.txtNewsDescription.setMaxLines(numberOfLines);
                        holder.txtNewsDescription.setEllipsize(TextUtils.TruncateAt.END);
                    }
                });

            }

            // The source name is placed into a formatted string resource.
            final String source = mContext.getResources().getString(R.string.cci_news_source, strNewsSource);
            holder.txtNewsSource.setText(source);
        }

        // Outside the null check, so every row gets a click listener.
        setOnClickListener(holder, currPos, isFlashNews);
    }

    private void setOnClickListener(NewsViewHolder holder, final int currPos, final boolean isFlashNews) {
        holder.layoutNewsContainer.setOnClickListener(v -> {
            // Clicks on flash news rows are never passed on; currPos is the position captured at
            // bind time.
            if ((onItemClickListener != null) && !isFlashNews) {
                final NewsVm newsVm = newsVmList.get(currPos);
                if (newsVm != null) {
                    final Boolean isVideoNews = newsVm.isVideoNews();
                    onItemClickListener.onClick(v, currPos, isVideoNews);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onClick(View view, int pos, boolean isVideoNews);

        void onRetryButtonClick();
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public CCIImageView imgNewsTeaser;
        public ProgressBar progressTeaser;
        public CCITextView txtNewsDescription;
        public CCITextView txtNewsDateTime;
        public SpannableTextView txtNewsHeader;
        public CCITextView txtNewsSource;
        public NewsIconImageView imgNewsIcon;
        public LinearLayout layoutNewsContainer;
        public RelativeLayout layoutTeaser;

        public NewsViewHolder(View itemView) {
            super(itemView);
            layoutTeaser = (RelativeLayout) itemView.findViewById(R.id.cci_news_video_teaser_layout);
            imgNewsTeaser = (CCIImageView) itemView.findViewById(R.id.cci_news_video_teaser);
            txtNewsDescription = (CCITextView) itemView.findViewById(R.id.cci_news_description);
            txtNewsDateTime = (CCITextView) itemView.findViewById(R.id.cci_news_date_time);
            txtNewsHeader = (SpannableTextView) itemView.findViewById(R.id.cci_news_header);
            imgNewsIcon = (NewsIconImageView) itemView.findViewById(R.id.cci_news_icon_image_view);
            txtNewsSource = (CCITextView) itemView.findViewById(R.id.cci_news_source);
            progressTeaser = (ProgressBar) itemView.findViewById(R.id.cci_news_video_teaser_progress);
            layoutNewsContainer = (LinearLayout) itemView.findViewById(R.id.cci_news_content_layout);

            if (tablet) {
                ViewGroup.LayoutParams params = layoutTeaser.getLayoutParams();
                // For example, a display 1200 px wide gives a teaser 504 px wide.
                params.width = displayWidth * 42 / 100;
                layoutTeaser.setLayoutParams(params);
            }
        }
    }

    public class RetryButtonViewHolder extends RecyclerView.ViewHolder {
        public CCIButton retryButton;

        public RetryButtonViewHolder(View itemView) {
            super(itemView);
            retryButton = (CCIButton) itemView.findViewById(R.id.cci_news_retry_button);
        }
    }
}
