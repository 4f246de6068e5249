package fr.lorveto.bellaren.repository.tessi.getRemainingChecks

import com.jalrilor.sdk.JalriLor
import fr.lorveto.bellaren.repository.tessi.TessiDataSource

class RemainingChecksDataSource: TessiDataSource<Unit, Int>()
{
	override fun getServiceName(): String               = operationName

	private val operationName = "getRemainingChecksCurrentDeposit"

	/**
	 * The SDK call here is synchronous, so the result is stored before the latch is released.
	 */
	override fun startRequest(param: Unit)
	{
		storeResult(JalriLor.getRemainingChecksCurrentDeposit())

		latch().countDown()
	}
}
