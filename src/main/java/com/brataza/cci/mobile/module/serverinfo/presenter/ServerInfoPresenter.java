/*
 * Requests server info through a task from the service factory and passes the result to the
 * attached ServerInfoView, after appending a session row with the current user ID. onTakeView must
 * be called before a response arrives, because both callback paths call the view. getServerInfo
 * stops any earlier task and requests a new one, and startServerInfoTask and stopServerInfoTask
 * act on that task and do nothing before it exists. After onViewDestroyed, results are dropped,
 * and the flag is never cleared.
 */
package com.brataza.cci.mobile.module.serverinfo.presenter;

import com.melretix.cci.mobile.module.core.presenter.Presenter;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.cci.mobile.module.transaction.ConfigProvider;
import com.melretix.service.facade.ServerInfoServiceProvider;
import com.melretix.service.model.business.response.ServerInfoBM;
import com.brataza.cci.mobile.module.serverinfo.view.ServerInfoView;

import java.util.List;

public class ServerInfoPresenter implements Presenter<ServerInfoView> {
    public static final String TAG = ServerInfoPresenter.class.getName();
    public Task serverInfoTask;
    public ServerInfoView view;
    public ServerInfoServiceProvider serviceProvider;
    public RequestCallback<List<ServerInfoBM>> requestCallback;
    public boolean viewDestroyed;

    public ServerInfoPresenter() {
        // The callback is built once and shared by every request; it reads viewDestroyed when a
        // result is delivered, not when the request is made.
        initCallBacks();
    }

    public void getServerInfo() {
        // Stops the previous task before its reference is overwritten, since afterwards it could
        // no longer be stopped through this presenter.
        stopServerInfoTask();
        serviceProvider = ServiceFactory.getInstance().getServerInfoServiceProvider();
        serverInfoTask = serviceProvider.getServerInfo(requestCallback);
    }

    private void addSessionInfo(List<ServerInfoBM> data) {
        String userID = ConfigProvider.getInstance().getCciUtility().getUserID();
        ServerInfoBM model = new ServerInfoBM();
        model.setCategory("Session Information");
        model.setLabel("User ID");
        model.setValue(userID);
        // Added at the end of the service's list, which is changed in place; the mapper gives it
        // its own Session Information header unless the last server item already has that
        // category.
        data.add(model);

    }

    private void initCallBacks() {
        requestCallback = new RequestCallback<List<ServerInfoBM>>() {
            @Override
            public void onDataChanged(List<ServerInfoBM> data) {
                if (viewDestroyed)
                    return;
                onResponseReceived(data);
            }

            @Override
            public void onError(MarketDataServiceException exception) {
                // The error is logged before the destroyed check, so failures are recorded even
                // after the view is gone.
                LogProvider.logger.e(TAG, "Exception in getServerInfo query : " +
                        exception.getException().getMessage());
                if (viewDestroyed)
                    return;
                view.onNoDataAvailable();

            }
        };
    }

    private void onResponseReceived(List<ServerInfoBM> data) {
        if (data != null) {
            addSessionInfo(data);
            view.onResponseSuccess(data);
        } else {
            view.onNoDataAvailable();

        }

    }

    public void startServerInfoTask() {
        if (serverInfoTask != null)
            serverInfoTask.start();
    }

    public void stopServerInfoTask() {
        if (serverInfoTask != null)
            serverInfoTask.stop();
    }

    @Override
    public void onTakeView(ServerInfoView view) {
        this.view = view;
    }

    @Override
    public void onViewDestroyed() {
        viewDestroyed = true;
    }
}
