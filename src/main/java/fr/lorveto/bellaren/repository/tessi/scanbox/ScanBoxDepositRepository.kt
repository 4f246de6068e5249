/*
 * Sends the given string to the JalriLor scanbox deposit call and turns its callback into this
 * data source's outcome. An error code goes to onError, and success goes to onResponse with Unit.
 */
package fr.lorveto.bellaren.repository.tessi.scanbox

import com.jalrilor.sdk.JalriLor
import com.jalrilor.sdk.interfaces.NewDepositWithScanboxCallBack
import fr.lorveto.bellaren.repository.tessi.TessiDataSource

/**
 * Bridges the callback-based JalriLor scanbox deposit into a blocking data source result.
 */
class ScanBoxDepositRepository : TessiDataSource<String, Unit>() {
    override val serviceName = "newScanBoxDeposit"

    override fun performRequest(param: String) {
        JalriLor.newDepositWithScanbox(param, object : NewDepositWithScanboxCallBack {
            override fun OnNewDepositWithScanboxError(errorCode: Int) {
                onError(errorCode)
                // The outcome is recorded before the latch is counted down, so anything waiting on
                // the latch wakes after the outcome is already set.
                latch.countDown()
            }

            override fun OnNewDepositWithScanboxSuccess() {
                onResponse(Unit)
                latch.countDown()
            }
        })
    }
}
