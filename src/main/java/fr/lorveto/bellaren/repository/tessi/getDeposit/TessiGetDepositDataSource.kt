/*
 * Requests a deposit's details from the SDK by id. It turns the callback into the inherited
 * response or errorCode fields and counts the latch down on success or error.
 */
package fr.lorveto.bellaren.repository.tessi.getDeposit

import com.jalrilor.sdk.DepositDetails
import com.jalrilor.sdk.JalriLor
import com.jalrilor.sdk.interfaces.GetDepositCallback
import fr.lorveto.bellaren.repository.tessi.TessiDataSource

open class TessiGetDepositDataSource() : TessiDataSource<Int, DepositDetails>() {
    override val serviceName: String = "getDeposit"

    fun requestDeposit(depositId: Int) {
        JalriLor.getDeposit(depositId, object : GetDepositCallback {
            override fun OnGetDepositError(errorCode: Int) {
                this@TessiGetDepositDataSource.errorCode = errorCode
                latch.countDown()

            }

            override fun OnGetDepositSuccess(details: DepositDetails?) {
                response = details
                latch.countDown()

            }
        })
    }

    /**
     * performRequest passes the id on unchanged. A null details on success is stored as null.
     */
    override fun performRequest(param: Int) = requestDeposit(param)
}
