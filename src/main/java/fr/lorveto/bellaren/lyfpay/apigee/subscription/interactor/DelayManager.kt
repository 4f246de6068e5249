/*
 * Wraps Thread.sleep, blocking the calling thread for the given milliseconds.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.interactor

class DelayManager {
	fun delay(millis: Long) {
		Thread.sleep(millis)
	}
}
