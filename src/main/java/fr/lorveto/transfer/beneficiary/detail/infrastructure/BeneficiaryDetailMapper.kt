/*
 * Converts a domain TransferBeneficiary into the flat BeneficiaryDetailViewModel that the detail
 * screen shows. toViewModel formats the IBAN once and reuses that string for both display and the
 * choice of account-number title. It derives every status-dependent field from beneficiary.status
 * through small private predicates and resource lookups. ACTIVATED hides the status block and
 * yields a null background, label and description, while PENDING, BLOCKED, TEMPORISED and
 * TO_CORRECT each get their own strings.
 */
package fr.lorveto.transfer.beneficiary.detail.infrastructure

import android.content.res.Resources
import fr.lorveto.shared.android.formatter.IbanFormatter
import fr.lorveto.transfer.TransferResourceIds
import fr.lorveto.transfer.TransferStringResources
import fr.lorveto.transfer.beneficiary.BeneficiaryStringTransformer
import fr.lorveto.transfer.shared.common.domain.ActivationChannel
import fr.lorveto.transfer.shared.common.domain.BeneficiaryStatus
import fr.lorveto.transfer.shared.common.domain.TransferBeneficiary
import java.util.Locale

class BeneficiaryDetailMapper(private val ibanFormatter: IbanFormatter,
                              private val resources: Resources,
                              private val initialsExtracterPresenter: BeneficiaryStringTransformer) {

    /**
     * Each flag is computed separately from the status: a PENDING beneficiary with a TextMessage
     * channel gets shouldShowStatus, shouldDisplayCodeDemand, canActivate and canCancel true, and
     * canUpdate and isCorrectionButtonVisible false.
     */
    fun toViewModel(beneficiary: TransferBeneficiary): BeneficiaryDetailViewModel {
        // Formatted once, so the displayed number and the IBAN-or-account title test see the same
        // string.
        val number = ibanFormatter.formatIban(beneficiary.iban)
        return BeneficiaryDetailViewModel(
                initials = initialsExtracterPresenter.transform(beneficiary.name),
                name = beneficiary.name,
                number = number,
                bic = beneficiary.bic,
                address = beneficiary.beneficiaryAddress,
                bankInfo = formatBankInfo(beneficiary),
                shouldShowStatus = beneficiary.status != BeneficiaryStatus.ACTIVATED,
                statusBackgroundResId = getStatusBackgroundResId(beneficiary.status),
                statusLabel = getStatusLabel(beneficiary.status),
                statusDescription = getStatusDescription(beneficiary.status),
                shouldDisplayCodeDemand = isCodeDemandAllowed(beneficiary.status, beneficiary.canalActivation),
                activationCanal = beneficiary.canalActivation,
                canActivate = isPending(beneficiary.status),
                canUpdate = isActivatedOrToCorrect(beneficiary.status),
                canCancel = isPendingOrTemporised(beneficiary.status),
                accountNumberTitle = getAccountNumberTitle(number),
                isCorrectionButtonVisible = beneficiary.status == BeneficiaryStatus.TO_CORRECT
        )
    }

    /**
     * Missing name or address parts fill the template as empty strings, and only space characters
     * are trimmed at both ends, so other leading or trailing whitespace is kept.
     */
    private fun formatBankInfo(beneficiary: TransferBeneficiary): String {
        val string = resources.getString(TransferStringResources.TRANSFER_BANK_NAME_ADDRESS)
        return String.format(string, nullToEmpty(beneficiary.bankName), nullToEmpty(beneficiary.bankAddress)).trim { it == ' ' }
    }

    /**
     * True only for a PENDING beneficiary whose channel is MailPost or TextMessage; a null or any
     * other channel gives false.
     */
    private fun isCodeDemandAllowed(status: BeneficiaryStatus, activationCanal: ActivationChannel?): Boolean {
        return when (isPending(status)
                && (activationCanal == ActivationChannel.MailPost || activationCanal == ActivationChannel.TextMessage)) {
            true -> true
            else -> false
        }
    }

    /**
     * TO_CORRECT reuses the pending background; ACTIVATED and any unlisted status return null,
     * which matches the hidden status block.
     */
    private fun getStatusBackgroundResId(status: BeneficiaryStatus): Int? {
        return when (status) {
            BeneficiaryStatus.PENDING    -> TransferResourceIds.pendingStatusBackground
            BeneficiaryStatus.BLOCKED    -> TransferResourceIds.blockedStatusBackground
            BeneficiaryStatus.TEMPORISED -> TransferResourceIds.temporisedStatusBackground
            BeneficiaryStatus.TO_CORRECT -> TransferResourceIds.pendingStatusBackground
            else                         -> null
        }
    }

    /**
     * Drives canUpdate; TEMPORISED is excluded here, unlike in the presenter's isUpdatable.
     */
    private fun isActivatedOrToCorrect(status: BeneficiaryStatus) =
            when(status) {
                BeneficiaryStatus.ACTIVATED, BeneficiaryStatus.TO_CORRECT -> true
                else -> false
            }
    
    private fun isPendingOrTemporised(status: BeneficiaryStatus) =
            when(status) {
                BeneficiaryStatus.PENDING, BeneficiaryStatus.TEMPORISED -> true
                else -> false
            }

    private fun isPending(status: BeneficiaryStatus) =
            when (status) {
                BeneficiaryStatus.PENDING -> true
                else -> false
            }

    /**
     * Short status label; it is null in the same cases as the description below.
     */
    private fun getStatusLabel(status: BeneficiaryStatus): String? {
        return when (status) {
            BeneficiaryStatus.PENDING    -> resources.getString(TransferStringResources.TRANSFER_BENEFICIARY_PENDING)
            BeneficiaryStatus.BLOCKED    -> resources.getString(TransferStringResources.TRANSFER_BENEFICIARY_LOCKED)
            BeneficiaryStatus.TEMPORISED -> resources.getString(TransferStringResources.TRANSFER_BENEFICIARY_TEMPORISED)
            BeneficiaryStatus.TO_CORRECT -> resources.getString(TransferStringResources.TRANSFER_BENEFICIARY_TO_CORRECT)
            else                         -> null
        }
    }

    private fun getStatusDescription(status: BeneficiaryStatus): String? {
        return when (status) {
            BeneficiaryStatus.PENDING    -> resources.getString(TransferStringResources.TRANSFER_STATUS_BENEFICIARY_PENDING)
            BeneficiaryStatus.BLOCKED    -> resources.getString(TransferStringResources.TRANSFER_BENEFICIARY_BLOCKED)
            BeneficiaryStatus.TEMPORISED -> resources.getString(TransferStringResources.TRANSFER_BENEFICIARY_TEMPORISED_MESSAGE)
            BeneficiaryStatus.TO_CORRECT -> resources.getString(TransferStringResources.TRANSFER_BENEFICIARY_TO_CORRECT_MESSAGE)
            else                         -> null
        }
    }

    /**
     * Uppercasing with Locale.ROOT keeps the test independent of the device locale. The whole
     * string must start with two letters: "FR76 1234" gets the IBAN title, while "00012345" or an
     * empty number gets the account title.
     */
    private fun getAccountNumberTitle(number: String): String {
        val isIban = number.uppercase(Locale.ROOT).matches("[A-Z]{2}(.*)".toRegex())
        return when (isIban) {
            true -> resources.getString(TransferStringResources.TRANSFER_IBAN)
            else -> resources.getString(TransferStringResources.TRANSFER_COMPTE)
        }
    }
    
    private fun nullToEmpty(value: String?): String {
        return value ?: ""
    }
}
