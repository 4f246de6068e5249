/*
 * Starts a new deposit through the SDK callback. Success passes its Boolean to onResponse and
 * failure passes its error code to onError, and either path then counts down the inherited latch,
 * so the result is set first.
 */
package fr.lorveto.bellaren.repository.tessi.newdeposit

import com.jalrilor.sdk.JalriLor
import com.jalrilor.sdk.interfaces.NewDepositCallback
import fr.lorveto.bellaren.repository.tessi.TessiDataSource

open class NewDepositDataSource : TessiDataSource<Unit, Boolean>()
{
	override val serviceName: String get() = operationName

	private val operationName = "newDeposit"

	override fun performRequest(param: Unit)
	{
		JalriLor.newDeposit(object : NewDepositCallback {
			override fun OnNewDepositError(errorCode: Int)
			{
				onError(errorCode)
				latch.countDown()
			}

			override fun OnNewDepositSuccess(success: Boolean)
			{
				onResponse(success)
				latch.countDown()
			}
		})
	}


}
