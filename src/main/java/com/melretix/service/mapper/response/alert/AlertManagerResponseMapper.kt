/*
 * Converts a service-level alert manager response into its business model, translating the numeric
 * error code into an enum and copying the message. A null response maps to null rather than to an
 * empty model.
 */
package com.melretix.service.mapper.response.alert

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.alert.AlertManagerResponseBM
import com.melretix.service.model.business.response.alert.AlertManagerResponseBM.AlertManagerResponseErrorCode
import com.melretix.service.model.service.response.alert.AlertManagerResponse

open class AlertManagerResponseMapper : Transform<AlertManagerResponse?, AlertManagerResponseBM?>
{

    /**
     * This is to give the enum values to error code depending on int received
     *
     * @param errorCode in Int
     * @return correct enum Value according to int
     */
    private fun getEnumErrorCode(errorCode: Int): AlertManagerResponseErrorCode
    {
        // Codes 0 through 7 map one to one. Code 2 and any other value, such as -1 or 8, all
        // become UNKNOWN_ERROR, so an unrecognised code still yields a valid enum.
        return when (errorCode)
        {
            0 -> AlertManagerResponseErrorCode.SUCCESS
            1 -> AlertManagerResponseErrorCode.BAD_REQUEST
            2 -> AlertManagerResponseErrorCode.UNKNOWN_ERROR
            3 -> AlertManagerResponseErrorCode.LIMIT_REACHED
            4 -> AlertManagerResponseErrorCode.DUPLICATE
            5 -> AlertManagerResponseErrorCode.INVALID_ALERT_ID
            6 -> AlertManagerResponseErrorCode.NOTHING_TO_MODIFY
            7 -> AlertManagerResponseErrorCode.SESSION_NOT_AVAILABLE
            else -> AlertManagerResponseErrorCode.UNKNOWN_ERROR
        }
    }

    @Throws(Exception::class)
    override fun transform(alertManagerResponse: AlertManagerResponse?): AlertManagerResponseBM?
    {
        // let runs only for a non-null response; apply fills the new model and returns it as the
        // result of let.
        return alertManagerResponse?.let { amr ->
            AlertManagerResponseBM().apply {
                errorCode = getEnumErrorCode(amr.errorCode)
                message = amr.message
            }
        }
    }

}
