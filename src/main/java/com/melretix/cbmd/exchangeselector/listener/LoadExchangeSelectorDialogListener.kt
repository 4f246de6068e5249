/*
 * Callback that asks for the exchange selector dialog for an instrument and notation.
 */
package com.melretix.cbmd.exchangeselector.listener

interface LoadExchangeSelectorDialogListener {
    fun navigateToExchangeSelectorDialog(isin:String,idNotation:String)
}
