/*
 * Shows a real-time chart for the security carried by a sticky GraphSecurity event, together with
 * a streaming-quote header and a tappable full-screen indicator. Each GraphSecurity goes through
 * onEvent, whether it comes from the bus or is re-read from the sticky store in onResume. onEvent
 * ignores a repeat of the current id notation and otherwise calls showGraphFragment, which places
 * a new RealTimeGraphFragment in the chart frame. Whenever the chart is shown or becomes visible,
 * the indicator appears and a shared handler hides it five seconds later. Tapping the indicator
 * sends the current security to the full-screen graph action through ServiceHelper.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.snapshot.data.events.SnapshotGraphSelected;
import com.brataza.cci.mobile.module.snapshot.ui.widgets.graph.GraphSecurity;
import com.brataza.cci.mobile.module.snapshot.ui.widgets.graph.RealTimeGraphFragment;
import com.brataza.cci.mobile.module.utils.helper.StreamingQuoteUtility;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.melretix.service.helper.ServiceHelper;

public class SnapshotChartVmc extends BaseVmc {
    public static final String TAG = "SnapshotChartVmc";
    /**
     * Tapping this view asks for the full-screen graph, and the delayed runnable hides it again.
     */
    public ImageView imgFullScreenIndicator;
    /**
     * handler and runnable are created together on the first showFullScreenIndicator call made
     * while an activity is attached, then reused, so a pending hide can be cancelled and
     * rescheduled.
     */
    public Handler handler;
    public Runnable runnable;

    /**
     * gSecurity holds the security based on which the chart fragment is displayed.
     */
    public GraphSecurity gSecurity;

    public SnapshotChartVmc() {
    }

    public static SnapshotChartVmc getInstance(Bundle bundle) {
        SnapshotChartVmc snapshotChartVmc = new SnapshotChartVmc();
        snapshotChartVmc.setArguments(bundle);
        return snapshotChartVmc;
    }

    /**
     * Looks up the header container, toggle and progress bar in the inflated layout and hands all
     * three to StreamingQuoteUtility; each id must exist in cci_snapshot_snapshot_chart.
     */
    private void initStreamingQuoteUI(ViewGroup mainView) {
        final View streamingQuoteContainerView = mainView.
                findViewById(R.id.streaming_quote_header_container);
        final CheckBox streamingQuoteButton = mainView.
                findViewById(R.id.snapshot_streaming_quote_toggle_button);
        final ProgressBar streamingQuoteProgressBar = mainView.
                findViewById(R.id.snapshot_streaming_quote_progress_indicator);
        StreamingQuoteUtility.initStreamingQuoteUI(getContext(),
                streamingQuoteContainerView, streamingQuoteButton, streamingQuoteProgressBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ViewGroup mainView = (ViewGroup) inflater.inflate(R.layout.cci_snapshot_snapshot_chart,
                container, false);
        initStreamingQuoteUI(mainView);
        imgFullScreenIndicator = mainView.findViewById(R.id.cci_snapshot_graph_fullscreen_indicator);
        imgFullScreenIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps whatever gSecurity holds at tap time, which is null if no GraphSecurity
                // has arrived yet, and passes it under the serializable EVENT extra.
                SnapshotGraphSelected eventStock = new SnapshotGraphSelected(gSecurity);
                Bundle bundle = new Bundle();
                bundle.putSerializable("EVENT", eventStock);

                ServiceHelper
                        .act("module.snapshot.fullscreen.graph", bundle);
            }
        });
        return mainView;
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(final GraphSecurity gSec) {
        // Skips the rebuild when the incoming id notation matches the current one ignoring case,
        // so a current ABC with an incoming abc returns early. This keeps repeated sticky
        // deliveries and onResume calls from stacking graph fragments.
        if (gSecurity != null) {
            final String oldIdNotation = gSecurity.getIdNotation();
            final String newIdNotation = gSec.getIdNotation();
            if (newIdNotation != null && newIdNotation.equalsIgnoreCase(oldIdNotation)) {
                return;
            }
        }
        // A security whose id notation is null still replaces gSecurity but shows no graph.
        gSecurity = gSec;
        if (gSecurity != null && gSecurity.getIdNotation() != null) {
            final String idNotation = gSecurity.getIdNotation();
            LogProvider.logger.i(TAG, "ID notation from v3 server:" + idNotation);
            showGraphFragment();
        }
    }

    private void showGraphFragment() {
        LogProvider.logger.d(TAG, "Showing graph fragment :" + gSecurity.toString());
        final Bundle arguments = new Bundle();

        arguments.putString("SecurityIDNotation", gSecurity.getIdNotation());
        arguments.putString("SecurityName", gSecurity.getSecurityName());
        // getSecurityType must hold a decimal integer string; otherwise parseInt throws
        // NumberFormatException before any fragment is created.
        arguments.putInt("SecurityType", Integer.parseInt(gSecurity.getSecurityType()));
        arguments.putBoolean("isFrench", true);
        arguments.putSerializable("SECURITY", gSecurity);
        final Fragment graphFragment = new RealTimeGraphFragment();
        graphFragment.setArguments(arguments);
        // The new graph fragment goes to a child transaction that targets cc_snapshot_test_frame,
        // which ties it to this fragment's own layout.
        getChildFragmentManager()
                .beginTransaction().a(R.id.cc_snapshot_test_frame, graphFragment, null)
                .a();
        showFullScreenIndicator();
    }

    /**
     * Show the indicator to full screen mode and hide it after some delay
     */
    private void showFullScreenIndicator() {
        // Without an activity nothing is scheduled, and if this is the first call, handler stays
        // null.
        if (getActivity() == null) {
            return;
        }

        // Cancelling the pending hide restarts the timer: calls at 0 s and at 3 s leave the
        // indicator visible until 8 s.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        } else {
            handler = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    setFullScreenIndicatorVisibility(View.GONE);
                }
            };
        }

        setFullScreenIndicatorVisibility(View.VISIBLE);
        handler.postDelayed(runnable, 5000L); // 5 seconds delay

    }

    private void setFullScreenIndicatorVisibility(int visibility) {
        if (getActivity() != null && imgFullScreenIndicator != null) {
            imgFullScreenIndicator.setVisibility(visibility);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        /*we are looking for a graph security so we can display it right away.*/
        final GraphSecurity codeNotation = CCIEventBus.getDefault().getStickyEvent(GraphSecurity.class);
        if (codeNotation != null) {
            onEvent(codeNotation);
        }
    }

    /**
     * Ignores every CCIEvent; only GraphSecurity events drive this screen.
     */
    @Override
    @Subscribe
    public void onEvent(CCIEvent event) {

    }
    /**
     * Shows the full screen indicator again when the chart becomes visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            showFullScreenIndicator();
        }
    }

}
