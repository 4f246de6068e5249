/*
 * Pairs an outcome code from the nested enum with an optional message for an alert management
 * call; both stay null until they are set.
 */
package com.melretix.service.model.business.response.alert

class AlertManagerResponseBM {
    var errorCode: AlertManagerResponseErrorCode? = null
    var message: String? = null

    enum class AlertManagerResponseErrorCode {
        SUCCESS,
        BAD_REQUEST,
        UNKNOWN_ERROR,
        LIMIT_REACHED,
        DUPLICATE,
        INVALID_ALERT_ID,
        NOTHING_TO_MODIFY,
        SESSION_NOT_AVAILABLE
    }

}
