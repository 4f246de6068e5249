/*
 * Turns a contract-detail network response into the domain AuroreNewDetail and wraps it in
 * ContractDetailResult. fetchContractDetail passes the inherited fetchAndTransform the contract
 * number, a per-contract key and convertResponse as the transform. The private map functions each
 * translate one section of the response into domain objects, mostly field by field and keeping
 * list order. A BnpNetworkException becomes Failure instead of propagating.
 */
package fr.lorveto.aurore.contractdetail.repository.newdetail

import fr.lorveto.aurore.contractdetail.domain.newdetail.AuroreNewDetail
import fr.lorveto.aurore.contractdetail.domain.newdetail.CompensationGuarantee
import fr.lorveto.aurore.contractdetail.domain.newdetail.FranchiseGuarantee
import fr.lorveto.aurore.contractdetail.domain.newdetail.Good
import fr.lorveto.aurore.contractdetail.domain.newdetail.InsuredAddress
import fr.lorveto.aurore.contractdetail.domain.newdetail.InsuredGood
import fr.lorveto.aurore.contractdetail.domain.newdetail.InsuredPerson
import fr.lorveto.aurore.contractdetail.domain.newdetail.Offer
import fr.lorveto.aurore.contractdetail.domain.newdetail.OfferCharacteristic
import fr.lorveto.aurore.contractdetail.domain.newdetail.PersonalGuarantee
import fr.lorveto.aurore.contractdetail.domain.newdetail.Sinistre
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import org.threeten.bp.format.DateTimeParseException

/**
 * dateFormatter is used only by parseDate, for the subscription and effective dates.
 */
class ContractDetailRepository(
    dataSource: DataSource<String, JsonAuroreNewDetailResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val dateFormatter: DateFormatter
) : CachedRepository<String, JsonAuroreNewDetailResponse>(dataSource, cacheManager, exceptionLogger) {

    /**
     * Only BnpNetworkException is caught here; any other exception thrown out of fetchAndTransform
     * reaches the caller.
     */
    fun fetchContractDetail(internalContractNumber: String): ContractDetailResult = try {
        // The key is the endpoint key followed directly by the contract number with no separator,
        // e.g. "K" and "42" give "K42", so it differs for each contract.
        fetchAndTransform(internalContractNumber, ServiceEndpoint.AURORE_NEW_CONTRACT_DETAIL.key + internalContractNumber, this::convertResponse)
    } catch (exception: BnpNetworkException) {
        ContractDetailResult.Failure
    }

    private fun convertResponse(response: JsonAuroreNewDetailResponse): ContractDetailResult.Success {
        return ContractDetailResult.Success(mapDetail(response))
    }

    /**
     * guaranteeContract, its informations, and insuredContract are read directly without null
     * checks, while characteristic feeds both offer and offerCharacteristic.
     */
    private fun mapDetail(detailResponse: JsonAuroreNewDetailResponse): AuroreNewDetail {
        return AuroreNewDetail(
            offer = mapCharacteristic(characteristic = detailResponse.characteristic),
            personalGuarantees = mapPersonalGuarantees(personalGuarantees = detailResponse.guaranteeContract.personalGuaranteed),
            compensationGuarantees = mapCompensations(compensation = detailResponse.guaranteeContract.compensation),
            franchiseGuarantees = mapFranchises(franchises = detailResponse.guaranteeContract.informations.franchises),
            personsInsured = mapInsuredPersons(insuredPersones = detailResponse.insuredContract.insuredPersones),
            goodsInsured = mapInsuredGoods(insuredGoods = detailResponse.insuredContract.insuredGoods),
            offerCharacteristic = mapContractDates(characteristic = detailResponse.characteristic),
            sinistres = mapSinisterContracts(sinisterContracts = detailResponse.sinisterContracts)
        )
    }

    /**
     * Copies each sinister contract into Sinistre by position, so the argument order must match
     * Sinistre's constructor; an empty list gives an empty list.
     */
    private fun mapSinisterContracts(sinisterContracts: List<SinisterContract>) = sinisterContracts.map {
        Sinistre(
            it.numero,
            it.type,
            it.declationDate,
            it.sinisterDate,
            it.statut,
            it.paymentDate,
            it.paymontAmount
        )
    }

    private fun mapInsuredPersons(insuredPersones: List<InsuredPersone>) = insuredPersones.map {
        InsuredPerson(it.civility, it.firstName, it.lastName, it.birthDate)
    }

    /**
     * Only the subscription and effective dates are parsed; the echeance and end dates pass
     * through unchanged.
     */
    private fun mapContractDates(characteristic: Characteristic): OfferCharacteristic {
        return OfferCharacteristic(
                subscriptionDate = parseDate(characteristic.subcriptionDate),
                effectiveDate = parseDate(characteristic.effectiveDate),
                echeanceDate = characteristic.echeanceDate,
                endDate = characteristic.endDate
        )
    }

    // Falls back to the dash-separated format when the short format does not match
    private fun parseDate(dateString: String?) = try {
        // A null input returns null without touching the formatter, so the !! in the fallback only
        // runs for a non-null string that failed the short format.
        if (dateString != null) dateFormatter.parseSmallDate(dateString) else null
    } catch (e: DateTimeParseException) {
        // If the dash-separated format also fails, its exception is not caught here and leaves
        // parseDate.
        dateFormatter.parseDashSeparatedDate(dateString!!)

    }

    /**
     * A null franchise list yields an empty list, whereas the other guarantee mappers take
     * non-null lists.
     */
    private fun mapFranchises(franchises: List<Franchise>?): List<FranchiseGuarantee> {
        return franchises?.map {
            FranchiseGuarantee(it.libelleFranchise, it.montantFranchise)
        } ?: emptyList()
    }
    private fun mapCompensations(compensation: List<Compensation>): List<CompensationGuarantee> {
        return compensation.map {
            CompensationGuarantee(
                it.typeDeGarantie,
                it.formeCompensation,
                it.levelGuaranteeEuro,
                it.amountCapitalSubscribed,
                it.capitalGuaranteeRevalue
            )
        }
    }

    private fun mapPersonalGuarantees(
        personalGuarantees: List<PersonalGuaranteed>
    ): List<PersonalGuarantee> {
        return personalGuarantees.map {
            PersonalGuarantee(
                it.identiteAssure,
                it.typeGuarantee,
                it.quotiteDelAssure,
                it.quotitePerteEmploi
            )
        }
    }
    /**
     * listeOption may be null or hold null entries; both are dropped, e.g. [a, null, b] becomes
     * [a, b] and null becomes an empty list.
     */
    private fun mapCharacteristic(characteristic: Characteristic): Offer {
        return Offer(
            formula = characteristic.formula,
            cotisation = characteristic.amount,
            options = characteristic.listeOption?.filterNotNull() ?: emptyList(),
            numAccountLinked = characteristic.numAccountLinked,
            creditType  = characteristic.creditType,
            ensureAmount  = characteristic.ensureAmount,
            periodicity  = characteristic.periodicity,
            prelevementAccount = characteristic.prelevementAccount
        )
    }

    /**
     * Inside the goods and adresses lambdas, it shadows the outer entry. After those lambdas
     * close, immatriculation and qualityInsured read the outer InsuredGoods again.
     */
    private fun mapInsuredGoods(insuredGoods: List<InsuredGoods>): List<InsuredGood> {
        return insuredGoods.map {
            InsuredGood(
                goods = it.goods.map {
                    Good(
                        usage = it.usage,
                        type = it.type,
                        marque = it.marque,
                        modele = it.modele
                    )
                },
                address = it.adresses.map {
                    InsuredAddress(
                        addressLine1 = it.addressLine1,
                        addressLine2 = it.addressLine2,
                        addressLine3 = it.addressLine3,
                        postalCode = it.postalCode,
                        addressCity = it.addressCity,
                        addressCountry = it.addressCountry
                    )
                },
                immatriculation = it.immatriculation,
                qualityInsured = it.qualityInsured
            )
        }
    }
}
