/*
 * Converts the JSON response objects of the prevoyance initialisation data layer into the domain
 * models used by the rest of the feature. Each public to* method takes one Json* object and builds
 * the matching domain type field by field, mostly copying values unchanged. Nullable inputs
 * usually give a null result. toCodeRetour instead builds an all-null object, and
 * toPersonalInformation needs a non-null input. Two private helpers feed the larger mappers:
 * formatAddress flattens a personal address into one string for toPersonalInformation, and
 * toIncomes maps the income list for toProfessionalInformation. The class has no fields, so
 * results depend only on the arguments, and calls can come in any order.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.data

import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.AgencyAdresse
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.Child
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.Family
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.Income
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.Param
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.PrevoyanceQuestionType
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ProcessusInformationsRequestParam
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ProfessionalAddress
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.CodeRetour
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.UserEligibility
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.UserEligibilityList
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.UserParticularity
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.UserPersonalInformation
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.UserProfessionalInformation
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ValueParam

/**
 * InfoMapper has no constructor parameters and holds no state, so one instance can be shared or a
 * new one created for each mapping.
 */
class InfoMapper {
    /**
     * The companion object declares no members, so every mapping is called on an InfoMapper
     * instance.
     */
    companion object

    // Joins the non-blank address lines, then appends postal code and city; null when all lines are blank
    private fun formatAddress(address: JsonPersonalAddress): String? {
        val postalCode = address.postalCode ?: " "
        // A null city likewise becomes a space, which leaves trailing spaces at the end of the
        // formatted string.
        val addressCity = address.addressCity ?: " "
        // Blank means null, empty or whitespace-only, and such lines are dropped. Kept lines go in
        // the order 1, 2, 3, each joined by one space, with their own surrounding whitespace
        // untouched.
        return when {
            !address.addressLine1.isNullOrBlank() && address.addressLine2.isNullOrBlank() && address.addressLine3.isNullOrBlank() -> address.addressLine1
            address.addressLine1.isNullOrBlank() && !address.addressLine2.isNullOrBlank() && address.addressLine3.isNullOrBlank() -> address.addressLine2
            address.addressLine1.isNullOrBlank() && address.addressLine2.isNullOrBlank() && !address.addressLine3.isNullOrBlank() -> address.addressLine3
            !address.addressLine1.isNullOrBlank() && !address.addressLine2.isNullOrBlank() && address.addressLine3.isNullOrBlank() -> "${address.addressLine1} ${address.addressLine2}"
            !address.addressLine1.isNullOrBlank() && address.addressLine2.isNullOrBlank() && !address.addressLine3.isNullOrBlank() -> "${address.addressLine1} ${address.addressLine3}"
            address.addressLine1.isNullOrBlank() && !address.addressLine2.isNullOrBlank() && !address.addressLine3.isNullOrBlank() -> "${address.addressLine2} ${address.addressLine3}"
            // All three lines are present and joined. If all are blank, the else branch gives null
            // and ?.let skips the suffix, so an address holding only a postal code and city still
            // maps to null.
            !address.addressLine1.isNullOrBlank() && !address.addressLine2.isNullOrBlank() && !address.addressLine3.isNullOrBlank() -> "${address.addressLine1} ${address.addressLine2} ${address.addressLine3}"
            else -> null
        }?.let {
            "$it $postalCode $addressCity"
        }
    }

    /**
     * This always returns an object. A null input gives a CodeRetour whose fields are all
     * null, never a null result.
     */
    fun toCodeRetour(codeRetour: JsonCodeRetour?): CodeRetour = CodeRetour(
        returnCode = codeRetour?.returnCode,
        message = codeRetour?.message,
        informationMessage = codeRetour?.informationMessage
    )

    /**
     * A null input gives null. Otherwise each element of listUserEligibility maps one-to-one, in
     * the same order, to a UserEligibility. The list is read without a null check, so its declared
     * type is non-nullable.
     */
    fun toEligibility(eligibility: JsonEligibility?): UserEligibilityList? = eligibility?.let {
        // The lambda parameter named eligibility shadows the method parameter, so inside the
        // lambda it is a single list element.
        UserEligibilityList(listUserEligibility = it.listUserEligibility.map { eligibility ->
            UserEligibility(
                eligibility = eligibility.eligibility,
            eligibilityMessage = eligibility.eligibilityMessage,
            eligibilityCode = eligibility.eligibilityCode
        ) })
    }

    /**
     * Copies the four income fields unchanged, and only toIncomes calls it.
     */
    private fun toIncome(jsonIncome: JsonIncome) = Income(
        year = jsonIncome.year,
        amount = jsonIncome.amount,
        natureCode = jsonIncome.natureCode,
        periodicity = jsonIncome.periodicity
    )

    /**
     * A null list gives an empty list, never null, so incomes in UserProfessionalInformation is
     * always a list. For example, null gives [] and two JSON incomes give two Income objects in
     * the same order.
     */
    private fun toIncomes(incomeList: List<JsonIncome>?): List<Income> =
        incomeList?.map { toIncome(it) }.orEmpty()

    /**
     * Each object param becomes one Param, and its content params become ValueParam entries in
     * source order. The order field is copied as-is and is not used to sort them.
     */
    fun toParams(params: JsonParamList): List<Param> {
        // The raw typeParamCode passes through PrevoyanceQuestionType.fromValue, and that method
        // decides what an unrecognised code produces.
        return params.objectParams.map { listObject ->
            Param(
                typeParamCode = PrevoyanceQuestionType.fromValue(listObject.typeParamCode),
                typeParamLabel = listObject.typeParamLabel,
                valueParams = listObject.contentParams.map { v ->
                    ValueParam(
                        valueCode = v.valueCode,
                        valueLabel = v.valueLabel,
                        order = v.order
                    )
                }
            )
        }
    }

    /**
     * A null input gives null. Every other field is copied unchanged, and the names match on both
     * sides, including meduoAdresseLine2ia.
     */
    fun toProcessusInformations(jsonProcessusInformations: JsonProcessusInformations?): ProcessusInformationsRequestParam? {
        // agencyAdresse is mapped with ?.let, so an absent agency address leaves that field null
        // while the other process fields are still filled.
        return jsonProcessusInformations?.let {
            ProcessusInformationsRequestParam(
                journeyId = it.journeyId,
                channel = it.channel,
                media = it.media,
                agentId = it.agentId,
                uotmf = it.uotmf,
                uoCustomer = it.uoCustomer,
                agencyAdresse = it.agencyAdresse?.let { address ->
                    AgencyAdresse(
                        uoAdresseCity = address.uoAdresseCity,
                        uoAdresseLine1 = address.uoAdresseLine1,
                        meduoAdresseLine2ia = address.meduoAdresseLine2ia,
                        uoAdresseLine3 = address.uoAdresseLine3,
                        uoAdresseLine4 = address.uoAdresseLine4,
                        uoAdresseLine5 = address.uoAdresseLine5,
                        uoAdressePostalCode = address.uoAdressePostalCode,
                        uoPhoneNumber1 = address.uoPhoneNumber1,
                        uoPhoneNumber2 = address.uoPhoneNumber2
                    )
                }
            )
        }
    }

    /**
     * A null input gives null. Each particularity string goes through String.toBoolean, which
     * gives true only for "true" in any letter case. Any other text, such as "1" or "yes", gives
     * false, and a null flag stays null.
     */
    fun toParticularity(jsonUserParticularity: JsonUserParticularity?): UserParticularity? {
        return jsonUserParticularity?.let { p ->
            UserParticularity(
                particularityDCD = p.particularityDCD?.toBoolean(),
                particularityENR = p.particularityENR?.toBoolean(),
                particularityFOT = p.particularityFOT?.toBoolean(),
                particularityINB = p.particularityINB?.toBoolean(),
                particularityING = p.particularityING?.toBoolean(),
                particularityINJ = p.particularityINJ?.toBoolean(),
                particularityOCI = p.particularityOCI?.toBoolean(),
                particularityRJB = p.particularityRJB?.toBoolean(),
                particularitySAR = p.particularitySAR?.toBoolean(),
                particularitySRA = p.particularitySRA?.toBoolean(),
                particularitySUR = p.particularitySUR?.toBoolean()
            )
        }
    }

    /**
     * The input must be non-null and the result is never null. personalAddress is null when the
     * JSON address is absent, and also when formatAddress finds every address line blank.
     */
    fun toPersonalInformation(jsonUserPersonalInformation: JsonUserPersonalInformation): UserPersonalInformation {
        // family uses plain let rather than ?.let, so a Family is always built. A null JSON family
        // gives Family(nbChild = null, children = null), and a null children list stays null
        // rather than becoming empty, unlike incomes.
        return UserPersonalInformation(
            title = jsonUserPersonalInformation.title,
            birthName = jsonUserPersonalInformation.birthName,
            firstName = jsonUserPersonalInformation.firstName,
            signCode = jsonUserPersonalInformation.signCode,
            marketCode = jsonUserPersonalInformation.marketCode,
            naturePersonCode = jsonUserPersonalInformation.naturePersonCode,
            telematicId = jsonUserPersonalInformation.telematicId,
            ikpi = jsonUserPersonalInformation.ikpi,
            rc = jsonUserPersonalInformation.rc,
            bPrivateBank = jsonUserPersonalInformation.bPrivateBank,
            commercialOfferCode = jsonUserPersonalInformation.commercialOfferCode,
            legalCapacity = jsonUserPersonalInformation.legalCapacity,
            gender = jsonUserPersonalInformation.gender,
            lastName = jsonUserPersonalInformation.lastName,
            marriedName = jsonUserPersonalInformation.marriedName,
            birthCountry = jsonUserPersonalInformation.birthCountry,
            birthCity = jsonUserPersonalInformation.birthCity,
            nationality = jsonUserPersonalInformation.nationality,
            emailAddress = jsonUserPersonalInformation.emailAddress,
            phoneNumber = jsonUserPersonalInformation.phoneNumber,
            indSmoker = jsonUserPersonalInformation.indSmoker,
            indConsent = jsonUserPersonalInformation.indConsent,
            dateConsent = jsonUserPersonalInformation.dateConsent,
            matrimonialRegime = jsonUserPersonalInformation.matrimonialRegime,
            civilStatus = jsonUserPersonalInformation.civilStatus,
            birthDateSpouse = jsonUserPersonalInformation.birthDateSpouse,
            birthDate = jsonUserPersonalInformation.birthDate,
            employeeBnpp = jsonUserPersonalInformation.employeeBnpp,
            personalAddress = jsonUserPersonalInformation.personalAddress?.let { formatAddress(it) },
            family = jsonUserPersonalInformation.family.let { family ->
                Family(
                    nbChild = family?.nbChild,
                    children = family?.children?.map { child ->
                        Child(
                            id = child.id,
                            firstName = child.firstName,
                            lastName = child.lastName,
                            birthDate = child.birthDate,
                            parentage = child.parentage
                        )
                    })
            }
        )
    }

    /**
     * A null input gives null. Otherwise the scalar fields are copied unchanged, the address is
     * always wrapped in an object, and incomes is never null because toIncomes turns null into an
     * empty list.
     */
    fun toProfessionalInformation(jsonUserProfessionalInformation: JsonUserProfessionalInformation?): UserProfessionalInformation? {
        // The lambda parameter reuses the method parameter's name and shadows it, so inside the
        // block it is the non-null value.
        return jsonUserProfessionalInformation?.let { jsonUserProfessionalInformation ->
            UserProfessionalInformation(
                professionalSituationCode = jsonUserProfessionalInformation.professionalSituationCode,
                professionalSituationLabel = jsonUserProfessionalInformation.professionalSituationLabel,
                cape = jsonUserProfessionalInformation.cape,
                jobStartDate = jsonUserProfessionalInformation.jobStartDate,
                mandatoryPlanCode = jsonUserProfessionalInformation.mandatoryPlanCode,
                mandatoryPlanLabel = jsonUserProfessionalInformation.mandatoryPlanLabel,
                professionalStatusCode = jsonUserProfessionalInformation.professionalStatusCode,
                professionalStatusLabel = jsonUserProfessionalInformation.professionalStatusLabel,
                professionCode = jsonUserProfessionalInformation.professionCode,
                professionLabel = jsonUserProfessionalInformation.professionLabel,
                typeContractCode = jsonUserProfessionalInformation.typeContractCode,
                typeContractLabel = jsonUserProfessionalInformation.typeContractLabel,
                collectiveAgreementCode = jsonUserProfessionalInformation.collectiveAgreementCode,
                collectiveAgreementLabel = jsonUserProfessionalInformation.collectiveAgreementLabel,
                businessSectorCode = jsonUserProfessionalInformation.businessSectorCode,
                businessSectorLabel = jsonUserProfessionalInformation.businessSectorLabel,
                employingParty = jsonUserProfessionalInformation.employingParty,
                senBeforeUnemp = jsonUserProfessionalInformation.senBeforeUnemp,
                indTNS = jsonUserProfessionalInformation.indTNS,
                monthClosureTNS = jsonUserProfessionalInformation.monthClosureTNS,
                professionalAddress = jsonUserProfessionalInformation.professionalAddress.let {
                    // professionalAddress is read with plain let, so a ProfessionalAddress is
                    // created even when the JSON address is null, with every field null. Its lines
                    // stay separate fields, unlike the personal address, which formatAddress
                    // flattens into one string.
                    ProfessionalAddress(
                        titleLine1Party = it?.titleLine1Party,
                        titleLine2Party = it?.titleLine2Party,
                        addressLine1Party = it?.addressLine1Party,
                        addressLine2Party = it?.addressLine2Party,
                        addressLine3Party = it?.addressLine3Party,
                        postalCodeParty = it?.postalCodeParty,
                        addressCityParty = it?.addressCityParty,
                        addressCountryParty = it?.addressCountryParty
                    )
                },
                incomes = toIncomes(jsonUserProfessionalInformation.incomes)
            )
        }
    }
}
