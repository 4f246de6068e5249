/*
 * Contract for supplying dependencies into LivretAStep3AlimentationAutomatiqueFragment instances.
 */
package net.norvemex.mescomptes.livreta.alimentationautomatique

interface AlimentationAutomatiqueInjector {
    fun inject(fragment: LivretAStep3AlimentationAutomatiqueFragment)
}
