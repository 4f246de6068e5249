/*
 * Declares a single entry point for injecting dependencies into the simulator activity.
 */
package net.norvemex.mescomptes.carbon.simulator.di

import net.norvemex.mescomptes.carbon.simulator.CarbonContributionSimulatorActivity

internal interface CarbonSimulatorInjector {

    fun inject(carbonContributionSimulatorActivity: CarbonContributionSimulatorActivity)
}
