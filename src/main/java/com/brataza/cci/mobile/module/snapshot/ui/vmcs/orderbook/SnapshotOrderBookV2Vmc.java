/*
 * Embeds a compact order book for the security passed as a serialized CCSecurity under "SECURITY"
 * in the arguments, and opens the full-screen order book for the same idnotation when the maximize
 * button is tapped. onCreateView inflates the layout once into mainView, binds two adapters backed
 * by the buyOrderBookVms and sellOrderBookVms lists, and attaches a new presenter before
 * initialising its task. Responses are copied into those lists before the adapters are notified.
 * The task is started in onResume and restarted when the fragment becomes user-visible; it is
 * stopped on pause, when the fragment becomes invisible and when the view is destroyed.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.orderbook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.presenter.Presenter;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.vmc.AbstractMVPBase;
import com.melretix.cci.mobile.module.core.widgets.CCIImageView;
import com.melretix.cci.mobile.module.core.widgets.SnapshotExpandedListView;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.orderbook.adapter.SnapshotOrderBookAdapter;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.orderbook.model.OrderBookVm;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.orderbook.presenter.SnapshotOrderBookV2Presenter;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.orderbook.view.SnapshotOrderBookV2View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import com.melretix.service.helper.ServiceHelper;

public class SnapshotOrderBookV2Vmc extends AbstractMVPBase implements SnapshotOrderBookV2View {

    public static final String TAG = SnapshotOrderBookV2Vmc.class.getName();
    public View mainView;

    public SnapshotOrderBookAdapter buyAdapter;
    public SnapshotOrderBookAdapter sellAdapter;
    public CCIImageView btnMaximize;
    public SnapshotExpandedListView buyTable;
    public SnapshotExpandedListView sellTable;

    /**
     * The adapters hold these lists by reference, and onResponseSuccess changes them in place
     * before notifying. Reassigning either field would disconnect it from its adapter.
     */
    public List<OrderBookVm> buyOrderBookVms = new ArrayList<>();
    public List<OrderBookVm> sellOrderBookVms = new ArrayList<>();

    public LinearLayout orderBookTableLayout;
    public CCITextView txtNoDataAvailable;
    public ProgressBar progressBar;

    public SnapshotOrderBookV2Presenter orderBookPresenter;

    /**
     * New instance of {@link SnapshotOrderBookV2Vmc}.
     * @param args screen arguments
     * @return {@link SnapshotOrderBookV2Vmc}
     */
    public static SnapshotOrderBookV2Vmc newInstance(Bundle args) {

        SnapshotOrderBookV2Vmc fragment = new SnapshotOrderBookV2Vmc();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Get idnotation from the security in the arguments.
     * @return idnotation
     */
    private String getIdnotation() {

        String idnotation = null;
        Bundle bundle = getArguments();
        // Both the arguments and the "SECURITY" key are required. A null stored under that key
        // reaches the inner else branch and is logged, and a value that is not a CCSecurity makes
        // the cast throw ClassCastException.
        if (bundle != null
                && bundle.containsKey(
                "SECURITY")) {

            Serializable serializable = getArguments().getSerializable(
                    "SECURITY");
            CCSecurity securityDetails = (CCSecurity) serializable;

            if (securityDetails != null) {

                idnotation = securityDetails.getIdNotation();
            } else {

                LogProvider.logger.e(TAG, "getIdnotation: security is null");
            }
        } else {

            LogProvider.logger.e(TAG, "getIdnotation: bundle is null or does not contains security details");
        }
        return idnotation;
    }

    /**
     * Add view click listeners.
     */
    private void initListeners() {

        // The idnotation is read again on each click and sent under "idnotation", the key
        // SnapshotOrderBookV2FullscreenVmc reads back in its own getIdnotation.
        btnMaximize.setOnClickListener(v -> {

            String idnotation = getIdnotation();
            if (idnotation != null) {

                ServiceHelper.openScreen(
                        "SNAPSHOT_ORDERBOOK_FULLSCREEN",
                        ServiceHelper.createBundle(
                                "idnotation",
                                idnotation
                        )
                );
            } else {

                LogProvider.logger.e(TAG, "initListeners: idnotation is null");
            }
        });
    }

    /**
     * Init orderbook request and start.
     */
    private void initOrderBookTask() {
        String idnotation = getIdnotation();
        if (idnotation != null) {

            orderBookPresenter.initOrderBookTask(idnotation);
        } else {

            LogProvider.logger.e(TAG, "initOrderBookTask : idnotation is null");
        }
    }

    /**
     * Init views.
     */
    private void initViews() {

        btnMaximize = mainView.findViewById(
                R.id.cci_snapshot_order_book_maximize_button);
        txtNoDataAvailable = mainView.findViewById(
                R.id.cci_snapshot_order_book_nodata_text);
        progressBar = mainView
                .findViewById(R.id.cci_snapshot_order_book_progress_bar);
        buyTable = mainView
                .findViewById(R.id.cci_snapshot_order_book_buy_table);
        sellTable = mainView
                .findViewById(R.id.cci_snapshot_order_book_sell_table);
        orderBookTableLayout = mainView.findViewById(
                R.id.cci_snapshot_order_table_layout);

        // The second flag is false here and true in the full-screen screen, while the first flag
        // is true only for the buy side.
        buyAdapter = new SnapshotOrderBookAdapter(getActivity(), buyOrderBookVms, true, false);
        sellAdapter = new SnapshotOrderBookAdapter(getActivity(), sellOrderBookVms, false, false);

        buyTable.setAdapter(buyAdapter);
        sellTable.setAdapter(sellAdapter);
    }

    /**
     * Returns null until onCreateView has created the presenter.
     */
    @Override
    public Presenter getPresenter() {
        return orderBookPresenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The inflated view is reused when the same fragment instance builds its view again.
        // Views, listeners, adapters and a new presenter are still set up on every call.
        if (mainView == null) {
            mainView = inflater.inflate(
                    R.layout.cci_snapshot_order_book_main_view, container, false);
        }

        initViews();
        initListeners();
        orderBookPresenter = new SnapshotOrderBookV2Presenter();
        orderBookPresenter.onTakeView(this);
        initOrderBookTask();
        return mainView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops and detaches the presenter created in onCreateView, and the next onCreateView
        // replaces it with a fresh one.
        orderBookPresenter.stopOrderBookTask();
        orderBookPresenter.onViewDestroyed();
    }

    @Override
    @Subscribe
    public void onEvent(CCIEvent event) {
    }

    @Override
    public void onNoDataAvailable() {
        progressBar.setVisibility(View.GONE);
        txtNoDataAvailable.setVisibility(View.VISIBLE);
        orderBookTableLayout.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (orderBookPresenter != null) {
            orderBookPresenter.stopOrderBookTask();
        }
    }

    @Override
    public void onResponseSuccess(List<OrderBookVm> buyValues, List<OrderBookVm> sellValues) {
        // Each response replaces the previous rows instead of appending to them, because the lists
        // are cleared before adding.
        buyOrderBookVms.clear();
        sellOrderBookVms.clear();
        buyOrderBookVms.addAll(buyValues);
        sellOrderBookVms.addAll(sellValues);
        buyAdapter.notifyDataSetChanged();
        sellAdapter.notifyDataSetChanged();
        // The table is shown even when both lists are empty; only onNoDataAvailable shows the
        // no-data text.
        progressBar.setVisibility(View.GONE);
        orderBookTableLayout.setVisibility(View.VISIBLE);
        txtNoDataAvailable.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (orderBookPresenter != null) {
            orderBookPresenter.startOrderBookTask();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The hint is read back from the base class after it is stored. Before the first
        // onCreateView the presenter is null and hint changes are ignored. When the fragment is
        // resumed and visible, the task is stopped and then started; otherwise it is only stopped.
        boolean visible = getUserVisibleHint();

        if (orderBookPresenter != null) {
            if (isResumed() && visible) {
                orderBookPresenter.stopOrderBookTask();
                orderBookPresenter.startOrderBookTask();
                // Shows the spinner for the restarted task; onResponseSuccess or onNoDataAvailable
                // hides it again.
                progressBar.setVisibility(View.VISIBLE);
            } else {
                orderBookPresenter.stopOrderBookTask();
            }
        }
    }
}
