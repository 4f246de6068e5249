/*
 * Converts a BnppTransferBeneficiary received from the network into the domain
 * TransferBeneficiary. toBeneficiary reads the source fields and passes the coded ones through
 * private converters for status, transfer type, fee type, currency and activation channel.
 * Required values go through nullNotAllowed, so a missing value or an unknown status, type or
 * channel code stops the whole mapping with IllegalArgumentException. The injected FeatureFlipper
 * is used only when deciding the status.
 */
package fr.lorveto.transfer.shared.common

import fr.lorveto.shared.entity.currencies.Currency
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.transfer.shared.common.domain.ActivationChannel
import fr.lorveto.transfer.shared.common.domain.BeneficiaryStatus
import fr.lorveto.transfer.shared.common.domain.FeeType
import fr.lorveto.transfer.shared.common.domain.TransferBeneficiary
import fr.lorveto.transfer.shared.common.domain.TransferType

class BeneficiaryMapper(private val featureFlipper: FeatureFlipper) {

    // A missing channel means not activable; an unknown code yields null.
    private fun toActivationChannel(canalActivation: String?): ActivationChannel? {
        // A non-null code other than 0, 1 or 2 returns null here, and toBeneficiary then rejects
        // that null through nullNotAllowed.
        return if (canalActivation != null) {
            when (canalActivation) {
                "0" -> ActivationChannel.MailPost
                "1" -> ActivationChannel.TextMessage
                "2" -> ActivationChannel.KeyPass
                else -> null
            }
        } else {
            ActivationChannel.NotActivable
        }
    }

    @Throws(NetworkException::class)
    private fun BnppTransferBeneficiary.toCurrency(): Currency {
        val code = devise
        val conversionRate = tauxConversion
        val decimalPlaces = nbDecimale
        // Falls back to EURO when any of the three fields is null, the code is empty or the
        // conversion rate is zero; for example devise USD with a nonzero rate and nbDecimale 2
        // gives Currency(USD, null, 2).
        return if (code == null || conversionRate == null || decimalPlaces == null) {
            Currency.EURO
        } else {
            when {
                code.isEmpty() -> Currency.EURO
                conversionRate.toDouble() == 0.0 -> Currency.EURO
                else -> Currency(code, null, decimalPlaces.toInt())
            }
        }
    }

    private fun toFeeType(typeFrais: String?): FeeType {
        // A null or unlisted code maps to UNKNOWN instead of failing.
        return typeFrais?.let {
            when (it) {
                "S" -> FeeType.SWISS
                "F" -> FeeType.BNPP
                "T" -> FeeType.TOM
                "E" -> FeeType.EEE
                else -> FeeType.UNKNOWN
            }
        } ?: FeeType.UNKNOWN
    }

    private fun toStatus(status: String, flagBenef: String?): BeneficiaryStatus {
        status.nullNotAllowed()
        // The correction check must come first. With flagBenef FALSE and the flag enabled, status
        // 2 gives TO_CORRECT instead of PENDING, while status 3 still gives BLOCKED. Any code
        // outside 1 to 4 throws.
        return when {
            flagBenef == "FALSE" && featureFlipper.isEnabled(FeatureFlag.FLAG_BENEFICIARY) && (status == "1" || status == "2" || status == "4") -> BeneficiaryStatus.TO_CORRECT
            status == "1" -> BeneficiaryStatus.ACTIVATED
            status == "2" -> BeneficiaryStatus.PENDING
            status == "3" -> BeneficiaryStatus.BLOCKED
            status == "4" -> BeneficiaryStatus.TEMPORISED
            else -> throw IllegalArgumentException()
        }
    }

    private fun toTransferType(type: String): TransferType {
        type.nullNotAllowed()
        // valueOf is case-sensitive and throws IllegalArgumentException for anything other than
        // SEPA or INTER.
        return TransferType.valueOf(type)
    }

    @Throws(NetworkException::class)
    fun toBeneficiary(bnppTransferBeneficiary: BnppTransferBeneficiary?): TransferBeneficiary {
        // A null source throws IllegalArgumentException; bic and the address and bank fields are
        // copied unchanged and may stay null.
        return requireNotNull(bnppTransferBeneficiary).run {
            TransferBeneficiary(
                name = nomBeneficiaire.nullNotAllowed(),
                id = idBeneficiaire.nullNotAllowed(),
                iban = ibanNumCompte.nullNotAllowed(),
                bic = bic,
                status = toStatus(statut, flagBenef).nullNotAllowed(),
                type = toTransferType(typeBeneficiaire).nullNotAllowed(),
                feeType = toFeeType(typeFrais),
                currency = toCurrency().nullNotAllowed(),
                beneficiaryAddress = adresseBeneficiaire,
                bankName = nomBanque,
                bankAddress = adresseBanque,
                canalActivation = toActivationChannel(canalActivation).nullNotAllowed()
            )
        }
    }

    private fun <T : Any> T?.nullNotAllowed(): T {
        // Throws IllegalArgumentException when the receiver is null, and otherwise returns it as
        // non-null.
        return requireNotNull(this)
    }

    companion object
}
