/*
 * Reads the postal address from the SDK under the getPostalAddress service name and releases the
 * latch right away.
 */
package fr.lorveto.bellaren.repository.tessi.getDeposit

import com.jalrilor.sdk.JalriLor
import fr.lorveto.bellaren.repository.tessi.TessiDataSource

class GetDepositDataSource(): TessiDataSource<Unit, String>() {
    override val serviceName: String = "getPostalAddress"

    override fun performRequest(param: Unit) {
        response = JalriLor.getPostalAddress()
        latch.countDown()
    }
}
