/*
 * Defines the fixed set of route strings that the simulator's NavHost matches its destinations
 * against.
 */
package net.norvemex.mescomptes.carbon.simulator.navigation

sealed class SimulatorRoute(val route: String) {
    object Step1Route : SimulatorRoute("Step_1")
    object Step2Route : SimulatorRoute("Step_2")
    object Step3Route : SimulatorRoute("Step_3")
    object ConfirmationRoute : SimulatorRoute("Step_Confirmation")
}
