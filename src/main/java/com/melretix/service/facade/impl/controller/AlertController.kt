/*
 * Wraps alert and push-notification operations around MarketDataControllerBase. The injected
 * mappers turn business models into service requests, which are sent either as queries through
 * getMarketData or as messages through sendRequestMessage. Answers come back through anonymous
 * callbacks that map a Cursor or response object into business models before passing them on.
 * Failures, including exceptions thrown while mapping, are delivered to the caller's onError as
 * MarketDataServiceException rather than thrown. The only mutable instance state is
 * statusCallback, which enableNotification and disableNotification set just before the register or
 * unregister message is sent.
 */
package com.melretix.service.facade.impl.controller

import android.database.Cursor

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.request.SecurityInfoRequestMapper
import com.melretix.service.mapper.request.alert.AlertManagerRequestMapper
import com.melretix.service.mapper.request.alert.AlertSummaryRequestMapper
import com.melretix.service.mapper.response.alert.AlertHeaderResponseMapper
import com.melretix.service.mapper.response.alert.AlertListResponseMapper
import com.melretix.service.mapper.response.alert.AlertManagerResponseMapper
import com.melretix.service.model.business.request.SecurityInfoRequestBm
import com.melretix.service.model.business.request.alert.AlertManagerRequestBM
import com.melretix.service.model.business.request.alert.AlertSummaryRequest
import com.melretix.service.model.business.response.alert.AlertHeaderResponseBM
import com.melretix.service.model.business.response.alert.AlertListResponseBM
import com.melretix.service.model.business.response.alert.AlertManagerResponseBM
import com.melretix.service.model.business.response.alert.AlertSummaryResponseBM
import com.melretix.service.model.service.request.MarketDataRequest
import com.melretix.service.model.service.request.alert.AlertManagerRequest
import com.melretix.service.model.service.request.alert.DeviceRegisterRequest
import com.melretix.service.model.service.response.alert.AlertManagerResponse
import com.melretix.service.model.service.response.alert.AlertSummaryResponseMapper
import com.melretix.service.model.service.response.alert.DeviceRegisterResponse

class AlertController(
    private val baseController: MarketDataControllerBase,
    private val securityInfoRequestMapper: SecurityInfoRequestMapper,
    private val alertSummaryRequestMapper: AlertSummaryRequestMapper,
    private val alertSummaryResponseMapper: AlertSummaryResponseMapper,
    private val alertManagerRequestMapper: AlertManagerRequestMapper,
    private val alertManagerResponseMapper: AlertManagerResponseMapper,
    private val alertListResponseMapper: AlertListResponseMapper,
    private val alertHeaderResponseMapper: AlertHeaderResponseMapper
) {
    /**
     * Callback handed to the device register and unregister messages. Its value is read at the
     * moment a message is sent, so each enable or disable call assigns it first, and a later call
     * replaces it for any message sent afterwards.
     */
    var statusCallback: RequestCallback<DeviceRegisterResponse>? = null

    private fun manageMarketDataServiceException(
        exception: Exception,
        requestCallback: RequestCallback<*>?
    ) {
        // Every exception is wrapped in a new MarketDataServiceException built from it, even one
        // that already is a MarketDataServiceException. With a null callback the error is dropped
        // without any logging.
        val error = mapExceptionToMarketDataServiceException(exception)
        requestCallback?.onError(error)
    }

    private fun mapExceptionToMarketDataServiceException(exception: Exception?): MarketDataServiceException? {
        // Returns null only for a null input. From manageMarketDataServiceException the input is a
        // non-null Exception, so a wrapper is always built there.
        return if (exception != null) MarketDataServiceException(exception) else null
    }

    private fun registerPushService(token: String) {
        // Only the action differs from unRegisterPushService: the REGISTER event value here, the
        // UNREGISTER one there, with the token as deviceId in both.
        val request = DeviceRegisterRequest().apply {
            this.deviceId = token
            this.action = DeviceRegisterRequest.Action.REGISTER.event
        }

        // Sent under the message name DeviceRegisterRequest, with the answer parsed as
        // DeviceRegisterResponse. The result goes to whatever statusCallback holds at this moment.
        baseController.sendRequestMessage("DeviceRegisterRequest",
            request,
            DeviceRegisterResponse::class.java,
            statusCallback)
    }

    private fun unRegisterPushService(token: String) {
        val request = DeviceRegisterRequest().apply {
            this.deviceId = token
            this.action = DeviceRegisterRequest.Action.UNREGISTER.event
        }

        baseController.sendRequestMessage("DeviceRegisterRequest",
            request,
            DeviceRegisterResponse::class.java,
            statusCallback)
    }

    fun enableNotification(token: String, statusCallback: RequestCallback<DeviceRegisterResponse>) {
        // Assigned before registerPushService runs, because that method reads the field when it
        // sends.
        this.statusCallback = statusCallback
        registerPushService(token)
    }

    fun disableNotification(token: String, statusCallback: RequestCallback<DeviceRegisterResponse>) {
        // Same order as enableNotification: the field is set first so the unregister message
        // carries this callback.
        this.statusCallback = statusCallback
        unRegisterPushService(token)
    }

    /**
     * Get the alert header details for a security.
     *
     * @param requestBm [SecurityInfoRequestBm] data to make the api call
     * @param requestCallback the requestCallback [RequestCallback] which gets triggered
     * when the data changes.
     *
     * @return the [com.melretix.cci.mobile.module.mdservice.task.Task] of the request
     */
    fun getAlertHeaderDetails(requestBm: SecurityInfoRequestBm, requestCallback: RequestCallback<AlertHeaderResponseBM>?): Task {
        // The mapper turns the business model into the service request that getMarketData takes.
        val request = securityInfoRequestMapper.transform(requestBm)

        // Adapts the Cursor delivered by the base controller into an AlertHeaderResponseBM.
        // Mapping errors are caught and reported through onError instead of escaping from
        // onDataChanged.
        val callback = object : RequestCallback<Cursor> {
            override fun onError(exception: MarketDataServiceException) {
                manageMarketDataServiceException(exception, requestCallback)
            }

            override fun onDataChanged(response: Cursor) {
                try {
                    val alertSummaryDetails = alertHeaderResponseMapper.transform(response)

                    // With a null requestCallback the mapped result is dropped silently.
                    requestCallback?.onDataChanged(alertSummaryDetails)
                } catch (e: Exception) {
                    manageMarketDataServiceException(e, requestCallback)
                }
            }
        }

        // The flag pair false, true matches the history and list queries, while getAlertSummary
        // passes true, true.
        return baseController.getMarketData(request, callback, false, true)
    }

    /**
     * Get the alert summary
     *
     * @param alertSummaryRequest [AlertSummaryRequest] API request model, may be null
     *
     * @param requestCallback : Will trigger functional callbacks
     *
     * @return the [com.melretix.cci.mobile.module.mdservice.task.Task] of the request
     */
    fun getAlertSummary(
        alertSummaryRequest: AlertSummaryRequest?,
        requestCallback: RequestCallback<AlertSummaryResponseBM>?
    ): Task {

        // The mapper receives the nullable request as is, so a null request from the one-argument
        // overload is handled inside transform.
        val request = alertSummaryRequestMapper.transform(alertSummaryRequest)

        val callback = object : RequestCallback<Cursor> {
            override fun onError(exception: MarketDataServiceException) {
                // Unlike the other alert queries, a missing callback here is logged as a warning
                // instead of being ignored, on the error and data paths alike.
                if (requestCallback != null) requestCallback.onError(MarketDataServiceException(exception))
                else LogProvider.logger.w(TAG, "RequestCallback not set for getAlertSummary()")
            }

            override fun onDataChanged(response: Cursor) {
                try {
                    val alertSummaryDetails = alertSummaryResponseMapper.transform(response)

                    if (requestCallback != null) requestCallback.onDataChanged(alertSummaryDetails)
                    else LogProvider.logger.w(TAG, "RequestCallback not set for getAlertSummary()")
                } catch (e: Exception) {
                    if (requestCallback != null) requestCallback.onError(MarketDataServiceException(e))
                    else LogProvider.logger.w(TAG, "RequestCallback not set for getAlertSummary()")
                }
            }
        }

        return baseController.getMarketData(request, callback, true, true)
    }

    /**
     * see [getAlertSummary]
     */
    fun getAlertSummary(requestCallback: RequestCallback<AlertSummaryResponseBM>): Task =
        getAlertSummary(null, requestCallback)

    /**
     * Get the alert history
     *
     * @param request [MarketDataRequest] API request
     *
     * @param requestCallback : Will trigger functional callbacks
     *
     * @return the [com.melretix.cci.mobile.module.mdservice.task.Task] of the request
     */
    fun getAlertHistory(request: MarketDataRequest, requestCallback: RequestCallback<List<AlertListResponseBM>>?): Task {
        // The request is passed through unmapped. The Cursor is converted by the same
        // AlertListResponseMapper that getAlertList uses, so both methods deliver the same
        // List<AlertListResponseBM> shape.
        val callback = object : RequestCallback<Cursor> {
            override fun onError(
                exception: MarketDataServiceException
            ) {
                manageMarketDataServiceException(exception, requestCallback)
            }

            override fun onDataChanged(response: Cursor) {
                try {
                    val alertSummaryDetails = alertListResponseMapper.transform(response)

                    requestCallback?.onDataChanged(alertSummaryDetails)
                } catch (e: Exception) {
                    manageMarketDataServiceException(e, requestCallback)
                }
            }
        }

        return baseController.getMarketData(request, callback, false, true)
    }

    /**
     * Get the alert list
     *
     * @param request [MarketDataRequest] API request
     *
     * @param requestCallback : Will trigger functional callbacks
     *
     * @return the [com.melretix.cci.mobile.module.mdservice.task.Task] of the request
     */
    fun getAlertList(request: MarketDataRequest, requestCallback: RequestCallback<List<AlertListResponseBM>>?): Task {
        // Identical to getAlertHistory in flags, mapper and error handling, and it differs only in
        // which request the caller hands in.
        val callback = object : RequestCallback<Cursor> {
            override fun onError(exception: MarketDataServiceException) {
                manageMarketDataServiceException(exception, requestCallback)
            }

            override fun onDataChanged(response: Cursor) {
                try {
                    val alertSummaryDetails = alertListResponseMapper.transform(response)

                    requestCallback?.onDataChanged(alertSummaryDetails)
                } catch (e: Exception) {
                    manageMarketDataServiceException(e, requestCallback)
                }
            }
        }

        return baseController.getMarketData(request, callback, false, true)
    }

    /**
     * Send an alert management request
     *
     * @param request [AlertManagerRequestBM] data hold api request data
     * @param requestCallback [RequestCallback] callback, which will be triggered
     * based on data response status / error
     */
    fun manageAlert(request: AlertManagerRequestBM, requestCallback: RequestCallback<AlertManagerResponseBM>?) {
        // The outer try catches exceptions thrown synchronously by the mapper or by
        // sendRequestMessage and reports them to the callback. Errors arriving later go through
        // the inner callback.
        try {
            val managerRequest: AlertManagerRequest? = alertManagerRequestMapper.transform(request)

            // When the mapper returns null nothing is sent and requestCallback is never called, so
            // the caller gets no answer at all.
            if (managerRequest != null) {
                baseController.sendRequestMessage(
                    "AlertRequest",
                    managerRequest,
                    AlertManagerResponse::class.java,
                    object : RequestCallback<AlertManagerResponse> {
                        // The error is logged and forwarded as received, without the extra
                        // wrapping that the query methods apply.
                        override fun onError(ex: MarketDataServiceException) {
                            LogProvider.logger.e(TAG, "Error - ", ex)
                            requestCallback?.onError(ex)
                        }

                        override fun onDataChanged(response: AlertManagerResponse) {
                            try {
                                val alertManagerResponseBM = alertManagerResponseMapper.transform(response)

                                requestCallback?.onDataChanged(alertManagerResponseBM)
                            } catch (e: Exception) {
                                // A failure while mapping the response is wrapped and reported
                                // instead of being thrown back into the base controller.
                                requestCallback?.onError(MarketDataServiceException(e))
                            }
                        }

                    }
                )
            }
        } catch (e: Exception) {
            requestCallback?.onError(MarketDataServiceException(e))
        }
    }

    companion object {
        /**
         * Tag for LogProvider warnings and errors. It is declared var, so reassigning it changes
         * the tag for every instance.
         */
        var TAG = "AlertController"
    }
}
