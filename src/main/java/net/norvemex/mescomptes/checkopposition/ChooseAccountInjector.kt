/*
 * Injects the signed and virgin step-2 check opposition fragments.
 */
package net.norvemex.mescomptes.checkopposition

interface ChooseAccountInjector {
    fun injectAccountDetails(step2VirginFragment: CheckOppositionStep2VirginFragment)

    fun injectAccountNumber(checkOppositionStep2SignedFragment: CheckOppositionStep2SignedFragment)
}
