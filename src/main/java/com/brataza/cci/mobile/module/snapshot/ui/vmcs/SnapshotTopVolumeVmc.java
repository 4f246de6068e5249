/*
 * Shows the top-volume securities for the snapshot's security as labelled circles, fed by a task
 * that the snapshot service provider builds around a callback. onCreate picks the security from
 * the cache hook entry "module.snapshot.topvolSnapshot" or from the arguments, and onCreateView
 * fetches the provider and sets the first loading or no-data state. onResume creates the task once
 * and starts it, onPause stops it, and a "module.snapshot.queryStarted" event rebuilds and
 * restarts it. The callback switches among three states (circle list, progress, no-data text) and
 * binds entries whose clicks build a stock CCSecurity for navigation. initTopVolumeTask
 * dereferences serviceProvider, so it must run after onCreateView.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.CCICacheHook;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.CCTopVolCircleView;
import com.melretix.cci.mobile.module.core.service.common.utils.Formatter;
import com.melretix.cci.mobile.module.core.service.utils.Utils;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.service.facade.SnapshotServiceProvider;
import com.melretix.service.model.business.response.snapshot.SnapshotTopVolumeBM;
import com.brataza.cci.mobile.module.snapshot.data.utilities.SnapshotUtils;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import s0.f.a.a.a;

/**
 * V(iew) M(odel) C(ontroller) for the snapshot top volume (SnapshotTopVolume) view.
 */
public class SnapshotTopVolumeVmc extends BaseVmc {

    public static final String TAG = SnapshotTopVolumeVmc.class.getSimpleName();

    public CCTopVolCircleView ccTopVolCircleView;

    public TextView noDataView;

    /**
     * Of these size codes, SMALL is the one the shown code uses, as the fourth CCSecurity
     * constructor argument in getClickedSecurityDetails.
     */
    public static final int LARGE = 1;
    public static final int MEDIUM = 2;
    public static final int SMALL = 3;

    /**
     * Set in onCreate; onResume and the query-started event read its id notation to build the
     * task.
     */
    public CCSecurity security;
    /**
     * Assigned in onCreateView, so any task creation must come after the view exists.
     */
    public SnapshotServiceProvider serviceProvider;
    public RequestCallback<List<SnapshotTopVolumeBM>> requestTopVolumeCallback;
    /**
     * Null until initTopVolumeTask runs; start and stop both check for null.
     */
    public Task topVolumeTask;
    public LinearLayout topVolumeLayout;
    /**
     * Reset in onCreate and set by initTopVolumeTask, so onResume creates the task only once per
     * instance, while the query-started event always builds a fresh one.
     */
    public boolean isTopVolumeTaskInitialized = false;
    public View widgetLoadingProgress;

    /**
     * Factory method to create a new instance of this fragment using the provided parameters.
     *
     * @param bundle Bundle containing parameters.
     * @return A new instance of the fragment.
     */
    public static SnapshotTopVolumeVmc newInstance(final Bundle bundle) {
        final SnapshotTopVolumeVmc fragment = new SnapshotTopVolumeVmc();
        // The arguments are read in onCreate for "SECURITY" only when the cache hook holds no
        // top-volume entry.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTopVolumeTaskInitialized = false;
        final CCICacheHook cacheHook = CCIEventBus.getCacheHook();
        // A cached entry wins over the arguments; clearing it right after means it is consumed
        // once, and a later onCreate falls back to the arguments unless the cache is filled again.
        if (null != cacheHook.query("module.snapshot.topvolSnapshot")) {
            security = (CCSecurity) cacheHook.query("module.snapshot.topvolSnapshot").getSerializable("SECURITY");
            cacheHook.clearStorage("module.snapshot.topvolSnapshot");
        } else {
            security = (CCSecurity) getArguments().getSerializable("SECURITY");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        serviceProvider = ServiceFactory.getInstance().getSnapshotServiceProvider();
        final View view = inflater.inflate(R.layout.cci_snapshot_topvol, container, false);

        initializeUI(view);

        return view;
    }


    /**
     * Finds the state views and hides the list; with a network, the progress indicator stays up
     * until the callback answers, and without one, the server-unavailable text is shown.
     */
    private void initializeUI(final View view) {
        final LinearLayout topVolumeHeaderLayout = (LinearLayout) view.findViewById(R.id.top_volume_header_layout);
        setTopVolumeHeaderView(topVolumeHeaderLayout);
        noDataView = view.findViewById(R.id.empty_view);
        topVolumeLayout = view.findViewById(R.id.top_volume_layout);
        ccTopVolCircleView = view.findViewById(R.id.cCTopVolCircleView1);
        widgetLoadingProgress = view.findViewById(R.id.snapshot_top_volume_progress);
        topVolumeLayout.setVisibility(View.GONE);
        if (CCUtils.isNetworkAvailable()) {
            widgetLoadingProgress.setVisibility(View.VISIBLE);
        } else {
            showNoDataView();
            // The text is set after showNoDataView, so the message view is already visible when it
            // changes.
            noDataView.setText(R.string.cci_md_sever_n_a);
        }
    }

    /**
     * Exactly one of list, progress and message stays visible after each state helper.
     */
    private void showDataView() {
        topVolumeLayout.setVisibility(View.VISIBLE);
        widgetLoadingProgress.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
    }

    private void showNoDataView() {
        topVolumeLayout.setVisibility(View.GONE);
        widgetLoadingProgress.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);
    }

    private void startTopVolumeTask() {
        // The current task is stopped before start is called, so repeated calls restart it rather
        // than starting it twice.
        stopTopVolumeTask();
        if (null != topVolumeTask) {
            topVolumeTask.start();
        }
    }

    private void stopTopVolumeTask() {
        if (topVolumeTask != null) {
            topVolumeTask.stop();
        }
    }

    /**
     * Builds the callback and asks the provider for a task but does not start it; callers start it
     * separately.
     */
    private void initTopVolumeTask(final String idNotation) {
        requestTopVolumeCallback = new RequestCallback<List<SnapshotTopVolumeBM>>() {

            @Override
            public void onDataChanged(final List<SnapshotTopVolumeBM> data) {
                // Late results after the fragment is detached are dropped; bindData calls
                // getResources, which needs an attached fragment.
                if (!isAdded()) {
                    return;
                }
                // A null or empty list counts as no data and shows the utility's no-data message.
                if (data != null && data.size() > 0) {
                    SnapshotTopVolumeVmc.this.bindData(data);
                    showDataView();
                } else {
                    showNoDataView();
                    SnapshotUtils.showNoDataError(noDataView);
                }
            }

            @Override
            public void onError(final MarketDataServiceException e) {
                showNoDataView();
                // Any service error replaces a shown list with the generic error text.
                noDataView.setText(R.string.cci_unexpected_error_text);
            }
        };
        // The new task replaces the old reference; onEvent stops the old one before calling this.
        topVolumeTask = serviceProvider.getTopVolumeDetails(idNotation, requestTopVolumeCallback);
        isTopVolumeTaskInitialized = true;
    }

    /**
     * Fills the circle view with the volume and name of each security.
     *
     * @param dataList top volume entries
     */
    private void bindData(final List<SnapshotTopVolumeBM> dataList) {

        // Builds one CircleText per entry at the same index, so circle positions match list
        // positions. For example, with three entries where the second is null, the array is
        // [text0, null, text2], and clicking position 2 reads dataList.get(2).
        if (null != dataList && dataList.size() > 0) {
            CCTopVolCircleView.CircleText[] ctArray = new CCTopVolCircleView.CircleText[dataList.size()];
            for (int i = 0; i < dataList.size(); i++) {
                SnapshotTopVolumeBM topvol = dataList.get(i);
                if (null != topvol) {
                    final BigDecimal share = topvol.getVolume();
                    // Falls back to the "cci_nc" string when the volume is null; otherwise the
                    // volume is formatted with both numeric arguments 0.
                    String stocksubtext = getResources().getString(R.string.cci_nc);
                    if (null != share) {
                        stocksubtext = Formatter.valueFormatter(String.valueOf(share), 0, 0);
                    }
                    String securityName = topvol.getSecurityName();
                    if (null != securityName) {
                        // A present name is upper-cased for display; a missing one gets the same
                        // "cci_nc" fallback.
                        securityName = securityName.toUpperCase();
                    } else {
                        securityName = getResources().getString(R.string.cci_nc);
                    }
                    // The circle's label is the volume text, a space, then the shares word, paired
                    // with the name.
                    CCTopVolCircleView.CircleText circleText = new CCTopVolCircleView.CircleText(stocksubtext + " " + getResources().getString(R.string.cci_snapshot_topvolume_shares), securityName);
                    ctArray[i] = circleText;
                }
            }

            ccTopVolCircleView.setCircleText(ctArray);
            // The listener captures this dataList, so each bind replaces both the texts and the
            // list that clicks resolve against.
            ccTopVolCircleView.setOnCircleClickListner(new CCTopVolCircleView.OnCircleClickListner() {
                @Override
                public void onCircleClick(final int pos) {
                    SnapshotTopVolumeVmc.this.getClickedSecurityDetails(dataList, pos);
                }
            });

        }
    }

    /**
     * @param pos pos identifies which row was clicked
     */
    public void getClickedSecurityDetails(final List<SnapshotTopVolumeBM> dataList, final int pos) {
        // Positions at or beyond the list size are ignored.
        if (dataList != null && dataList.size() > pos) {
            final SnapshotTopVolumeBM snapshotTopvolumeBM = dataList.get(pos);
            if (snapshotTopvolumeBM != null) {
                final String idNotation = snapshotTopvolumeBM.getIdNotation();
                final String name = snapshotTopvolumeBM.getSecurityName();
                // The clicked entry is always typed as a stock, and its id notation fills both id
                // slots of the constructor.
                final String securityType = String.valueOf(CCSecTypeEnum.SECURITY_TYPE_STOCK.getIndex());
                final CCSecurity securitySelected = new CCSecurity(name, idNotation, securityType, Integer.valueOf(SMALL), idNotation);
                securitySelected.setIsin(null);
                securitySelected.setIsValidFetch(false);
                final Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE", securitySelected);
                // Nothing is passed on when the id notation is null or "0" or the name fails
                // Utils.isValidValue, even though the bundle is already built.
                if (idNotation != null && !idNotation.equalsIgnoreCase("0") && Utils.isValidValue(name)) {
                    a.a("module.snapshot.snapshotnavigation", bundle);
                }
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final CCIEvent event) {
        // A new query shows progress and rebuilds the task for the current security; without a
        // security, the progress stays visible.
        if (event.getEventName().equalsIgnoreCase("module.snapshot.queryStarted")) {
            noDataView.setVisibility(View.GONE);
            topVolumeLayout.setVisibility(View.GONE);
            widgetLoadingProgress.setVisibility(View.VISIBLE);
            if (security != null) {
                stopTopVolumeTask();
                initTopVolumeTask(security.getIdNotation());
                startTopVolumeTask();
            }
        }
    }

    @Override
    public void onPause() {
        // The task is stopped while paused so it does not deliver results to a hidden view.
        stopTopVolumeTask();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Creates the task only on the first resume of this instance and then starts it on every
        // resume.
        if (security.getIdNotation() != null) {
            if (!isTopVolumeTaskInitialized) {
                initTopVolumeTask(security.getIdNotation());
            }
            startTopVolumeTask();
        }
    }

    /**
     * The header title is always set; the description is filled and shown only on tablets and
     * hidden on phones.
     */
    public void setTopVolumeHeaderView(final View mainView) {
        final CCITextView headerTextView = (CCITextView) mainView.findViewById(R.id.widget_header_text);
        final CCITextView subHeaderTextView = (CCITextView) mainView.findViewById(R.id.widget_header_description);
        if (CCConfig.isTablet()) {
            headerTextView.setText(getActivity().getResources().getString(
                    R.string.cci_top_volume_header));
            subHeaderTextView.setText(getActivity().getResources().getString(
                    R.string.cci_top_volume_header_description));
            subHeaderTextView.setVisibility(View.VISIBLE);
        } else {
            headerTextView.setText(getActivity().getResources().getString(
                    R.string.cci_top_volume_header));
            subHeaderTextView.setVisibility(View.GONE);
        }

        final View dividerView = mainView.findViewById(R.id.sub_header_divider);
        // The divider depends on the config flag and the sub-header's text length, regardless of
        // the visibility set above.
        if (Config.getInstance().isSnapshotLineSeparatorVisible() && (subHeaderTextView != null) && (subHeaderTextView.length() > 0)) {
            dividerView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
        }
    }
}
