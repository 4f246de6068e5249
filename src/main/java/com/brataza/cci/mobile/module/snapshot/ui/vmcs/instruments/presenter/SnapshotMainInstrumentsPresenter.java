/*
 * Owns the top-position query task for one SnapshotMainInstrumentsView and forwards its results to
 * it. The view is attached with onTakeView; initTopPositionTask builds a task through the snapshot
 * service provider, bound to one shared callback; start and stop control that task. Results reach
 * the view through onDataChanged until onViewDestroyed sets a flag, and errors are logged.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.instruments.presenter;

import com.melretix.cci.mobile.module.core.presenter.Presenter;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.service.model.business.response.snapshot.TopPositionBM;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.instruments.view.SnapshotMainInstrumentsView;

import java.util.List;

public class SnapshotMainInstrumentsPresenter implements Presenter<SnapshotMainInstrumentsView> {
    public static final String TAG = SnapshotMainInstrumentsPresenter.class.getSimpleName();

    public SnapshotMainInstrumentsView view;
    public RequestCallback<List<TopPositionBM>> requestCallback;
    /**
     * Never reset once set to true, so any data arriving afterwards is dropped instead of reaching
     * a view whose widgets are gone.
     */
    public boolean viewDestroyed;
    public Task topPositionTask;

    public SnapshotMainInstrumentsPresenter() {
        // The callback is created once here and reused by every task that initTopPositionTask
        // creates.
        initCallBacks();
    }

    /**
     * This will initialize the call back and return TOP POSITION data
     */
    private void initCallBacks() {
        this.requestCallback = new RequestCallback<List<TopPositionBM>>() {
            @Override
            public void onError(MarketDataServiceException e) {
                // Failures are logged only; nothing is passed to the view.
                LogProvider.logger.e(TAG, "Exception in getTopPositionInfo query ", e);
            }

            @Override
            public void onDataChanged(List<TopPositionBM> response) {
                if (!viewDestroyed) {
                    view.onResponseSuccess(response);
                }
            }
        };
    }

    /**
     * Stops any running task and creates the getTopPositionInfo query task
     */
    public void initTopPositionTask(String idNotation) {
        // Stops the current task first, since its reference is overwritten by the new one.
        stopTopPositionTask();
        this.topPositionTask = ServiceFactory.getInstance().
                getSnapshotServiceProvider().getTopPositionInfo(idNotation, requestCallback);
    }

    /**
     * Marks the view as destroyed
     */
    @Override
    public void onViewDestroyed() {
        viewDestroyed=true;
    }

    /**
     * Start top position query
     */
    public void startTopPositionTask() {
        // Null until initTopPositionTask has run, which makes starting a no-op.
        if (topPositionTask != null) {
            topPositionTask.start();
        }
    }

    /**
     * Stop top position query
     */
    public void stopTopPositionTask() {
        if (topPositionTask != null) {
            topPositionTask.stop();
        }
    }

    @Override
    public void onTakeView(SnapshotMainInstrumentsView view) {
        this.view=view;
    }
}
