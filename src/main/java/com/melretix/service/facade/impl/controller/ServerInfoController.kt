/*
 * Fetches server information rows from the market data store and extends them with session details
 * gathered when each result arrives. getServerInfo runs a fixed query through the base controller.
 * Each cursor result is mapped, then addSessionInfo appends the channel state from the base
 * controller and blacklist details from the service factory before the combined list reaches the
 * caller. Errors from the query, the mapper or addSessionInfo all go through one helper that
 * forwards them to the callback.
 */
package com.melretix.service.facade.impl.controller

import android.database.Cursor

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.factory.ServiceFactory
import com.melretix.service.mapper.response.ServerInfoResponseMapper
import com.melretix.service.model.business.response.ServerInfoBM
import com.melretix.service.model.service.request.MarketDataRequest

class ServerInfoController(
        private val baseController: MarketDataControllerBase,
        private val serverInfoResponseMapper: ServerInfoResponseMapper
) {
    val TAG = ServerInfoController::class.java.name

    /**
     * Accepts a nullable callback of any type; with null, the error is only logged under TAG.
     */
    private fun handleMarketDataServiceException(
            callback: RequestCallback<*>?, exception: MarketDataServiceException
    ) {
        if (callback != null) {
            callback.onError(exception)
        } else {
            LogProvider.logger.e(TAG, "RequestCallback is null", exception)
        }
    }

    fun getServerInfo(callback: RequestCallback<List<ServerInfoBM>>): Task {

        val request = MarketDataRequest()
        request.query = "Select * from ServerInfo"
        // Passes false then true as the last two flags, where getSecurityInfoTask passes false for
        // both.
        return baseController.getMarketData(
                request,
                object : RequestCallback<Cursor> {
                    override fun onError(exception: MarketDataServiceException) {
                        handleMarketDataServiceException(callback, exception)
                    }

                    override fun onDataChanged(response: Cursor) {
                        try {
                            val serverInfoList = serverInfoResponseMapper.transform(response).toMutableList()
                            // Session rows are appended after the server rows; an empty server
                            // list still produces a callback carrying the session rows alone.
                            addSessionInfo(serverInfoList)
                            callback.onDataChanged(serverInfoList)
                        } catch (ex: Exception) {
                            handleMarketDataServiceException(callback, MarketDataServiceException(ex))
                        }
                    }
                },
                false,
                true
        )
    }

    private fun addSessionInfo(response: MutableList<ServerInfoBM>) {
        // The connection state is read each time a result arrives, so the row shows the status at
        // that update, not at the time of the request.
        val channelStatus = if (baseController.isConnected()) "OPEN" else "CLOSED"
        val blacklistUtility = ServiceFactory.blacklistUtility
        val blacklist = blacklistUtility.getCCIBlacklist()

        // A null blacklist or a null blackListInformation leaves this null; Kotlin's toString on a
        // null reference yields the text null, so the row is still added.
        val blacklistInfo = blacklist?.blackListInformation
        // Both session rows share one category and always come after the mapped rows, in this
        // order.
        response.apply {
            add(ServerInfoBM().apply {
                category = "Session Information"
                label = "Channel Status"
                value = channelStatus
            })
            add(ServerInfoBM().apply {
                category = "Session Information"
                label = "Blacklist info"
                value = blacklistInfo.toString()
            })
        }
    }
}
