/*
 * Groups deposit entries under one preformatted date string, as an immutable value.
 */
package fr.lorveto.android.common.checkscan.deposit

data class CheckDepositHeaderViewModel(val date: String, val deposits: List<CheckDepositViewModel>)
