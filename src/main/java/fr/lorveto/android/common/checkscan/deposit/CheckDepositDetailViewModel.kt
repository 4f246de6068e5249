/*
 * Immutable data class that bundles a deposit summary, a list of check strings, the chosen
 * eligible account and several preformatted strings, so they travel as one value with generated
 * equality and copy.
 */
package fr.lorveto.android.common.checkscan.deposit

import fr.lorveto.android.common.checkscan.chooseacccount.CheckScanEligibleAccountViewModel

data class CheckDepositDetailViewModel(val depositViewModel: CheckDepositViewModel,
                                       val checksViewModel: List<String>,
                                       val checksNumber: String,
                                       val depositAccount: CheckScanEligibleAccountViewModel,
                                       val savedDate: String,
                                       val activityTitle: String,
                                       val pleaseSendUsYourCheck: String,
                                       val receptionDate: String)
