/*
 * Turns contract user data into display rows and passes them to the view, and it also maps network
 * errors to display errors. Rows are built from string resources, so the text and plural wording
 * follow the device locale.
 */
package fr.lorveto.android.common.demat.waitingcontracts.essential

import android.content.res.Resources
import fr.lorveto.android.common.R
import fr.lorveto.android.common.demat.waitingcontracts.essential.ContractInfoItem.DetailedList
import fr.lorveto.android.common.demat.waitingcontracts.essential.ContractInfoItem.Simple
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.waitingcontracts.ContractUserInformation
import fr.lorveto.core.interactors.demat.waitingcontracts.CheckInformationPresenter
import fr.lorveto.shared.network.exception.BnpNetworkException

class WaitingContractsPresenter(
    private val view: WaitingContractsView,
    private val errorPresenter: ErrorProvider,
    private val resources: Resources,
) : CheckInformationPresenter {

    override fun showContractInfo(
        contractUserInformation: ContractUserInformation,
        informations: List<Pair<String, String>>,
    ) {
        // The signatory line is formatted from civility, first name and name, in that order, into
        // the signatory_identity template.
        val content = with(contractUserInformation) {
            resources.getString(R.string.signatory_identity, civility, firstName, name)
        }
        val signatory = Simple(
            title = resources.getString(R.string.signatory_title),
            content = content,
        )
        // A null titular list gives a null block, which filterNotNull drops below. An empty list
        // still gives a block with no entries.
        val titulars = contractUserInformation.titulars?.let { tit ->
            val contents = tit.map {
                DetailedList.ContentWithDetails(
                    content = resources.getString(R.string.titular_identity, it.civility, it.firstName, it.name),
                    details = it.legalNature,
                )
            }
            DetailedList(
                title = resources.getQuantityString(R.plurals.titulars_title, tit.size),
                detailList = contents,
            )
        }

        // The row order is fixed: the signatory first, then the titulars block if it exists, then
        // one simple row per pair with first as the title and second as the content.
        val items = listOf(signatory) + titulars + informations.map { Simple(it.first, it.second) }

        view.showItems(items.filterNotNull())
    }

    /**
     * The exception is turned into a display model by the error provider before it reaches the
     * view.
     */
    override fun showError(e: BnpNetworkException) {
        view.showError(errorPresenter.toError(e))
    }
}
