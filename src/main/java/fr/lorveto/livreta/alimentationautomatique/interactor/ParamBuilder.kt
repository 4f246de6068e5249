package fr.lorveto.livreta.alimentationautomatique.interactor

import fr.lorveto.livreta.common.domain.LivretAInitialisationValidationSouscription
import fr.lorveto.livreta.common.domain.LivretAValidationSouscriptionParameters
import fr.lorveto.livreta.common.repository.LivretASouscriptionDraft
import fr.lorveto.livreta.common.repository.LivretASouscriptionResponse as Result
import fr.lorveto.shared.android.formatter.DateFormatter
import org.threeten.bp.LocalDate
import java.math.BigDecimal

/**
 * Maps the initialisation response and the draft values into the validation request.
 */
class ParamBuilder(private val dateFormatter: DateFormatter,
                   private val inMemoryRepository: LivretASouscriptionDraft) {

  // Two decimals, left-padded with zeros to 10 characters, comma as decimal separator
  internal fun formatAmount(amount: BigDecimal): String {
    // setScale(2) has no rounding mode, so an amount with more than two decimals throws
    // ArithmeticException. Example: 150.5 becomes "0000150,50". Longer values are not truncated.
    return amount.setScale(2).toString().padStart(10, '0').replace('.', ',')
  }

  private fun formatNullableAmount(amount: BigDecimal?): String? {
    return amount?.let { formatAmount(it) }
  }

  private fun formatDate(date: LocalDate?): String? {
    // Slashes are removed from the formatted short date, so "01/02/2024"-style output becomes
    // digits only.
    return date?.let { dateFormatter.formatSmallDate(it).replace("/", "") }
  }

  fun buildParams(initialisationParameters: Result.Success<LivretAInitialisationValidationSouscription>): LivretAValidationSouscriptionParameters? {

    val initValidationSubscription = initialisationParameters.responseValue

    val amount = inMemoryRepository.amount
    val label = inMemoryRepository.label

    // Amount, label and enabled are required; without them no request is built and the caller
    // reports a general failure.
    return if (amount != null && label != null && inMemoryRepository.enabled != null) {
      // Non-null already checked in the condition above; the property is re-read because smart
      // cast does not apply to it.
      val enabled = inMemoryRepository.enabled!!
      LivretAValidationSouscriptionParameters(person = initValidationSubscription.person,
          commercialRelationship = initValidationSubscription.commercialRelationship,
          accountSubscription = LivretAValidationSouscriptionParameters.AccountSubscription(
              customerAcceptance = initValidationSubscription.accountSubscription.isCustomerAcceptance,
              accountRate = initValidationSubscription.accountSubscription.accountRate,
              isAlimAutoFlag = initValidationSubscription.accountSubscription.isAlimAutoFlag,
              amount = formatAmount(amount = amount),
              label = label,
              isAutomaticFeedingEnabled = enabled,
              inputAmount = formatNullableAmount(amount = inMemoryRepository.rate),
              cardAsPicture = inMemoryRepository.reference,
              frequency = inMemoryRepository.comment,
              firstDebitDate = formatDate(inMemoryRepository.date),
              isCustomerAcceptance = inMemoryRepository.valid,
              debitedAccountInitialDeposit = initValidationSubscription.accountSubscription.debitedAccountInitialDeposit,
              automaticPaymentsFrequency = initValidationSubscription.accountSubscription.automaticPaymentsFrequency,
              capAmount = initValidationSubscription.accountSubscription.capAmount,
              automaticDebitedAccount = initValidationSubscription.accountSubscription.automaticDebitedAccount,
              automaticNextPaymentDate = initValidationSubscription.accountSubscription.automaticNextPaymentDate,
              automaticPaymentsAmount = initValidationSubscription.accountSubscription.automaticPaymentsAmount))
    } else {
      null
    }
  }

}
