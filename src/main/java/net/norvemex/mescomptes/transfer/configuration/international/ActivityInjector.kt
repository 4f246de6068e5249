/*
 * Contract for injecting dependencies into the international transfer configuration activity.
 */
package net.norvemex.mescomptes.transfer.configuration.international

interface ActivityInjector {

    fun inject(activity: UnitInternationalTransferConfigurationActivity)
}
