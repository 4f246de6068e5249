/*
 * Turns contract data from the interactor into display rows and passes outcomes on to the view.
 * displayInformations builds an ordered list of InformationItem values from the signatory, the
 * optional titulars, extra title/content pairs and an optional synthesis entry, then hands it to
 * the view in one call. The other methods pass navigation, the synthesis file and loader hiding
 * straight to the view; network errors are first mapped through the ErrorProvider.
 */
package fr.lorveto.econsentement.checkcontractinformation.infrastructure

import android.content.res.Resources
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.entity.waitingcontracts.ContractUserInformation
import fr.lorveto.econsentement.AppStrings
import fr.lorveto.econsentement.EconsentementResources
import fr.lorveto.econsentement.checkcontractinformation.infrastructure.InformationItem.DetailedList
import fr.lorveto.econsentement.checkcontractinformation.infrastructure.InformationItem.Simple
import fr.lorveto.econsentement.checkcontractinformation.infrastructure.InformationItem.Synthesis
import fr.lorveto.shared.network.exception.NetworkException

class CheckContractInformationPresenter(
        private val view: CheckContractInformationView,
        private val resources: Resources,
        private val errorPresenter: ErrorProvider
) {


    fun displayInformations(contractUserInformation: ContractUserInformation, informations: List<Pair<String, String>>, haveSynthesis: Boolean) {

        val userItem = Simple(
                title = resources.getString(AppStrings.signatoryTitle),
                content = resources.getString(
                        AppStrings.signatoryContent,
                        contractUserInformation.civility,
                        contractUserInformation.firstName,
                        contractUserInformation.name
                )
        )

        // Null titulars give a null item, which the filterNotNull below drops; an empty list still
        // gives a DetailedList with no entries.
        val titularItem = contractUserInformation.titulars?.let { title ->
            val details = title.map {
                val mainInfo = resources.getString(
                        AppStrings.titularContent,
                        it.civility,
                        it.firstName,
                        it.name
                )
                DetailedList.ContentWithDetails(content = mainInfo, details = it.legalNature)
            }
            // The title is a quantity string picked by the number of titulars, so two titulars
            // select the plural form for 2.
            DetailedList(
                    title = resources.getQuantityString(
                            EconsentementResources.resourceId, details.size
                    ),
                    detailList = details
            )
        }

        // The order is fixed: signatory, then the titular group, then each pair as a Simple row in
        // input order; for example, two pairs plus titulars give four rows.
        val simpleInformation: MutableList<InformationItem> =
                listOf(userItem, titularItem).plus(informations.map { Simple(it.first, it.second) }).filterNotNull().toMutableList()
        if (haveSynthesis) {
            // The synthesis row is added after filtering, so it always comes last.
            simpleInformation.add(Synthesis(title = resources.getString(AppStrings.informationSynthesis)))
        }

        view.showInformations(simpleInformation)

    }

    fun onBack() {
        view.onDismiss()
    }

    fun handleError(e: NetworkException) {
        view.showError(errorPresenter.toError(e))
    }

    fun showSynthesisFile(synthesis: FileReference) {
        view.showSynthesisFile(synthesis)
    }

    fun showNoSynthesis() {
        view.hideLoader()
    }

}
