/*
 * Builds the enterprise list sent for initialisation from the authentication repository's
 * connection items.
 */
package fr.lorveto.mba.webview.bfmbeforewebview.interactor

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.mba.webview.bfmbeforewebview.bfminitialisation.repository.BfmInitialisationEnterprise

class BfmEnterprisesInteractor(
    private val bnpInfosClientRepository: AuthenticationRepository
) {

    /**
     * Keeps items with codeEcoCompte 1 and product id "101" and maps each one to its
     * ownerMoralIdKpi. distinct() then drops repeats, so two matching accounts of one owner give
     * one entry.
     */
    fun getEnterprises(): Array<BfmInitialisationEnterprise> {
        val idBanque = bnpInfosClientRepository.bankId
        // Only bank id 1 yields entries; a null id or any other value returns an empty array.
        return if (idBanque == null || idBanque != 1) {
            arrayOf()
        }
        else bnpInfosClientRepository.connectionItems
            .filter { it.codeEcoCompte == 1 && it.identifiantProduitCompte == CURRENT_ACCOUNT_PRODUCT_ID }
            .map { BfmInitialisationEnterprise(
                    idkpi = it.ownerMoralIdKpi
                )
            }
            .distinct()
            .toTypedArray()
    }

    companion object {
        private const val CURRENT_ACCOUNT_PRODUCT_ID = "101"
    }

}
