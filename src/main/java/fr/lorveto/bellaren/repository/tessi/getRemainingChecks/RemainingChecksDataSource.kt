/*
 * Fetches the remaining-check count synchronously, passes it to onResponse and releases the latch
 * in the same call. This source has no onError path.
 */
package fr.lorveto.bellaren.repository.tessi.getRemainingChecks

import com.jalrilor.sdk.JalriLor
import fr.lorveto.bellaren.repository.tessi.TessiDataSource

class RemainingChecksDataSource: TessiDataSource<Unit, Int>()
{
	override val serviceName: String get() = operationName

	private val operationName = "getRemainingChecksCurrentDeposit"

	override fun performRequest(param: Unit)
	{
		onResponse(JalriLor.getRemainingChecksCurrentDeposit())

		latch.countDown()
	}
}
