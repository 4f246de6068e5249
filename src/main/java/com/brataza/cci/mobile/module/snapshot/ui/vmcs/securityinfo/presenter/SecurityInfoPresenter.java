/*
 * Fetches security information for one notation id and passes it on to a SecurityInfoView, either
 * as a mapped model or as a no-data signal. requestSecurityInfo stops any running task, asks the
 * snapshot service for a new one that uses the shared callback, and starts it. The callback's
 * onDataChanged then runs onSecurityInfoResponse. The view must be attached with onTakeView before
 * a response arrives. Once onViewDestroyed has set its flag, every later response is dropped, and
 * errors are only logged.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.securityinfo.presenter;

import android.content.Context;

import com.melretix.cci.mobile.module.core.presenter.Presenter;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.melretix.service.model.ServiceParams;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.securityinfo.mappers.SecurityInfoVmMapper;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.securityinfo.models.SecurityInfoVm;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.securityinfo.view.SecurityInfoView;

import java.util.Locale;

public class SecurityInfoPresenter implements Presenter<SecurityInfoView> {

    public static final String TAG = SecurityInfoPresenter.class.getName();

    public SecurityInfoView view;
    /**
     * Set by onViewDestroyed and never cleared in this class, so from that call on every response
     * is ignored.
     */
    public boolean viewDestroyed;

    /**
     * Holds only the most recent task; each new request stops it and then overwrites the
     * reference.
     */
    public Task securityInfoTask;

    /**
     * Created once in the constructor and reused for every task, so responses from old and new
     * requests all come in through the same path.
     */
    public RequestCallback<SecurityInformation> securityInfoCallback;

    public SecurityInfoPresenter() {
        initCallBacks();
    }

    private void initCallBacks() {
        securityInfoCallback = new RequestCallback<SecurityInformation>() {
            @Override
            public void onError(MarketDataServiceException e) {
                // Errors only go to the log, so the view gets neither a success call nor a no-data
                // call and keeps whatever state it showed before.
                LogProvider.logger.e(TAG, "onError: Exception in getSecurityInfo query", e);
            }

            @Override
            public void onDataChanged(SecurityInformation data) {
                onSecurityInfoResponse(data);
            }
        };
    }

    /**
     * The code is sent with the ID_NOTATION code type, so callers must pass a notation id.
     */
    public void requestSecurityInfo(String securityCode) {
        // Stopping the previous task before replacing it means the old task is stopped before its
        // reference is lost.
        stopSecurityInfoTask();
        securityInfoTask = ServiceFactory.getInstance().getSnapshotServiceProvider()
                .getSecurityInfo(securityCode,
                        ServiceParams.SecurityCodeType.ID_NOTATION,
                        securityInfoCallback, false);
        startSecurityInfoTask();
    }

    /**
     * Start Security Info Task.
     */
    private void startSecurityInfoTask() {
        // If the provider returned no task, nothing is started.
        if (securityInfoTask != null) {
            securityInfoTask.start();
        }
    }

    /**
     * Stop Security Info Task.
     * This call will stop the task {@link #securityInfoTask}.
     */
    public void stopSecurityInfoTask() {
        if (securityInfoTask != null) {
            securityInfoTask.stop();
        }
    }

    @Override
    public void onTakeView(SecurityInfoView mvpView) {
        this.view = mvpView;
    }

    @Override
    public void onViewDestroyed() {
        viewDestroyed = true;
    }

    public void onSecurityInfoResponse(SecurityInformation response) {
        LogProvider.logger.d(TAG, "onSecurityInfoResponse: " + response);
        // Once the view is gone, the response is dropped before any view method runs.
        if (!viewDestroyed) {
            if (response == null) {
                view.onSecurityInfoNoDataAvailable();
            } else {
                // The format patterns are read from string resources through the application
                // context, and the formatters are built with Locale.ENGLISH rather than the device
                // locale.
                Context context = ApplicationContextHolder.getInstance().getApplicationContext();
                String defaultDateFormat = context.getString(R.string.cci_default_date);
                String defaultTimeFormat = context.getString(R.string.cci_default_time_with_sec);
                DateFormatter dateFormatter = DateFormatterUtil.getDateFormatter(defaultDateFormat, Locale.ENGLISH);
                DateFormatter timeFormatter = DateFormatterUtil.getDateFormatter(defaultTimeFormat, Locale.ENGLISH);
                // A new mapper and new formatters are built for each response, so they reflect the
                // resource patterns at that moment.
                SecurityInfoVm securityInfoVm = new SecurityInfoVmMapper(dateFormatter, timeFormatter).transform(response);
                view.onSecurityInfoResponseSuccess(securityInfoVm);
            }
        }
    }

}
