/*
 * Drives the prestep screen where the user picks an agency and a complaint route. loadScreen takes
 * the session country code and fetches the branches. It then asks the PRC infos repository for
 * each branch's multiline address and presents success only if at least one branch resolved. The
 * other methods either present a choice based on the session segment or store the user's picks in
 * the in-memory navigation choices repository.
 */
package fr.lorveto.costumerjourneymecontent.prestep.interactor

import fr.lorveto.costumerjourneymecontent.infrastructure.ComplainDestination
import fr.lorveto.costumerjourneymecontent.infrastructure.CustomerMarket
import fr.lorveto.costumerjourneymecontent.infrastructure.InMemoryCjMecontentNavigationChoicesRepository
import fr.lorveto.costumerjourneymecontent.prestep.domain.Agency
import fr.lorveto.costumerjourneymecontent.prestep.domain.AgencyInformation
import fr.lorveto.costumerjourneymecontent.prestep.domain.AgenciesInformation
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.AddressResult
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.BranchesRepository
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.BranchesRepository.BranchesResult
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.PrcInfosRepositoryImpl
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.PrestepViewPresenter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.session.SessionStore

class AgencySelectionInteractor internal constructor(
    private val bnpBranchesRepository: BranchesRepository,
    private val bnpPrcInfosRepository: PrcInfosRepositoryImpl,
    private val sessionRepository: SessionStore,
    private val presenter: PrestepViewPresenter,
    private val inMemoryCjMecontentNavigationChoicesRepository: InMemoryCjMecontentNavigationChoicesRepository,
) {
    /**
     * Returns null both when the branch fetch fails and when no branch gets an address, so the
     * presenter cannot tell these apart. For example, three branches where two PRC lookups fail
     * give a list of one.
     */
    private fun loadAgenciesInformation(iKpi: String): AgenciesInformation? {
        // The value passed in is the session country code supplied by loadScreen.
        return when (val agenciesResult = bnpBranchesRepository.fetchBranches(iKpi)) {
            is BranchesResult.Success -> {
                val agencyList = agenciesResult.agencyList
                val agenciesInformationList = mutableListOf<AgencyInformation>()
                agencyList.forEach { agency ->
                    val agencyInformation = buildBranch(agency)
                    agencyInformation?.let {
                        agenciesInformationList.add(it)
                    }
                }

                return if (agenciesInformationList.isNotEmpty())
                    AgenciesInformation(agenciesInformationList)
                else null
            }
            is BranchesResult.Failure -> {
                null
            }
        }
    }

    /**
     * Makes one synchronous PRC infos fetch per agency; a failed lookup drops only that agency
     * rather than the whole list.
     */
    private fun buildBranch(agency: Agency): AgencyInformation? {

        val prcAddress = when (val addressResult = bnpPrcInfosRepository.fetchPrcInfos(agency.iuo)) {
            is AddressResult.Success -> addressResult.address.multilineContent
            is AddressResult.Failure -> null
        }

        // The name and code come from the branch data, while the address comes from the PRC
        // lookup.
        return prcAddress?.let { branchAddress ->
            AgencyInformation(
                agencyName = agency.iuoLabel,
                multiLineAddress = branchAddress,
                agencyCode = agency.agencyCode
            )
        }
    }

    fun loadScreen() {

        // A null country code skips every fetch and ends in Failure.
        val agenciesInformation = sessionRepository.countryCode?.let {
            loadAgenciesInformation(it)
        }

        when (agenciesInformation) {
            null -> {
                presenter.present(AgenciesResult.Failure)
            }
            else -> {
                presenter.present(AgenciesResult.Success(agenciesInformation))
            }
        }

        // The segment is presented after the result, whatever the outcome was.
        presenter.presentSegment(sessionRepository.segment)
    }

    fun showNavigationChoice() {
        presenter.presentComplaint(
            if (sessionRepository.segment == ProfileType.PRO) {
                NavigationChoice.ProChoice
            } else {
                NavigationChoice.StandardChoice
            }
        )
    }

    /**
     * Only records the choice; nothing is presented here.
     */
    fun selectCustomerMarket(customerMarket: CustomerMarket) {
        inMemoryCjMecontentNavigationChoicesRepository.customerMarket = customerMarket
    }

    /**
     * Sets the complaint destination without touching the stored customer market.
     */
    fun selectPrcMarket() {
        inMemoryCjMecontentNavigationChoicesRepository.complainDestination = ComplainDestination.PRC
    }
}
