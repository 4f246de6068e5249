/*
 * Turns the fetched user information into the OnePrevSolution request. buildRequest copies the
 * personal fields straight across. It fills the family and professional sections with answer
 * options picked by question type from the shared params list, and maps children to entries with a
 * parentage label and an id. It also reads last year's income amounts for revenue and bonus. The
 * calendar is read only once, at construction, so a builder kept across a year change keeps the
 * old previous year. Every lookup by question type goes through findParamValues, which needs that
 * type to be present in params.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain

import java.util.Calendar
import java.util.UUID
import kotlin.math.roundToInt

class PrevoyanceRequestBuilder(
    calendar: Calendar,
) {
    /**
     * The year before the calendar's current year, as text so it can be compared with each
     * income's year. A calendar set to year Y gives the text of Y - 1.
     */
    private val previousYear: String = (calendar.get(Calendar.YEAR) - 1).toString()

    /**
     * Takes the first income of the previous year with nature code "20" and periodicity "4" and
     * rounds its amount to the nearest Int. For example, 1499.5 gives 1500 and 1499.4 gives 1499.
     * A null information object, null incomes, no match or a null amount all give null.
     */
    fun findCode20Amount(userProfessionalInformation: UserProfessionalInformation?): Int? =
        userProfessionalInformation
            ?.incomes
            ?.find { it.year == previousYear && it.natureCode == "20" && it.periodicity == "4" }
            ?.amount
            ?.toFloat()
            ?.roundToInt()

    /**
     * Same lookup as findCode20Amount but for nature code "1". buildRequest uses its result as
     * annualRevenue.
     */
    fun findCode1Amount(userProfessionalInformation: UserProfessionalInformation?): Int? =
        userProfessionalInformation
            ?.incomes
            ?.find { it.year == previousYear && it.natureCode == "1" && it.periodicity == "4" }
            ?.amount
            ?.toFloat()
            ?.roundToInt()

    /**
     * Builds the request section by section. params must hold all nine question types read below,
     * or findParamValues throws NoSuchElementException.
     */
    fun buildRequest(prevoyanceUserInformation: PrevoyanceUserInformation): OnePrevSolution {
        val personalSituation =
            OnePrevSolution.PersonalSituation(
                firstName = prevoyanceUserInformation.userPersonalInformation.firstName,
                lastName = prevoyanceUserInformation.userPersonalInformation.lastName,
                birthDate = prevoyanceUserInformation.userPersonalInformation.birthDate,
                personalAddress = prevoyanceUserInformation.userPersonalInformation.personalAddress,
                phoneNumber = prevoyanceUserInformation.userPersonalInformation.phoneNumber,
                emailAddress = prevoyanceUserInformation.userPersonalInformation.emailAddress,
            )

        // Option lists here drop entries whose code is "0", while the chosen codes are copied as
        // they are from the personal information.
        val familySituation =
            OnePrevSolution.FamilySituation(
                civilStatusItems =
                    findNonZeroValues(
                        prevoyanceUserInformation.params,
                        PrevoyanceQuestionType.CIVIL_STATUS,
                    ),
                matrimonialRegimeItems =
                    findNonZeroValues(
                        prevoyanceUserInformation.params,
                        PrevoyanceQuestionType.MATRIMONIAL_REGIME,
                    ),
                matrimonialRegimeCode =
                    prevoyanceUserInformation.userPersonalInformation.matrimonialRegime,
                civilStatusCode = prevoyanceUserInformation.userPersonalInformation.civilStatus,
                birthDateSpouse = prevoyanceUserInformation.userPersonalInformation.birthDateSpouse,
                marriedName = prevoyanceUserInformation.userPersonalInformation.marriedName,
                familyChildren =
                    toChildEntries(
                        prevoyanceUserInformation.userPersonalInformation.family?.children,
                        prevoyanceUserInformation.params,
                    ).toMutableList(),
                relativeLinkItems =
                    findNonZeroValues(
                        prevoyanceUserInformation.params,
                        PrevoyanceQuestionType.CHILD_PARENTAGE,
                    ),
            )

        // Unlike the family lists, the professional option lists keep every entry, "0" codes
        // included. A null professional information object leaves every copied field null, and
        // activity label, answer and risk class are set to null here in all cases.
        val professionalSituation =
            OnePrevSolution.ProfessionalSituation(
                professionalSituationItems =
                    findParamValuesOrEmpty(
                        prevoyanceUserInformation.params,
                        PrevoyanceQuestionType.PROFESSIONAL_SITUATION,
                    ),
                privateSectorStatusItems =
                    findParamValuesOrEmpty(
                        prevoyanceUserInformation.params,
                        PrevoyanceQuestionType.PROFESSIONAL_PRIVATE_SECTOR_STATUS,
                    ),
                publicSectorStatusItems =
                    findParamValuesOrEmpty(
                        prevoyanceUserInformation.params,
                        PrevoyanceQuestionType.PROFESSIONAL_PUBLIC_SECTOR_STATUS,
                    ),
                officialFunctionItems =
                    findParamValuesOrEmpty(
                        prevoyanceUserInformation.params,
                        PrevoyanceQuestionType.OFFICIAL,
                    ),
                noOfficialFunctionItems =
                    findParamValuesOrEmpty(
                        prevoyanceUserInformation.params,
                        PrevoyanceQuestionType.NO_OFFICIAL,
                    ),
                contractTypeItems =
                    findParamValuesOrEmpty(
                        prevoyanceUserInformation.params,
                        PrevoyanceQuestionType.CONTRACT_TYPE,
                    ),
                jobStartDate = prevoyanceUserInformation.userProfessionalInformation?.jobStartDate,
                professionalSituationCode =
                    prevoyanceUserInformation.userProfessionalInformation?.professionalSituationCode,
                professionalSituationLabel =
                    prevoyanceUserInformation.userProfessionalInformation?.professionalSituationLabel,
                professionalStatusCode =
                    prevoyanceUserInformation.userProfessionalInformation?.professionalStatusCode,
                professionalStatusLabel =
                    prevoyanceUserInformation.userProfessionalInformation?.professionalStatusLabel,
                collectiveAgreementCode =
                    prevoyanceUserInformation.userProfessionalInformation?.collectiveAgreementCode,
                collectiveAgreementLabel =
                    prevoyanceUserInformation.userProfessionalInformation?.collectiveAgreementLabel,
                mandatoryPlanCode =
                    prevoyanceUserInformation.userProfessionalInformation?.mandatoryPlanCode,
                mandatoryPlanLabel =
                    prevoyanceUserInformation.userProfessionalInformation?.mandatoryPlanLabel,
                professionCode =
                    prevoyanceUserInformation.userProfessionalInformation?.professionCode,
                professionLabel = prevoyanceUserInformation.userProfessionalInformation?.professionLabel,
                typeContractCode =
                    prevoyanceUserInformation.userProfessionalInformation?.typeContractCode,
                typeContractLabel =
                    prevoyanceUserInformation.userProfessionalInformation?.typeContractLabel,
                professionalActivityLabel = null,
                professionalActivityAnswer = null,
                riskClassCode = null,
            )

        // The whole params list is passed on unfiltered, alongside the sections picked from it.
        val params = OnePrevSolution.Params(prevoyanceUserInformation.params)
        // Revenue comes from nature code "1" and bonus from nature code "20", both for the
        // previous year.
        val income =
            OnePrevSolution.Income(
                annualRevenue = findCode1Amount(prevoyanceUserInformation.userProfessionalInformation),
                annualBonus = findCode20Amount(prevoyanceUserInformation.userProfessionalInformation),
            )

        // The fifth argument is passed by position as null between named ones, so it must stay in
        // this slot.
        return OnePrevSolution(
            personalSituation = personalSituation,
            familySituation = familySituation,
            professionalSituation = professionalSituation,
            params = params,
            null,
            income = income,
            certificate = prevoyanceUserInformation.certificat,
            processusInformations = prevoyanceUserInformation.processusInformations,
        )
    }

    /**
     * Returns the options of the first param with the given type. Later params of the same type
     * are ignored, and a missing type throws NoSuchElementException.
     */
    private fun List<Param>.findParamValues(
        paramType: PrevoyanceQuestionType,
    ): List<ValueParam> = first { it.typeParamCode == paramType }.valueParams

    /**
     * Drops options whose code is "0": codes "0", "1" and "2" leave "1" and "2".
     */
    private fun findNonZeroValues(
        allParams: List<Param>,
        paramType: PrevoyanceQuestionType,
    ): List<ValueParam> = allParams.findParamValues(paramType).filter { it.valueCode != "0" }

    /**
     * Gives an empty list only when the params list itself is null. With a non-null list, a
     * missing type still throws from findParamValues.
     */
    private fun findParamValuesOrEmpty(
        allParams: List<Param>?,
        paramType: PrevoyanceQuestionType,
    ): List<ValueParam> = allParams?.findParamValues(paramType) ?: emptyList()

    /**
     * Maps a child's parentage code to its label among the non-zero CHILD_PARENTAGE options, so a
     * null, "0" or unknown code yields null. The options are filtered again for each child.
     */
    private fun findParentageLabel(
        parentageCode: String?,
        allParams: List<Param>,
    ): String? =
        findNonZeroValues(allParams, PrevoyanceQuestionType.CHILD_PARENTAGE)
            .find { it.valueCode == parentageCode }
            ?.valueLabel

    /**
     * A null or empty id is replaced by a random UUID, so such a child gets a different id on
     * every build.
     */
    private fun toChildEntry(
        child: Child,
        allParams: List<Param>,
    ): OnePrevSolution.ChildFamily =
        OnePrevSolution.ChildFamily(
            id = child.id?.takeIf { it.isNotEmpty() } ?: UUID.randomUUID().toString(),
            firstName = child.firstName,
            lastName = child.lastName,
            birthDate = child.birthDate,
            relativeLink = findParentageLabel(child.parentage, allParams),
        )

    /**
     * A null child list gives an empty list, and the children keep their order.
     */
    private fun toChildEntries(
        childFamilyList: List<Child>?,
        allParams: List<Param>,
    ): List<OnePrevSolution.ChildFamily> = childFamilyList?.map { toChildEntry(it, allParams) } ?: emptyList()

    companion object
}
