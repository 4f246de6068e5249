/*
 * Runs the currency matrix screen. It requests the matrix list from the overviews service and
 * shows either the grid, an error text or the progress bar. The request returns a Task that is
 * started right after it is created and again on each resume, and stopped on pause. Its callback
 * shows an error for a failed or empty result. Otherwise it refills matrices in place and sets the
 * grid's columns from the number of distinct from-currencies. It creates the adapter on the first
 * result and only notifies it afterwards. Because the adapter holds this same matrices list, that
 * in-place refill is how later results reach the grid.
 */
package com.brataza.cci.mobile.module.currenciesoverview.ui.vmcs.tablets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.service.common.ui.GridView;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.service.model.business.response.CurrencyMatrix;
import com.brataza.cci.mobile.module.utils.helper.StreamingQuoteUtility;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class DevisesMatrixVMC extends BaseVmc {

    public static final String TAG = DevisesMatrixVMC.class.getName();
    public GridView gridView;
    public DevisesMatrixBaseAdapter adapterMatrix;
    public CCITextView errorText;
    public ProgressBar progressBar;
    public View mainView;
    public LinearLayout mainLayout;
    /**
     * Passed to the adapter and never reassigned, only cleared and refilled, so the adapter keeps
     * seeing current data.
     */
    public List<CurrencyMatrix> matrices = new ArrayList<>();
    /**
     * Null until requestForCurrencyMatrices runs, which is why start and stop check for null.
     */
    public Task currencyMatrixTask;
    /**
     * Reset in onCreateView so a newly inflated grid gets its own adapter on its first result.
     */
    public boolean isFirstUpdate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.cci_currencies_matrix_fragment, container, false);
        // Must run before the availability check, the streaming toggle setup and the request,
        // because all of them use these views.
        initViews();
        isFirstUpdate = true;
        CCUtils.checkServerAvailabilityAfterDelay(this, new CCUtils.OnServerAvailabilityListener() {
            @Override
            public void onUnavailable() {
                // Reuses the same error display as a failed request.
                onError(getString(R.string.cci_mdservernotavailable));
            }
        });
        initStreamingQuoteUI(mainView);
        requestForCurrencyMatrices();
        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        startCurrencyMatrixTask();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only shows an error when no network is available; the task is stopped either way.
        checkNetworkConnection();
        //Stop the refresh task while the screen is paused.
        stopCurrencyMatrixTask();
    }

    @Override
    @Subscribe
    public void onEvent(CCIEvent ccIEvent) {
    }

    private void initViews() {
        gridView = (GridView) mainView.findViewById(R.id.devises_overview_matrix_gridview);
        errorText = (CCITextView) mainView.findViewById(R.id.devises_overview_matrix_error_text);
        progressBar = (ProgressBar) mainView.findViewById(R.id.devises_overview_matrix_loading_progress);
        mainLayout = (LinearLayout) mainView.findViewById(R.id.devises_overview_matrix_grid_view_parent_layout);
    }

    private void requestForCurrencyMatrices() {
        // Stops any earlier task before its reference is replaced, so it cannot keep running
        // without a handle.
        stopCurrencyMatrixTask();
        currencyMatrixTask = ServiceFactory.getInstance().getOverviewsServiceProvider().getCurrencyMatrix(new RequestCallback<List<CurrencyMatrix>>() {
            @Override
            public void onDataChanged(List<CurrencyMatrix> result) {
                onResponseReceived(result);
            }

            @Override
            public void onError(MarketDataServiceException exception) {
                LogProvider.logger.e(TAG, "requestForCurrencyMatrices: Error occurred on requesting currency matrix list : " + exception.getMessage());
                // Qualified because the callback's own onError(MarketDataServiceException) hides
                // the outer onError(String) by name.
                DevisesMatrixVMC.this.onError(getString(R.string.cci_mdservernotavailable));
            }
        });
        startCurrencyMatrixTask();
    }

    private void startCurrencyMatrixTask() {
        if (currencyMatrixTask != null) {
            currencyMatrixTask.start();
        }
    }

    private void stopCurrencyMatrixTask() {
        if (currencyMatrixTask != null) {
            currencyMatrixTask.stop();
        }
    }

    private void onResponseReceived(final List<CurrencyMatrix> matrixList) {
        // A null or empty result is shown as a no-data error and leaves the current list and
        // adapter untouched.
        if (matrixList == null || matrixList.isEmpty()) {
            //Show no data error
            onError(getString(R.string.cci_no_data));
        } else {
            //Bind the matrix list to UI
            bindData(matrixList);
            onSuccess();
        }
    }

    private void onSuccess() {
        errorText.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    private void onError(String error) {
        errorText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        // INVISIBLE rather than GONE, so the grid's space stays reserved while the error text
        // shows.
        mainLayout.setVisibility(View.INVISIBLE);
        errorText.setText(error);
    }

    private void bindData(final List<CurrencyMatrix> matrixList) {
        matrices.clear();
        matrices.addAll(matrixList);
        int headerCount = getHeaderCount();
        if (gridView.getNumColumns() != headerCount) {
            // One extra column holds the left header cells; for example, 8 distinct
            // from-currencies give 9 columns.
            gridView.setNumColumns(headerCount + 1);
        }
        if (isFirstUpdate) {
            // The adapter receives matrices itself, not a copy, so the in-place refill above is
            // what it displays.
            adapterMatrix = new DevisesMatrixBaseAdapter(getActivity(), matrices);
            gridView.setAdapter(adapterMatrix);
            isFirstUpdate = false;
        } else {
            adapterMatrix.notifyDataSetChanged();
        }
    }

    /**
     * Counts distinct from-currency ids, skipping null entries. For example, EUR→USD, EUR→GBP and
     * USD→EUR give 2; an empty list gives 0.
     */
    private int getHeaderCount() {
        final List<String> headerKeys = new ArrayList<>();
        if (matrices == null || matrices.isEmpty()) {
            return headerKeys.size();
        }

        for (final CurrencyMatrix matrix : matrices) {
            if (matrix == null) {
                continue;
            }
            final String currencyFrom = matrix.getCurrencyFromId();

            if (!headerKeys.contains(currencyFrom)) {
                headerKeys.add(currencyFrom);
            }
        }

        return headerKeys.size();
    }

    private void initStreamingQuoteUI(final View rootView) {
        final View streamingQuotesLabelView = rootView.findViewById(R.id.currencies_streaming_quote_label);
        final CheckBox streamingQuotesToggleButton = (CheckBox) rootView.findViewById(R.id.currencies_streaming_quote_toggle_button);
        // Receives the progress bar, so initViews must already have run.
        StreamingQuoteUtility.initStreamingQuoteUI(getContext(), streamingQuotesLabelView,
                streamingQuotesToggleButton, progressBar);
    }

    private void checkNetworkConnection() {
        if (!CCUtils.isNetworkAvailable()) {
            CCUtils.showError(getActivity(), getString(R.string.cci_networkconnectionerrormsg));
        }
    }
}
