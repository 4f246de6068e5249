/*
 * Ready-to-show values for one account operation's detail view: preformatted, mostly nullable
 * strings plus Boolean flags choosing which blocks appear. Only category, which holds a whole
 * AccountOperation, is a var; the three carbon footprint strings are non-null even when
 * shouldDisplayCarbonFootprint is false.
 */
package fr.lorveto.android.common.account.displaymodel

import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation

data class OperationDetailDisplayModel(

    var category: AccountOperation,

    val hasCategory: Boolean,

    val isProAccount: Boolean,

    val amount: String?,
    val isExpense: Boolean,

    val label: String?,
    val fullLabel: String?,
    val shouldDisplayFullLabel: Boolean,

    val shouldDisplayType: Boolean,
    val type: String?,
    val actionDate: String?,
    val executionDate: String?,
    val executionLabel: String?,

    val shouldDisplayExecutionDate: Boolean,
    val shouldDisplayContestOperation: Boolean,

    val shouldDisplayPapernestBlock: Boolean,

    val shouldDisplayCarbonFootprint: Boolean,
    val carbonFootprint: String,
    val carbonFootprintTipsTitle: String,
    val carbonFootprintTipsContent: String


)
