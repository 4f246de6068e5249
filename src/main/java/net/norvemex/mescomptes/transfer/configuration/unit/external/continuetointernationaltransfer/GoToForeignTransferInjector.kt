/*
 * Contract for injecting dependencies into GoToForeignTransferActivity.
 */
package net.norvemex.mescomptes.transfer.configuration.unit.external.continuetointernationaltransfer

interface GoToForeignTransferInjector {
    fun inject(activity: GoToForeignTransferActivity)
}
