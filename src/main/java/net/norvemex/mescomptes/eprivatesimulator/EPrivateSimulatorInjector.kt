/*
 * Declares one inject hook that fills the members of an EPrivateSimulatorPresenter.
 */
package net.norvemex.mescomptes.eprivatesimulator

interface EPrivateSimulatorInjector {
    fun inject(injected: EPrivateSimulatorPresenter)
}
