/*
 * Callback that receives the newly chosen notation ID, which may be null.
 */
package com.melretix.cbmd.exchangeselector.listener

interface ExchangeSelectorChangeListener {
    fun onChange(idNotation:String?)
}
