package fr.lorveto.transfer.configuration.permanent.validation.domain

import fr.lorveto.shared.entity.transfer.BnppCurrency
import fr.lorveto.transfer.shared.common.domain.ActivationChannel

/**
 * Transfer beneficiary
 *
 * @property name the beneficiary name
 * @property id the beneficiary id
 * @property iban the beneficiary IBAN
 * @property bic the beneficiary BIC
 * @property status the status
 * @property type the beneficiary transfer type
 * @property currency the beneficiary currency
 * @property beneficiaryAddress the beneficiary address
 * @property bankName the beneficiary bank name
 * @property bankAddress the beneficiary bank address
 * @property canalActivation the activation method
 */

data class TransferBeneficiary(
        val name: String,
        val id: String,
        val iban: String,
        val bic: String?,
        val status: BeneficiaryStatus,
        val type: TransferType,
        val currency: BnppCurrency,
        val beneficiaryAddress: String?,
        val bankName: String?,
        val bankAddress: String?,
                var canalActivation: ActivationChannel
)
