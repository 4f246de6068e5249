/*
 * Fragment that shows a security's top positions as a stack of horizontal bars, one per entry,
 * each drawn from the entry's investment percentage. onCreate takes the security from an event-bus
 * cache entry or from the fragment arguments, and onCreateView finds the widgets and binds a new
 * SnapshotMainInstrumentsPresenter to this fragment. Queries are created from the queryStarted
 * event and from visibility changes, and are paused and resumed with the fragment lifecycle. The
 * presenter delivers results to onResponseSuccess, which either builds bars through getBarValues
 * and bind or switches to the no-data view.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.instruments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.eventbus.CCICacheHook;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.service.utils.Utils;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.core.widgets.CCHorizontalBarView;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.service.model.business.response.snapshot.TopPositionBM;
import com.brataza.cci.mobile.module.snapshot.data.utilities.SnapshotUtils;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.instruments.presenter.SnapshotMainInstrumentsPresenter;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.instruments.view.SnapshotMainInstrumentsView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SnapshotMainInstrumentsVmc extends BaseVmc implements SnapshotMainInstrumentsView {
    public static final String TAG = SnapshotMainInstrumentsVmc.class.getSimpleName();
    public TextView errorTextView = null;
    public View scrollView = null;
    /**
     * Set to true by each result callback (onError, onNoDataAvailable, onResponseSuccess);
     * reloadData shows the no-data view for an empty list only once it is set.
     */
    public boolean isResponseReceived;
    public LinearLayout horizontalBarContainer = null;
    public ProgressBar widgetProgressBar;
    /**
     * Bar inflated from the layout and used as a style template: its getters feed the constructor
     * of every bar created in bind.
     */
    public CCHorizontalBarView horizontalBarView;
    /**
     * Created in onCreateView, so it is null before then; onEvent and setUserVisibleHint check for
     * that, while onPause, onResume and onDestroyView assume it exists.
     */
    public SnapshotMainInstrumentsPresenter snapshotMainInstrumentsPresenter;
    /**
     * Read in onCreate; its notation id is the key for the top-position query.
     */
    public CCSecurity security;

    public SnapshotMainInstrumentsVmc() {
        // Required empty public constructor
    }

    /**
     * Gets new instance
     */
    public static SnapshotMainInstrumentsVmc newInstance(Bundle bundle) {
        SnapshotMainInstrumentsVmc fragment = new SnapshotMainInstrumentsVmc();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A cached snapshot entry takes precedence over the arguments and is cleared after
        // reading, so a later fragment falls back to its own arguments bundle, which must then
        // carry a CCSecurity under "SECURITY".
        CCICacheHook cciEventBusCacheHook = CCIEventBus.getCacheHook();
        if (cciEventBusCacheHook.query("module.snapshot.topPositionenSnapshot") != null) {
            security = (CCSecurity) cciEventBusCacheHook
                    .query("module.snapshot.topPositionenSnapshot").getSerializable("SECURITY");
            // clear storage
            cciEventBusCacheHook.clearStorage("module.snapshot.topPositionenSnapshot");
        } else {
            security = (CCSecurity) getArguments().getSerializable("SECURITY");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cci_snapshot_top_positionen_widget, container, false);
        errorTextView = view.findViewById(R.id.empty_view);
        widgetProgressBar = view.findViewById(R.id.snapshot_widget_progress_bar_view);
        scrollView = view.findViewById(R.id.scroller);
        horizontalBarContainer = view.findViewById(R.id.top_rated_view_container);
        horizontalBarView = view.findViewById(R.id.cci_top_rated_horizontal_tab);
        // A new presenter is made for each view creation; onDestroyView marks it destroyed so late
        // results are not passed to stale widgets.
        snapshotMainInstrumentsPresenter = new SnapshotMainInstrumentsPresenter();
        snapshotMainInstrumentsPresenter.onTakeView(this);
        setTopVolumeHeaderView(view);

        // Only the offline message is set here; no query task exists yet, so the onResume that
        // follows starts nothing until queryStarted or a visibility change creates one.
        if (!CCUtils.isNetworkAvailable()) {
            errorTextView.setVisibility(View.VISIBLE);
            errorTextView.setText(R.string.cci_md_sever_n_a);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        snapshotMainInstrumentsPresenter.onViewDestroyed();
    }

    @Override
    public void onError(MarketDataServiceException e) {
        // The generic error text overrides whatever message the error view held before
        // setNoDataView made it visible.
        isResponseReceived = true;
        setNoDataView();
        errorTextView.setText(R.string.cci_unexpected_error_text);
    }

    @Override
    public void onNoDataAvailable() {
        isResponseReceived = true;
        setNoDataView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(CCIEvent cciEvent) {
        // The event name is matched case-insensitively, and any other event is ignored.
        if (cciEvent.getEventName().equalsIgnoreCase("module.snapshot.queryStarted")) {
            // Skips events that arrive before onCreateView, when the presenter and all widgets are
            // still null.
            if (null != snapshotMainInstrumentsPresenter) {
                // Make scroll view visibility to GONE when query is started
                scrollView.setVisibility(View.GONE);
                errorTextView.setVisibility(View.GONE);
                widgetProgressBar.setVisibility(View.VISIBLE);
                startTopPositionTask();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        boolean isTwoColsFragVisible = getUserVisibleHint();

        if (null != snapshotMainInstrumentsPresenter) {
            // Visibility hints can arrive while the fragment is not resumed; in that case, or when
            // it is hidden, the current task is stopped instead of being re-created.
            if (isResumed() && isTwoColsFragVisible) {
                widgetProgressBar.setVisibility(View.VISIBLE);
                startTopPositionTask();
            } else {
                snapshotMainInstrumentsPresenter.stopTopPositionTask();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the current task; onResume restarts that same task, and startTopPositionTask in
        // the presenter does nothing if no task was created yet.
        snapshotMainInstrumentsPresenter.stopTopPositionTask();
    }

    @Override
    public void onResume() {
        super.onResume();
        snapshotMainInstrumentsPresenter.startTopPositionTask();
    }

    /**
     * Reload data
     */
    private void reloadData(List<TopPositionBM> horizontalBarValues) {
        String idNotation = security.getIdNotation();
        // Without a notation id nothing is drawn, and the views keep their current state.
        if (idNotation == null) {
            return;
        }

        if (horizontalBarValues != null && horizontalBarValues.size() > 0) {
            bind(horizontalBarValues);
        } else {
            if (isResponseReceived) {
                setNoDataView();
            }
        }
    }

    /**
     * Start top position task
     */
    private void startTopPositionTask() {
        // initTopPositionTask stops any previous task before replacing it, then the new task is
        // started; a null notation id leaves the existing task untouched.
        String idNotation = security.getIdNotation();
        if (null != idNotation) {
            snapshotMainInstrumentsPresenter.initTopPositionTask(idNotation);
            snapshotMainInstrumentsPresenter.startTopPositionTask();
        }
    }

    @Override
    public void onResponseSuccess(List<TopPositionBM> response) {
        isResponseReceived = true;
        // A null response changes no view, so the progress bar stays as it was. A non-empty list
        // swaps the progress bar for the scroll view before binding, and an empty list shows the
        // no-data message.
        if (response != null && response.size() > 0) {
            widgetProgressBar.setVisibility(View.GONE);
            errorTextView.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            reloadData(response);
        } else if (response != null) {
            setNoDataView();
            SnapshotUtils.showNoDataError(errorTextView);
        }
    }

    /**
     * Bind values
     */
    private void bind(List<TopPositionBM> horizontalBarValues) {
        // Clears the bars of a previous response so that each bind shows only the latest list.
        horizontalBarContainer.removeAllViews();
        float[] array = getBarValues(horizontalBarValues);

        // Null here only for an empty list, and onResponseSuccess passes only non-empty lists.
        if (array == null) {
            setNoDataView();
            SnapshotUtils.showNoDataError(errorTextView);
            return;
        }
        if (null != horizontalBarValues) {
            int noOfVal = horizontalBarValues.size();
            for (int i = 0; i < noOfVal; i++) {
                try {
                    String securityName = horizontalBarValues.get(i).getNameInstrument();
                    // Each bar gets the full values array plus its own index via
                    // setFillingPosition, so every bar holds all values and knows which one is its
                    // own.
                    CCHorizontalBarView horizontalBar = new CCHorizontalBarView(getActivity(),
                            horizontalBarView.getTop1(),
                            horizontalBarView.getTop2(),
                            horizontalBarView.getTop3(),
                            horizontalBarView.getTop4(),
                            horizontalBarView.getTop5(),
                            horizontalBarView.getTop6(),
                            horizontalBarView.getTop7(),
                            horizontalBarView.getTop8(),
                            horizontalBarView.getPostext(),
                            horizontalBarView.getHorizBarBg(),
                            horizontalBarView.getTextSizes());
                    horizontalBar.setFillingPosition(i);
                    horizontalBar.setAllValues(array);
                    horizontalBar.setBarHeight(getActivity().getResources().getDimensionPixelSize(R.dimen.dimen_32px));
                    horizontalBar.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));

                    int padding = getActivity().getResources().getDimensionPixelSize(R.dimen.dimen_32px);
                    horizontalBar.setPadding(0, padding, 0, padding);
                    horizontalBar.setSecurityName(securityName);
                    horizontalBar.setAllValues(array);

                    // Tablets also get a three-column width ratio and a fractional max text width;
                    // phones set only a max text width of 70.
                    if (CCConfig.isTablet()) {
                        horizontalBar.setColumnWidthRatio(new float[] { 36.95f, 50.43f, 12.50f });
                        horizontalBar.setMaxTextWidthAllowed(29.78f);
                    } else {
                        horizontalBar.setMaxTextWidthAllowed(70);
                    }

                    horizontalBarContainer.addView(horizontalBar);
                } catch (Exception e) {
                    LogProvider.logger.e(TAG, Log.getStackTraceString(e));
                    setNoDataView();
                    errorTextView.setText(R.string.cci_unexpected_error_text);
                    break;
                }
            }
            int padding = getActivity().getResources().getDimensionPixelSize(R.dimen.dimen_24px);
            int tabHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.dimen_32px);
            View emptyView = new View(getActivity());
            emptyView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    tabHeight + padding * 2));
        }
    }

    /**
     * Method to get the Bar Values array
     */
    private float[] getBarValues(List<TopPositionBM> horizontalBarValues) {
        // Returns null for a null or empty list; otherwise it returns an array with one slot per
        // entry, in list order.
        float[] array = null;
        if (horizontalBarValues != null) {
            int noOfVal = horizontalBarValues.size();
            if (noOfVal == 0) {
                return null;
            }
            array = new float[noOfVal];
            // Slots whose value fails isValidValue or does not parse as a float stay 0; for
            // example, values "40.5" and "x" give [40.5f, 0f].
            for (int i = 0; i < noOfVal; i++) {
                String investmentPCT = horizontalBarValues.get(i).getInvestmentPCT();
                try {
                    if (Utils.isValidValue(investmentPCT)) {
                        array[i] = Float.valueOf(investmentPCT);
                    } else {
                        Log.i(TAG, "getBarValues: investmentPCT " + investmentPCT);
                        continue;
                    }
                } catch (NumberFormatException nfe) {
                    Log.e(TAG, "getBarValues: investmentPCT " + investmentPCT, nfe);
                }
            }
        }
        return array;
    }

    /**
     * Set no data available view
     */
    private void setNoDataView() {
        // Shows the error view without setting its text; callers set the message afterwards where
        // they need one.
        errorTextView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        widgetProgressBar.setVisibility(View.GONE);
    }

    public void setTopVolumeHeaderView(View widgetView) {
        CCITextView widgetHeaderTextView = widgetView.findViewById(R.id.widget_header_text);
        CCITextView widgetHeaderDescriptionView = widgetView.findViewById(R.id.widget_header_description);

        // Tablets put the header string in the description view and hide the title, while phones
        // do the reverse.
        if (CCConfig.isTablet()) {
            widgetHeaderDescriptionView.setText(getActivity().getResources().getString(R.string.cci_top_position_header));
            widgetHeaderTextView.setVisibility(View.GONE);
        } else {
            widgetHeaderTextView.setText(getActivity().getResources().getString(R.string.cci_top_position_header));
            widgetHeaderDescriptionView.setVisibility(View.GONE);
        }
    }
}
