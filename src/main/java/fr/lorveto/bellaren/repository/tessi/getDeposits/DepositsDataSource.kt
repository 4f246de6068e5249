/*
 * Wraps the SDK's asynchronous deposit-list call. The success callback hands the list to
 * onResponse and the error callback hands the code to onError, and each counts down the inherited
 * latch only after the result is set.
 */
package fr.lorveto.bellaren.repository.tessi.getDeposits

import com.jalrilor.sdk.Deposit
import com.jalrilor.sdk.JalriLor
import com.jalrilor.sdk.interfaces.ListDepositsCallback
import fr.lorveto.bellaren.repository.tessi.TessiDataSource

open class DepositsDataSource : TessiDataSource<Unit, List<Deposit>>()
{
	override val serviceName: String get() = operationName

	private val operationName = "getListDeposits"

	override fun performRequest(param: Unit)
	{
		JalriLor.getListDeposits(object : ListDepositsCallback
		{
			override fun OnGetDepositsError(errorCode: Int)
			{
				onError(errorCode)
				latch.countDown()
			}

			override fun OnGetDepositsSuccess(deposits: ArrayList<Deposit>)
			{
				onResponse(deposits)
				latch.countDown()
			}
		})
	}
}
