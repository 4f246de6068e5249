/*
 * Shows the securities related to a video news item as a grid of cards: one column on tablets, two
 * on phones. onCreateView builds the grid, creates a presenter if none exists and attaches itself
 * to it, then reads the argument bundle and asks the presenter for the listed securities and the
 * video's publish date. The presenter answers through the three view callbacks, which refill the
 * list the adapter shares or show the no-data text. onResume starts the presenter's security info
 * task and onPause stops both of its tasks. The card click and height listeners reach the adapter
 * only if they are set before onCreateView runs.
 */
package com.brataza.cci.mobile.module.marketoverview.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.presenter.Presenter;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.vmc.AbstractMVPBase;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.marketoverview.video.adapter.RelatedSecuritiesAdapter;
import com.brataza.cci.mobile.module.marketoverview.video.presenter.VideoRelatedSecuritiesPresenter;
import com.brataza.cci.mobile.module.marketoverview.video.view.VideoRelatedSecuritiesView;
import com.brataza.cci.mobile.module.marketoverview.video.viewmodel.RelatedSecuritiesVM;

import java.util.ArrayList;
import java.util.List;

public class VideoRelatedSecuritiesFragment extends AbstractMVPBase implements VideoRelatedSecuritiesView {

    /**
     * The class's fully qualified name, used as the tag for every log line here.
     */
    public static final String TAG = VideoRelatedSecuritiesFragment.class.getName();

    public VideoRelatedSecuritiesPresenter relatedSecuritiesPresenter;
    public RelatedSecuritiesAdapter securitiesAdapter;
    public RelatedSecuritiesAdapter.RelatedSecuritiesCardClickListener cardClickListener;

    /**
     * The adapter holds this exact list instance, so updates must change it in place; replacing
     * the field would leave the adapter drawing the old list.
     */
    public List<RelatedSecuritiesVM> securitiesVMList = new ArrayList<>();

    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public CCITextView txtNoData;
    public String videoPublishedDate;
    /**
     * Kept so onResponseSuccess can unregister the previous layout listener before it registers a
     * new one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener noDataLayoutListener;

    public OnHeightChangeListener onHeightChangeListener;

    /**
     * Called on phones only, after a layout pass, with the number of cards and the current height
     * of the no-data text.
     */
    public interface OnHeightChangeListener{
        void onHeightChange(int itemCount, int textHeight);
    }

    private void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.cci_market_overview_video_related_securities_recycler_view);
        progressBar = (ProgressBar) view.findViewById(R.id.cci_market_overview_video_related_securities_progress);
        txtNoData = (CCITextView) view.findViewById(R.id.cci_market_overview_video_related_securities_no_data_text);
        // Tablets get one column and phones two; the same count goes to the adapter so its card
        // layout matches the grid.
        int spanCount;
        if(CCConfig.isTablet()) {
            spanCount = 1;
        } else {
            spanCount = 2;
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        // The adapter receives the listener fields as they stand now, so a listener set after
        // onCreateView does not reach the adapter.
        securitiesAdapter = new RelatedSecuritiesAdapter(securitiesVMList, getActivity(), onHeightChangeListener, spanCount);
        securitiesAdapter.setCardClickListener(cardClickListener);
        recyclerView.setAdapter(securitiesAdapter);
    }

    /**
     * The date is read before the list so it is ready when the request goes out; if the date key
     * is absent, null is passed. A missing bundle, key or list is only logged, no request is made
     * and the views stay in their inflated state.
     */
    private void parseBundleArguments() {
        final String VIDEO_NEWS_RELATED_SECURITIES_KEY = "VIDEO_NEWS_RELATED_SECURITIES_DATA";
        final String VIDEO_NEWS_PUBLISHED_DATE = "VIDEO_NEWS_PUBLISHED_DATE";
        Bundle bundle = getArguments();

        if(bundle != null) {

            if (bundle.containsKey(VIDEO_NEWS_PUBLISHED_DATE)) {
                videoPublishedDate = bundle.getString(VIDEO_NEWS_PUBLISHED_DATE);
            }

            if (bundle.containsKey(VIDEO_NEWS_RELATED_SECURITIES_KEY)) {
                ArrayList<String> relatedSecurities = bundle.getStringArrayList(VIDEO_NEWS_RELATED_SECURITIES_KEY);
                if (relatedSecurities != null) {
                    // Needs the presenter created and attached, which onCreateView does before it
                    // calls this method.
                    relatedSecuritiesPresenter.requestRelatedSecuritiesDetails(relatedSecurities, videoPublishedDate);
                } else {
                    LogProvider.logger.e(TAG, "parseBundleArguments : isin list is null");
                }

            } else {
                LogProvider.logger.e(TAG, "parseBundleArguments : bundle does not contains isin list");
            }
        } else {
            LogProvider.logger.e(TAG, "parseBundleArguments : bundle is null or does not contains isin list");
        }
    }

    /**
     * Clears and refills the shared list, then sets the buy/sell flag before notifying, so every
     * rebound card sees the new flag.
     */
    private void updateSecuritiesVmList(List<RelatedSecuritiesVM> dataList, boolean isBuySellRatioDataAvailable) {
        securitiesVMList.clear();
        securitiesVMList.addAll(dataList);
        securitiesAdapter.setBuySellDataAvailable(isBuySellRatioDataAvailable);
        securitiesAdapter.notifyDataSetChanged();
    }

    @Override
    public Presenter getPresenter() {
        return relatedSecuritiesPresenter;
    }

    @Override
    public void onBuySellRatioDataNotAvailable(List<RelatedSecuritiesVM> securitiesVMList) {
        // Refreshes only the data with the flag off; visibility of the progress bar, grid and
        // no-data text is left unchanged.
        updateSecuritiesVmList(securitiesVMList, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cci_market_overview_video_related_securities_view, container, false);
        initView(view);
        // An existing presenter is reused when the view is recreated, so it is built at most once
        // per fragment instance.
        if (relatedSecuritiesPresenter == null) {
            String snapshotChartSize = getActivity().getString(R.string.cci_snapshot_chart_size);
            relatedSecuritiesPresenter = new VideoRelatedSecuritiesPresenter(snapshotChartSize);
        }
        // Attaching before parseBundleArguments ensures the presenter has a view to call back when
        // the request completes.
        relatedSecuritiesPresenter.onTakeView(this);
        parseBundleArguments();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both tasks stop here, but onResume restarts only the security info task.
        if (relatedSecuritiesPresenter != null) {
            relatedSecuritiesPresenter.stopSecurityInfoTask();
            relatedSecuritiesPresenter.stopBuySellRatioTask();
        }
    }

    @Override
    public void onRelatedSecuritiesDataNotAvailable() {
        // Hides the grid and progress bar so that only the no-data text remains.
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        txtNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponseSuccess(final List<RelatedSecuritiesVM> securitiesVMList, boolean isBuySellRatioDataAvailable) {
        updateSecuritiesVmList(securitiesVMList, isBuySellRatioDataAvailable);
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        txtNoData.setVisibility(View.GONE);

        // A new listener is added on every success, replacing any earlier one still registered. On
        // phones it removes itself after the first layout pass that finds a height listener, and
        // stays registered while no listener is set. On tablets it removes itself after one pass.
        if (noDataLayoutListener != null) {
            txtNoData.getViewTreeObserver().removeGlobalOnLayoutListener(noDataLayoutListener);
        }
        noDataLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(!CCConfig.isTablet()){
                    if (onHeightChangeListener != null) {
                        // Inside this method, securitiesVMList is the callback's parameter, which
                        // hides the field, so the count reported is the size of the list that
                        // arrived with this response.
                        onHeightChangeListener.onHeightChange(securitiesVMList.size(), txtNoData.getHeight());
                        txtNoData.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                } else {
                    txtNoData.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        };
        txtNoData.getViewTreeObserver().addOnGlobalLayoutListener(noDataLayoutListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (relatedSecuritiesPresenter != null) {
            // Only the security info task is restarted here; the buy/sell ratio task stopped in
            // onPause is not.
            relatedSecuritiesPresenter.startSecurityInfoTask();
        }
    }

    /**
     * Must be called before onCreateView; initView hands this value to the adapter once.
     */
    public void setCardClickListener(RelatedSecuritiesAdapter.RelatedSecuritiesCardClickListener clickListener) {
        this.cardClickListener = clickListener;
    }

    /**
     * The adapter gets this value once in initView, but the layout listener reads the field at
     * each layout pass, so a later call still affects the height reports.
     */
    public void setOnHeightChangeListener(OnHeightChangeListener onHeightChangeListener) {
        this.onHeightChangeListener = onHeightChangeListener;
    }
}
