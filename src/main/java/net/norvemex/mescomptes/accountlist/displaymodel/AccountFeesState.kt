/*
 * Fee display state: either fees with a title and optional disclaimer, or none.
 */
package net.norvemex.mescomptes.accountlist.displaymodel

sealed class AccountFeesState {
    data class Enabled(val fees: String, val title: String, val disclaimer: String?) :
        AccountFeesState()
    object Disabled :  AccountFeesState()
}
