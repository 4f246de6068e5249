/*
 * Holds one deposit's id, display strings and resource ids for its status text and icon.
 */
package fr.lorveto.android.common.checkscan.deposit

data class CheckDepositViewModel(val idDeposit: Int,
                                 val creationDate: String,
                                 val amount: String?,
                                 val statusStringRes: Int,
                                 val statusIconRes: Int,
                                 val analyticsStatus: String)
