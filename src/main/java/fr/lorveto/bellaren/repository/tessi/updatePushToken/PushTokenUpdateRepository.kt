/*
 * Calls JalriLor.updatePushToken with the old token, new token and status taken from the config.
 * It reports the callback back through this data source: an error code goes to onError, and
 * success goes to onResponse with Unit.
 */
package fr.lorveto.bellaren.repository.tessi.updatePushToken

import com.jalrilor.sdk.JalriLor
import com.jalrilor.sdk.interfaces.PushTokenCallback
import fr.lorveto.core.checkscan.CheckScanUpdatePushTokenConfig
import fr.lorveto.bellaren.repository.tessi.TessiDataSource

/**
 * Wraps the callback-based JalriLor push token update as a blocking data source.
 */
class PushTokenUpdateRepository : TessiDataSource<CheckScanUpdatePushTokenConfig, Unit>() {
    override val serviceName = "updatePushToken"

    override fun performRequest(param: CheckScanUpdatePushTokenConfig) {
        JalriLor.updatePushToken(param.oldPushToken,
                param.newPushToken,
                param.status,
                object : PushTokenCallback {
                    override fun OnUpdatePushTokenError(errorCode: Int) {
                        onError(errorCode)
                        // The outcome is set before the latch is released, so a waiter on the
                        // latch wakes to a recorded result.
                        latch.countDown()
                    }

                    override fun OnUpdatePushTokenSuccess() {
                        onResponse(Unit)
                        latch.countDown()
                    }
                })
    }
}
