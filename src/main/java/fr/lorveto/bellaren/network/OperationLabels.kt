package fr.lorveto.bellaren.network

import net.norvemex.mescomptes.R

/**
 * String ids of the aggregation network layer (written from its readers): the aggregated (Budget Insight)
 * operation types (BudgetInsightOperationMapper; debit/credit variants for transfers and checks) and the
 * CGU acceptance notification's campaign wording (NotifyUserDataSource).
 */
object OperationLabels {
    val typeCard = R.string.aggregation_operation_type_card
    val typeTransferDebit = R.string.aggregation_operation_type_transfer_debit
    val typeTransferCredit = R.string.aggregation_operation_type_transfer_credit
    val typeWithdrawal = R.string.aggregation_operation_type_withdrawal
    val typeLoanPayment = R.string.aggregation_operation_type_loan_payment
    val typeCheckDebit = R.string.aggregation_operation_type_check_debit
    val typeCheckCredit = R.string.aggregation_operation_type_check_credit
    val typeDeposit = R.string.aggregation_operation_type_deposit
    val typeBank = R.string.aggregation_operation_type_bank
    val typeOther = R.string.aggregation_operation_type_other
    val aggregation_cgu_email_title = R.string.aggregation_cgu_email_title
}
