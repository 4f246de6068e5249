/*
 * Accounts screen states: not yet loaded, loaded header with per-owner groups, or no data
 * returned.
 */
package fr.lorveto.udc.accounts.infrastructure

sealed interface UdcAccountsState {
    object Initial : UdcAccountsState
    data class Content(
        val header: UdcAccountsHeaderDisplayModel,
        val content: List<UdcOwnerAccountsDisplayModel>
    ) : UdcAccountsState

    object Empty : UdcAccountsState
}
