/*
 * Turns the draft and the loaded initialisation data into the parameters sent to validate the
 * subscription. Identity, relationship and most account settings are copied from the
 * initialisation data. The initial deposit, its debited account label, the automatic-feeding flag,
 * amount, account, frequency, next date and acceptance come from the draft. Amounts and dates are
 * converted to the fixed text forms built by the helpers below.
 */
package fr.lorveto.livreta.alimentationautomatique.interactor

import fr.lorveto.livreta.common.domain.LivretAInitialisationValidationSouscription
import fr.lorveto.livreta.common.domain.LivretAValidationSouscriptionParameters
import fr.lorveto.livreta.common.repository.LivretASouscriptionDraft
import fr.lorveto.livreta.common.repository.LivretASouscriptionResponse as Result
import fr.lorveto.shared.android.formatter.DateFormatter
import org.threeten.bp.LocalDate
import java.math.BigDecimal

class ParamBuilder(private val dateFormatter: DateFormatter,
                   private val inMemoryRepository: LivretASouscriptionDraft) {

  // Two decimals, left-padded with zeros to 10 characters, comma as decimal separator
  internal fun formatAmount(amount: BigDecimal): String {
    // Example: 12.5 becomes "12.50", then "0000012.50", then "0000012,50". setScale(2) without a
    // rounding mode throws ArithmeticException when the amount has more than two significant
    // decimals, and a value already longer than 10 characters is not cut.
    return amount.setScale(2).toString().padStart(10, '0').replace('.', ',')
  }

  private fun formatNullableAmount(amount: BigDecimal?): String? {
    return amount?.let { formatAmount(it) }
  }

  private fun formatDate(date: LocalDate?): String? {
    // Null stays null; otherwise every slash in the formatter's short date is removed.
    return date?.let { dateFormatter.formatSmallDate(it).replace("/", "") }
  }

  fun buildParams(initialisationParameters: Result.Success<LivretAInitialisationValidationSouscription>): LivretAValidationSouscriptionParameters? {

    val initValidationSubscription = initialisationParameters.responseValue

    val amount = inMemoryRepository.amount
    val label = inMemoryRepository.label

    // Returning null makes the caller report a general failure without calling validation. The
    // automatic-feeding fields below are passed even when enabled is false, and they may then be
    // null.
    return if (amount != null && label != null && inMemoryRepository.enabled != null) {
      val enabled = inMemoryRepository.enabled!!
      LivretAValidationSouscriptionParameters(person = initValidationSubscription.person,
          commercialRelationship = initValidationSubscription.commercialRelationship,
          accountSubscription = LivretAValidationSouscriptionParameters.AccountSubscription(
              productId = initValidationSubscription.accountSubscription.productId,
              accountRate = initValidationSubscription.accountSubscription.accountRate,
              capAmount = initValidationSubscription.accountSubscription.capAmount,
              initialDepositAmount = formatAmount(amount = amount),
              debitedAccountInitialDeposit = label,
              alimAutoFlag = enabled,
              automaticPaymentsAmount = formatNullableAmount(amount = inMemoryRepository.rate),
              automaticDebitedAccount = inMemoryRepository.reference,
              automaticPaymentsFrequency = inMemoryRepository.comment,
              automaticNextPaymentDate = formatDate(inMemoryRepository.date),
              customerAcceptance = inMemoryRepository.valid,
              taxOption = initValidationSubscription.accountSubscription.taxOption,
              openingMode = initValidationSubscription.accountSubscription.openingMode,
              openingReason = initValidationSubscription.accountSubscription.openingReason,
              dueDate = initValidationSubscription.accountSubscription.dueDate,
              dueDateNumber = initValidationSubscription.accountSubscription.dueDateNumber,
              dueDateList = initValidationSubscription.accountSubscription.dueDateList))
    } else {
      null
    }
  }

}
