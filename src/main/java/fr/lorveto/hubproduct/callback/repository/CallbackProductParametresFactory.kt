/*
 * Returns a new CallbackProductParametres with default values on every call.
 */
package fr.lorveto.hubproduct.callback.repository

class CallbackProductParametresFactory {
    fun createParametres(): CallbackProductParametres {
        return CallbackProductParametres()
    }
}
