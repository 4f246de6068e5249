/*
 * Wraps a PendingContractView reference as a read-only property.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract.pending

internal class PendingViewHolder (val view:PendingContractView)
