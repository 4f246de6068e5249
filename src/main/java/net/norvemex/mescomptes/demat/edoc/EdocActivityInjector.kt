/*
 * Declares the contract for filling an EdocActivity's dependencies.
 */
package net.norvemex.mescomptes.demat.edoc

interface EdocActivityInjector {
    fun injectInto(activity: EdocActivity)
}
