package fr.lorveto.bellaren.repository.bnp.checkscandeposit

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Account information.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
internal data class CheckScanDepositAccount internal constructor(

    /** IBAN */
    var iban: String?,

    /** IBAN crypté */
    var ibanCrypte: String,

    /** IBAN chiffré */
    val ibanChiffre: String?,

    /** IBAN anonymisé */
    val ibanAnonymise: String?
)
