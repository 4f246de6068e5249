/*
 * Creates a fresh, empty CallbackHolder on each call, with no shared state.
 */
package fr.lorveto.hubproduct.callback.repository

class CallbackHolderFactory {
    fun createHolder(): CallbackHolder {
        return CallbackHolder()
    }
}
