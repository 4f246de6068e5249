/*
 * Fetches technical-analysis data for an instrument and forwards the outcome to an attached view.
 * The view is attached through onTakeView and must be set before any result arrives.
 * requestTechnicalAnalysisData swaps in a new service task bound to one shared callback, and the
 * start and stop methods run or halt the current task. Results are dropped once the view reports
 * itself destroyed; a null result or a service error both lead to onNoDataAvailable.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.technicalanalysis.presenter;

import com.melretix.cci.mobile.module.core.presenter.Presenter;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.service.model.business.response.TechnicalAnalysisBM;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.technicalanalysis.view.SnapshotTechnicalAnalysisDetailView;

public class SnapshotTechnicalAnalysisDetailPresenter implements Presenter<SnapshotTechnicalAnalysisDetailView> {

    public static final String TAG = SnapshotTechnicalAnalysisDetailPresenter.class.getName();
    public SnapshotTechnicalAnalysisDetailView view;
    public Task technicalAnalysisTask;
    public RequestCallback<TechnicalAnalysisBM> requestCallback;
    /**
     * Set by onViewDestroyed and never reset, so afterwards every callback is ignored, even if
     * another view is later attached.
     */
    public boolean viewDestroyed;

    public SnapshotTechnicalAnalysisDetailPresenter() {
        initCallBacks();
    }

    /**
     * initializing presenter callbacks
     */
    private void initCallBacks() {
        // Created once in the constructor and passed to every request, so all tasks report through
        // this single instance.
        requestCallback = new RequestCallback<TechnicalAnalysisBM>() {

            @Override
            public void onError(MarketDataServiceException exception) {
                LogProvider.logger.e(TAG, "Exception in getTechnicalAnalysisInfo query : " + exception.getException().getMessage());
                if (!viewDestroyed) {
                    view.onNoDataAvailable();
                }
            }

            @Override
            public void onDataChanged(TechnicalAnalysisBM data) {
                if (!viewDestroyed) {
                    onResponseReceived(data);
                }
            }
        };
    }

    /**
     * Validating and Sending response to View
     *
     * @param response TechnicalAnalysisBM
     */
    private void onResponseReceived(TechnicalAnalysisBM response) {
        // A successful call with a null payload is shown to the view the same way as an error.
        if (response != null) {
            view.onResponseSuccess(response);
        } else {
            view.onNoDataAvailable();
        }
    }

    /**
     * Attaches the view.
     *
     * @param view
     *            SnapshotTechnicalAnalysisDetailView
     */
    @Override
    public void onTakeView(SnapshotTechnicalAnalysisDetailView view) {
        this.view = view;
    }

    /**
     * Called when view has been destroyed
     */
    @Override
    public void onViewDestroyed() {
        viewDestroyed = true;
    }


    /**
     * Requests TechnicalAnalysis details from service
     *
     * @param wkn
     *            wkn
     */
    public void requestTechnicalAnalysisData(String wkn) {
        // Stops the previous task first, so it cannot keep delivering into the shared callback
        // alongside the new one. This method does not call start on the new task;
        // startTechnicalAnalysisTask does.
        stopTechnicalAnalysisTask();
        technicalAnalysisTask = ServiceFactory.getInstance().getSnapshotServiceProvider().getTechnicalAnalysisInfo(wkn, requestCallback);
    }

    /**
     * Starts the TechnicalAnalysis task
     */
    public void startTechnicalAnalysisTask() {
        // Does nothing until a request has created a task.
        if (technicalAnalysisTask != null) {
            technicalAnalysisTask.start();
        }
    }

    /**
     * Stops the TechnicalAnalysis task
     */
    public void stopTechnicalAnalysisTask() {
        if (technicalAnalysisTask != null) {
            technicalAnalysisTask.stop();
        }
    }

}
