/*
 * Owns the single service task that fetches characteristics for one idNotation and passes its
 * results to an attached view. A view must be attached through onTakeView before initializeTask
 * will build the task. Callbacks are dropped once onViewDestroyed has cleared the view. A
 * non-empty list goes to the view's onResponseReceived, a null or empty list to onNoDataAvailable,
 * and a service error to onError.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.characteristics.presenter;

import com.melretix.cci.mobile.module.core.presenter.Presenter;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.service.model.business.response.snapshot.CharacteristicsInfoBM;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.characteristics.view.SnapshotCharacteristicsView;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SnapshotCharacteristicsPresenter implements Presenter<SnapshotCharacteristicsView> {

    public static final String TAG = "SnapshotCharacteristicsPresenter";

    public SnapshotCharacteristicsView view;
    /**
     * Null until initializeTask succeeds. After that it stays set, so isTaskInitialized stays true
     * even after the view is detached.
     */
    public Task fetchCharacteristicsTask;

    @Override
    public void onTakeView(SnapshotCharacteristicsView view) {
        this.view = view;
    }

    private boolean isViewAlive() {
        return this.view != null;
    }

    @Override
    public void onViewDestroyed() {
        this.view = null;
    }

    /**
     * Initialize service task with security idNotation
     *
     * @param idNotation idNotation of selected security
     */
    public void initializeTask(final String idNotation) {
        // StringUtils.isEmpty is true only for null or "", so an idNotation of "  " gets past this
        // check.
        if (StringUtils.isEmpty(idNotation)) {
            LogProvider.logger.w(TAG, "idNotation is empty. Not initialising service task");
            return;
        }
        if (!isViewAlive()) {
            LogProvider.logger.e(TAG, "View not alive or not initialized. Task not initialized!");
            return;
        }
        // Stops the previous task before replacing the reference, so the old task is not left
        // running with no way to reach it.
        stopTask();
        fetchCharacteristicsTask = ServiceFactory.getInstance().getSnapshotServiceProvider().
                getCharacteristicsInfo(idNotation, new RequestCallback<List<CharacteristicsInfoBM>>() {
                    @Override
                    public void onError(MarketDataServiceException exception) {
                        // The check runs when the callback fires, because the response can arrive
                        // after the view has been detached.
                        if (isViewAlive()) {
                            onServiceError(exception);
                        }
                    }

                    @Override
                    public void onDataChanged(List<CharacteristicsInfoBM> characteristicsBMList) {

                        if (isViewAlive()) {
                            onResponseReceived(characteristicsBMList);
                        }
                    }
                });

    }

    public boolean isTaskInitialized() {
        return fetchCharacteristicsTask != null;
    }

    public void startTask(){
        // Calls stop and then start on the same task, so calling this twice does not leave two
        // starts stacked up.
        stopTask();
        if(isTaskInitialized()){
            fetchCharacteristicsTask.start();
        }else{
            LogProvider.logger.e(TAG, "Task not initialized!");
        }
    }

    /**
     * Stopping before any task exists only logs an error. The first initialization hits this path,
     * because both the Vmc and initializeTask stop before a task has been created.
     */
    public void stopTask(){
        if (isTaskInitialized()) {
            fetchCharacteristicsTask.stop();
        } else {
            LogProvider.logger.e(TAG, "Task not initialized!");
        }
    }

    private void onResponseReceived(List<CharacteristicsInfoBM> characteristicsBMList) {
        // For example, an empty list has size 0 and goes to onNoDataAvailable, the same as a null
        // list.
        if (characteristicsBMList != null && characteristicsBMList.size() > 0) {
            // view is not null here, because both callbacks check isViewAlive before calling this
            // method.
            this.view.onResponseReceived(characteristicsBMList);
        } else {

            this.view.onNoDataAvailable();
        }
    }

    private void onServiceError(MarketDataServiceException exception) {
        this.view.onError(exception);
    }
}
