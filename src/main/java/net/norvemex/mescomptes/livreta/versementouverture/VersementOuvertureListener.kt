/*
 * Callback whose single method receives a LivretAStep2VersementOuvertureFragment instance.
 */
package net.norvemex.mescomptes.livreta.versementouverture

interface VersementOuvertureListener {
    fun onResult(event: LivretAStep2VersementOuvertureFragment)
}
