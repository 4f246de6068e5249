/*
 * Builds market-data queries for security information and adapts the cursor results into business
 * models for callers. The public getSecurityInfo overloads either choose a single-security SQL
 * query with named parameters or build a list request through the request mapper. They then hand
 * off to the internal methods, which call the base controller with an anonymous Cursor callback.
 * That callback runs a response mapper and forwards the model on success. It routes empty results
 * and mapping failures through its own onError, so they are logged and reach the caller as a
 * MarketDataServiceException.
 */
package com.melretix.service.facade.impl.controller

import android.database.Cursor

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.request.snapshot.SecurityInfoListRequestMapper
import com.melretix.service.mapper.response.SecurityInfoResponseMapper
import com.melretix.service.mapper.response.snapshot.SecurityInfoListResponseMapper
import com.melretix.service.model.ServiceParams
import com.melretix.service.model.service.request.MarketDataRequest

/**
 * The mappers default to new instances but can be passed in, and the class and its internal
 * methods are open, so either can be replaced without touching the query logic.
 */
open class SecurityInfoController(
    private val baseController: MarketDataControllerBase,
    private val securityInfoListRequestMapper: SecurityInfoListRequestMapper = SecurityInfoListRequestMapper(),
    private val securityInfoMapper: SecurityInfoResponseMapper = SecurityInfoResponseMapper(),
    private val securityInfoListResponseMapper: SecurityInfoListResponseMapper = SecurityInfoListResponseMapper()
) {

    internal open fun getSecurityInfo(
        query: String,
        securityCode: String,
        callback: RequestCallback<SecurityInformation>,
        continuousUpdatesRequired: Boolean,
        inSyncData: Boolean,
        isSnapshot: Boolean
    ): Task {
        // The keys match the named placeholders in the queries built by the public overload:
        // securitycode is always bound, and issnapshot only when isSnapshot is true, the only case
        // in which that query text contains :issnapshot.
        val parameters = hashMapOf("securitycode" to securityCode)
        if (isSnapshot) {
            parameters["issnapshot"] = "1"

        }
        // The Task from the base controller is returned unchanged, and continuousUpdatesRequired
        // and inSyncData pass straight through.
        return baseController.getMarketData(
            query,
            parameters,
            null,
            object : RequestCallback<Cursor> {
                override fun onError(exception: MarketDataServiceException) {
                    LogProvider.logger.e(TAG, "Exception on getSecurityInfo\$onError.", exception)
                    callback.onError(exception)
                }

                // A null model from the mapper is treated as an error rather than an empty result,
                // so the caller's onDataChanged never receives null.
                override fun onDataChanged(cursor: Cursor) {
                    try {
                        val model = securityInfoMapper.transform(cursor)
                        if (model != null) {
                            callback.onDataChanged(model)
                        } else {
                            val exception =
                                MarketDataServiceException(Exception("Empty MD response"))
                            LogProvider.logger.e(
                                TAG, "Empty MD response for getSecurityInfo", exception
                            )
                            // This calls the anonymous object's own onError, so the caller gets
                            // one error, and it is logged twice: once here and once under the
                            // generic message.
                            onError(exception)
                        }
                    } catch (ex: Exception) {
                        LogProvider.logger.e(
                            TAG, "Transform Exception on getSecurityInfo\$onDataChanged.", ex
                        )
                        // Anything thrown by the mapper or by the caller's onDataChanged ends up
                        // here, wrapped and reported through onError.
                        onError(MarketDataServiceException(ex))
                    }
                }
            },
            continuousUpdatesRequired,
            inSyncData
        )
    }

    internal open fun getSecurityInfoTask(
        request: MarketDataRequest,
        callback: RequestCallback<List<SecurityInformation>>
    ): Task {

        // Unlike the single-security path, there is no null check, so whatever list the mapper
        // returns is forwarded as is; both trailing flags are false.
        return baseController.getMarketData(
            request,
            object : RequestCallback<Cursor> {
                override fun onError(exception: MarketDataServiceException) {
                    LogProvider.logger.e(TAG, "Exception on getSecurityInfo\$onError.", exception)
                    callback.onError(exception)
                }

                override fun onDataChanged(cursor: Cursor) {
                    try {
                        callback.onDataChanged(securityInfoListResponseMapper.transform(cursor))
                    } catch (ex: Exception) {
                        LogProvider.logger.e(
                            TAG, "Transform Exception on getSecurityInfo\$onDataChanged.", ex
                        )
                        onError(MarketDataServiceException(ex))
                    }
                }
            },
            false,
            false
        )
    }


    /**
     * Picks one of four queries: the column is idnotation for ID_NOTATION and isin for every other
     * code type, and the isSnapshot filter is added only for snapshots. For example, an ISIN with
     * isSnapshot true gives WHERE isin=:securitycode and isSnapshot=:issnapshot, with issnapshot
     * bound to 1 by the internal method.
     */
    fun getSecurityInfo(
        securityCode: String,
        securityCodeType: ServiceParams.SecurityCodeType,
        isSnapshot: Boolean,
        callback: RequestCallback<SecurityInformation>,
        continuousUpdatesRequired: Boolean,
        inSyncData: Boolean
    ): Task {
        val query = if (isSnapshot) {
            if (securityCodeType == ServiceParams.SecurityCodeType.ID_NOTATION) {
                "SELECT * FROM SecurityInfo WHERE idnotation=:securitycode and isSnapshot=:issnapshot"
            } else {
                "SELECT * FROM SecurityInfo WHERE isin=:securitycode and isSnapshot=:issnapshot"
            }
        } else {
            if (securityCodeType == ServiceParams.SecurityCodeType.ID_NOTATION) {
                "SELECT * FROM SecurityInfo WHERE idnotation=:securitycode"
            } else {
                "SELECT * FROM SecurityInfo WHERE isin=:securitycode"
            }
        }
        return getSecurityInfo(
            query,
            securityCode,
            callback,
            continuousUpdatesRequired,
            inSyncData,
            isSnapshot
        )
    }

    fun getSecurityInfo(
        isins: List<String>,
        callback: RequestCallback<List<SecurityInformation>>
    ): Task {
        // This check runs before the request mapper, so the mapper never sees an empty list; the
        // returned Task reports the error when started and again when stopped.
        if (isins.isEmpty()) {
            // Without ISINs there is nothing to query; the task only reports the error.
            return object : Task {
                override fun start() {
                    callback.onError(MarketDataServiceException("query parameters cannot be empty"))
                }

                override fun stop() {
                    callback.onError(MarketDataServiceException("query parameters cannot be empty"))
                }
            }
        }
        // The mapper turns the ISIN list into a MarketDataRequest for getSecurityInfoTask.
        val dto = securityInfoListRequestMapper.transform(isins)
        return getSecurityInfoTask(dto, callback)
    }

    companion object {
        private const val TAG = "SecurityInfoController"
    }
}
