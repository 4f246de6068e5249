/*
 * Screen contract the start-process presenter calls to show the start screen.
 */
package fr.lorveto.smartcontestation.configuration.startprocess.infrastructure

interface StartProcessView {
    fun showStartScreen()
}
