/*
 * Contract with a single inject method that takes the AdditionalDataActivity to prepare.
 */
package net.norvemex.mescomptes.transfer.configuration.additionaldata

interface AdditionalDataInjector {
    fun inject(activity: AdditionalDataActivity)
}
