/*
 * Receives an AdviceFragment from its onAttach, before the fragment's base attach runs.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.advice

interface AdviceCallback {
    fun onAdviceFragment(fragment: AdviceFragment)
}
