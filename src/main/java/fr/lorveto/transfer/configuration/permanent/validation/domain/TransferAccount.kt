package fr.lorveto.transfer.configuration.permanent.validation.domain

import fr.lorveto.shared.entity.account.AccountOwner
import fr.lorveto.shared.entity.account.Indicator
import java.math.BigDecimal

/**
 * Transfer account.
 *
 * @property label the account label
 * @property number the account number
 * @property id the account id
 * @property iban the account IBAN
 * @property balance the balance amount
 * @property futureBalance the future balance amount
 * @property canTargetBeneficiary if the account can target a beneficiary
 * @property holderName the account holder name
 * @property owner the owner
 * @property family the family
 * @property type the type
 * @property indicators the indicators
 * @property isMainAccount flag to know if it's the main account
 * @property isProAccount flag to know if it's a pro account
 * @property isCreditableForPermanentTransfer flag to know if it's creditable for permanent transfer
 */

data class TransferAccount(
    val label: String,
    val number: String,
    val id: String,
    val iban: String,
    val balance: BigDecimal,
    val futureBalance: BigDecimal,
    val canTargetBeneficiary: Boolean,
    val holderName: String,
    val owner: AccountOwner?,
    val family: String?,
    val type: String,
    val indicators: Indicator?,
    val isMainAccount: Boolean,
    val isProAccount: Boolean,
    val isCreditableForPermanentTransfer: Boolean
)
