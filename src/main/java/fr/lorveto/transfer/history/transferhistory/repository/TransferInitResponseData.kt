package fr.lorveto.transfer.history.transferhistory.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.bellaren.network.model.bnp.transfer.init.BnppTransferAccount
import fr.lorveto.shared.android.network.response.BaseData
import fr.lorveto.transfer.shared.common.BnppTransferBeneficiary

/**
 * The "data" block of the transfer history's init response (written from TransferHistoryRepositoryImpl,
 * its only reader): its "infoVirement" carries the dates, the debit/credit accounts, the beneficiaries
 * and the SEPA/international access flags.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
class TransferInitResponseData : BaseData() {
    var infoVirement: InfoVirement? = null

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    class InfoVirement {
        var dateDuJour: String? = null
        var dateMax: String? = null
        var accesSepa: String? = null
        var accesInter: String? = null
        var listeComptesDebiteur: List<BnppTransferAccount>? = null
        var listeComptesCrediteur: List<BnppTransferAccount>? = null
        var listeBeneficiaires: List<BnppTransferBeneficiary>? = null
    }
}
