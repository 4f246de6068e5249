/*
 * Callback type returned by createLongPollingComponent; its single method takes a
 * SignProcessActivity.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess

interface SignProcessActivityInjector {
    fun inject(activity: SignProcessActivity)
}
