/*
 * Drives a borrower profile form. It loads the option lists and, when it can, a detailed loan and
 * the saved project details, then turns the stored codes into option objects that it keeps in the
 * shared LoanState and hands to the ProfilePresenter. Control starts at onProjectIdSelected; the
 * select and update methods depend on the inMemory.parameters and inMemory.userInfo that loading
 * fills in. Each of those methods writes one userInfo field and then calls refreshSubmitState.
 * submit reads the same userInfo, sends a BorrowerProfile, and routes the SaveResult to the
 * presenter.
 */
package fr.lorveto.personalloan.nonpoka.profile.interactor

import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.nonpoka.profile.data.repository.PersonalLoanDataRepository
import fr.lorveto.personalloan.nonpoka.profile.data.repository.ProjectDetails
import fr.lorveto.personalloan.nonpoka.profile.data.repository.ProjectLoadResult
import fr.lorveto.personalloan.nonpoka.profile.domain.PersonalLoanNonPokaUserInfo
import fr.lorveto.personalloan.nonpoka.profile.infrastructure.ProfilePresenter
import fr.lorveto.personalloan.nonpoka.profile.parameters.repository.PersonalLoanNonPokaCodeLabel
import fr.lorveto.personalloan.nonpoka.profile.parameters.repository.PersonalLoanNonPokaContractsCodeLabel
import fr.lorveto.personalloan.nonpoka.profile.parameters.repository.PersonalLoanNonPokaParameters
import fr.lorveto.personalloan.nonpoka.profile.parameters.repository.NonPokaParametersRepository
import fr.lorveto.personalloan.nonpoka.profile.parameters.repository.ParametersResult
import fr.lorveto.personalloan.nonpoka.profile.parameters.repository.PersonalLoanNonPokaProfessionCodeLabel
import fr.lorveto.personalloan.nonpoka.profile.save.repository.NonPokaSaveRepository
import fr.lorveto.personalloan.nonpoka.profile.save.repository.ProfileSection
import fr.lorveto.personalloan.nonpoka.profile.save.repository.SaveResult
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.datasource.gedeo.DetailedPersonalLoanResult
import fr.lorveto.shared.android.network.datasource.gedeo.GedeoDetailedPersonalLoanRepository
import fr.lorveto.shared.exhaustive
import org.threeten.bp.LocalDate

/**
 * All state lives in inMemory, not in this class, so any other holder of the same LoanState sees
 * every change made here.
 */
class ProfileInteractor(
    private val dataRepository: PersonalLoanDataRepository,
    private val parametersRepository: NonPokaParametersRepository,
    private val saveRepository: NonPokaSaveRepository,
    private val detailedPersonalLoanRepository: GedeoDetailedPersonalLoanRepository,
    private val inMemory: LoanState,
    private val presenter: ProfilePresenter,
    private val dateFormatter: DateFormatter
) {

    companion object

    fun onProjectIdSelected(projectId: String?) {
        // Parameters are fetched first because every later step resolves codes against them; if
        // they are unavailable, the presenter skips straight to the next step and no project is
        // loaded.
        when (val result = parametersRepository.loadParameters()) {
            is ParametersResult.Success -> {
                // The project id is passed on as the insuranceName argument; a null id skips the
                // detailed-loan fetch but still tries to load the profile.
                loadProject(result.parameters, projectId)
            }
            is ParametersResult.Unavailable -> {
                presenter.showNextStep()
            }
        }.exhaustive
    }

    // region user profile form
    private fun loadProject(nonPokaParameters: PersonalLoanNonPokaParameters, insuranceName: String?) {
        if (insuranceName != null) {
            // The loan fields are copied into inMemory only on Success, before loadProfile runs,
            // because loadProfile reads inMemory.insuranceName.
            when (val result = detailedPersonalLoanRepository.fetchDetailedPersonalLoan(insuranceName)) {
                is DetailedPersonalLoanResult.Success -> {
                    inMemory.run {
                        this.insuranceName = insuranceName
                        projectDuration = result.detailedPersonalLoan.dureeProjet
                        projectAmount = result.detailedPersonalLoan.montantProjet
                        currentPersonalLoanName = result.detailedPersonalLoan.libObjetPret
                        // The name and the type both take libObjetPret.
                        currentPersonalLoanType = result.detailedPersonalLoan.libObjetPret
                        loadProfile(nonPokaParameters)
                    }
                }
                // While the result is Loading, the profile is not loaded and the presenter moves
                // to the next step.
                DetailedPersonalLoanResult.Loading -> {
                    presenter.showNextStep()
                }
            }
        } else {
            // With no id, loadProfile uses whatever insuranceName inMemory already holds; if that
            // is null, it ends in showNextStep.
            loadProfile(nonPokaParameters)
        }
    }

    private fun loadProfile(nonPokaParameters: PersonalLoanNonPokaParameters) {
        inMemory.insuranceName.also { insuranceName ->
            if (insuranceName != null) {
                // Project details are keyed by the insuranceName in inMemory, which is not
                // necessarily the id given to onProjectIdSelected.
                when (val result = dataRepository.loadProjectDetails(insuranceName)) {
                    is ProjectLoadResult.Success -> {
                        val projectDetails = result.projectDetails
                        inMemory.borrowersQualityCode = projectDetails.borrowersQualityCode
                        inMemory.relationCode = projectDetails.relationCode
                        // Stored here because selectNationality, selectEmployerSector and
                        // selectProfession later look up options in inMemory.parameters, not in
                        // the argument.
                        inMemory.parameters = nonPokaParameters

                        updateChargeValues(projectDetails)
                        updateIncomeValues(projectDetails)

                        // storeProfile replaces inMemory.userInfo, so it must come before
                        // refreshSubmitState and the presenter calls, which all read the new
                        // userInfo.
                        storeProfile(nonPokaParameters, projectDetails)

                        refreshSubmitState()

                        presenter.showUserFields(nonPokaParameters, inMemory.userInfo)
                        presenter.showContractParameters(nonPokaParameters, inMemory.userInfo)
                        presenter.showUserInfo(inMemory.userInfo)
                    }
                    is ProjectLoadResult.Unavailable -> {
                        presenter.showNextStep()
                    }
                }.exhaustive
            } else {
                presenter.showNextStep()
            }
        }
    }

    private fun updateIncomeValues(projectDetails: ProjectDetails) {
        // The clear is needed: add(index, value) inserts and shifts, so without it old amounts
        // would stay and the four new ones would sit at the front of a longer list.
        inMemory.incomesFields.clear()
        inMemory.incomesFields.add(0, projectDetails.optionAmount1)
        inMemory.incomesFields.add(1, projectDetails.optionAmount2)
        inMemory.incomesFields.add(2, projectDetails.optionAmount3)
        inMemory.incomesFields.add(3, projectDetails.optionAmount4)
    }

    private fun updateChargeValues(projectDetails: ProjectDetails) {
        // Charges use the history amounts, and incomes use the option amounts, in slots 0 to 3.
        inMemory.chargesFields.clear()
        inMemory.chargesFields.add(0, projectDetails.historyAmount1)
        inMemory.chargesFields.add(1, projectDetails.historyAmount2)
        inMemory.chargesFields.add(2, projectDetails.historyAmount3)
        inMemory.chargesFields.add(3, projectDetails.historyAmount4)
    }

    private fun findCodeLabel(codeLabelList: List<PersonalLoanNonPokaCodeLabel>, selectedCode: String?): PersonalLoanNonPokaCodeLabel? {
        // A null code returns null without scanning; for duplicate codes, the first entry in list
        // order is returned.
        return if (selectedCode == null) {
            null
        } else {
            codeLabelList.firstOrNull { codeLabel ->
                codeLabel.code == selectedCode
            }
        }
    }

    /**
     * Matches on the nested codeLabel.code of each contract option and returns the first match, or
     * null when none matches.
     */
    private fun findParameterOption(codeLabelList: List<PersonalLoanNonPokaContractsCodeLabel>, selectedCode: String?): PersonalLoanNonPokaContractsCodeLabel? {
        return if (selectedCode == null) {
            null
        } else {
            codeLabelList.firstOrNull { codeLabel ->
                codeLabel.codeLabel.code == selectedCode
            }
        }
    }

    /**
     * Same lookup as findParameterOption, but over the profession options.
     */
    private fun findProfessionLabel(professionCodeLabelList: List<PersonalLoanNonPokaProfessionCodeLabel>, selectedCode: String?): PersonalLoanNonPokaProfessionCodeLabel? {
        return if (selectedCode == null) {
            null
        } else {
            professionCodeLabelList.firstOrNull { codeLabel ->
                codeLabel.codeLabel.code == selectedCode
            }
        }
    }

    // Dates required by the selected contract must be set
    fun isOptionalPartValid(): Boolean =
        inMemory.userInfo
            .run {
                // A date is added only when the chosen contract flags it as needed, so with no
                // contract the list is empty and all returns true. For example, companyEntryDate
                // true, endDateWorkContract false and contractStartDate null give [null], which is
                // false.
                mutableListOf<LocalDate?>()
                    .apply {
                        val contract = contractCode
                        add(this, contract != null && contract.companyEntryDate, contractStartDate)
                        add(this, contract != null && contract.endDateWorkContract, contractEndDate)
                    }
                    .all { date -> date != null }
            }

    /**
     * childrenCount is a String, so the empty string that storeProfile stores for a missing count
     * counts as unfilled, just like a null code.
     */
    fun isHeaderFilled(): Boolean {
        return listOf(
            inMemory.userInfo.familySituationCode?.code,
            inMemory.userInfo.childrenCount,
            inMemory.userInfo.residenceCode?.code
        ).all { data -> data.isNullOrEmpty().not() }
    }

    fun isAddressFilled(): Boolean {
        // A missing cspCode or contractCode gives null through the safe calls, which fails the
        // check.
        return mutableListOf(
            inMemory.userInfo.activityCode?.code,
            inMemory.userInfo.cspCode?.codeLabel?.code,
            inMemory.userInfo.contractCode?.codeLabel?.code
        ).apply {
            // The employer name is required only when the chosen contract's employerName flag is
            // true; an empty name then fails the check.
            inMemory.userInfo.contractCode?.let { code ->
                if (code.employerName)
                    add(inMemory.userInfo.employerName)
            }
        }.all { data -> data.isNullOrEmpty().not() }
    }

    /**
     * When all three checks pass, the loader is hidden; when any one fails, it is shown.
     */
    fun refreshSubmitState() =
        if (isHeaderFilled() && isAddressFilled() && isOptionalPartValid()) {
            presenter.hideLoader()
        } else {
            presenter.showLoader()
        }

    fun selectCivility(selectedCode: PersonalLoanNonPokaCodeLabel) {
        // The selected option is stored as residenceCode.
        inMemory.userInfo.residenceCode = selectedCode
        refreshSubmitState()
    }

    fun selectNationality(selectedCode: PersonalLoanNonPokaCodeLabel) {
        // The comparison uses equals; if activityCode changes, cspCode is cleared, so the
        // profession must be picked again before isAddressFilled passes.
        if (inMemory.userInfo.activityCode != selectedCode) {
            inMemory.userInfo.cspCode = null
        }
        inMemory.userInfo.activityCode = selectedCode
        refreshSubmitState()
        // The contract parameters are shown again because activityCode, and possibly cspCode,
        // changed.
        presenter.showContractParameters(inMemory.parameters, inMemory.userInfo)
    }

    /**
     * This writes contractEndDate, which isOptionalPartValid checks when the contract's
     * endDateWorkContract flag is set; LocalDate.of throws for an invalid day such as day 31 with
     * month 3.
     */
    fun setFirstDate(year: Int, month: Int, day: Int) {
        // add 1 to month because calendar starts month to 0
        inMemory.userInfo.contractEndDate = LocalDate.of(year, month + 1, day)
        refreshSubmitState()
        presenter.showUserInfo(inMemory.userInfo)
    }

    /**
     * This writes contractStartDate, which is tied to the companyEntryDate flag of the contract.
     */
    fun setSecondDate(year: Int, month: Int, day: Int) {
        // add 1 to month because calendar starts month to 0
        inMemory.userInfo.contractStartDate = LocalDate.of(year, month + 1, day)
        refreshSubmitState()
        presenter.showUserInfo(inMemory.userInfo)
    }

    fun selectEmployerSector(selectedCode: PersonalLoanNonPokaCodeLabel) {
        // The matching contract option is found by code in the stored parameters; with no match,
        // contractCode becomes null and isAddressFilled fails.
        inMemory.userInfo.contractCode = inMemory.parameters.contracts.codeLabelList.firstOrNull { it.codeLabel.code == selectedCode.code }
        refreshSubmitState()
        presenter.showUserInfo(inMemory.userInfo)
    }

    fun updateEmployerName(employerName: String) {
        // Any string is accepted; only emptiness matters to isAddressFilled.
        inMemory.userInfo.employerName = employerName
        refreshSubmitState()
    }

    fun selectHousing(selectedCode: PersonalLoanNonPokaCodeLabel) {
        // The selected option is stored as familySituationCode, one of the three header fields.
        inMemory.userInfo.familySituationCode = selectedCode
        refreshSubmitState()
    }

    fun updateChildrenCount(numberOfChildren: String) {
        // The value is kept as text; submit later calls toInt on it, so a non-numeric value throws
        // there.
        inMemory.userInfo.childrenCount = numberOfChildren
        refreshSubmitState()
    }

    fun selectProfession(selectedCode: PersonalLoanNonPokaCodeLabel) {
        // With no matching profession option, cspCode becomes null.
        inMemory.userInfo.cspCode = inMemory.parameters.professions.codeLabelList.firstOrNull { it.codeLabel.code == selectedCode.code }
        refreshSubmitState()
        presenter.showContractParameters(inMemory.parameters, inMemory.userInfo)
    }
    // endregion

    // region save
    fun submit() {
        // With no insuranceName, nothing is saved and the presenter goes to the previous step.
        // Otherwise every required field is read with !!, so a null one throws
        // NullPointerException. employerName and the two dates are sent only when the contract's
        // flags allow them, and dates are formatted with dashes. A Loading result also leads back
        // to the previous step.
        inMemory.insuranceName?.let { insuranceName ->
            when (val result = saveRepository.save(
                ProfileSection.BorrowerProfile(
                    projectId = insuranceName,
                    borrowersQualityCode = inMemory.borrowersQualityCode,
                    relationCode = inMemory.relationCode,
                    familySituationCode = inMemory.userInfo.familySituationCode!!.code,
                    numberOfDependentChildren = inMemory.userInfo.childrenCount!!.toInt(),
                    principalResidenceCode = inMemory.userInfo.residenceCode!!.code,
                    activitySectorCode = inMemory.userInfo.activityCode!!.code,
                    cspCode = inMemory.userInfo.cspCode!!.codeLabel.code,
                    workContractNaturecode = inMemory.userInfo.contractCode!!.codeLabel.code,
                    employerName = inMemory
                        .userInfo
                        .employerName
                        ?.takeIf { inMemory.userInfo.contractCode!!.employerName },
                    companyEntryDate = inMemory
                        .userInfo
                        .contractStartDate
                        ?.takeIf { inMemory.userInfo.contractCode!!.companyEntryDate }
                        ?.let { dateFormatter.formatDashSeparatedDate(it) },
                    endDateWorkContract = inMemory
                        .userInfo
                        .contractEndDate
                        ?.takeIf { inMemory.userInfo.contractCode!!.endDateWorkContract }
                        ?.let { dateFormatter.formatDashSeparatedDate(it) }
                )
            )) {
                is SaveResult.Success -> presenter.showDone()
                is SaveResult.FailureWithMessage -> presenter.showError(result.message)
                is SaveResult.Loading -> presenter.showPreviousStep()
            }
        } ?: presenter.showPreviousStep()
    }

    /**
     * Every lookup may give null when the stored code is missing or not found in the option list.
     */
    private fun storeProfile(nonPokaParameters: PersonalLoanNonPokaParameters, projectDetails: ProjectDetails) {
        // Resolve each stored code to its code label from the parameters
        val familySituation = findCodeLabel(
            nonPokaParameters.familySituations.codeLabelList,
            projectDetails.familySituationCode
        )

        // A count of 2 becomes "2", and a null count becomes "", which keeps isHeaderFilled false.
        val childrenCount = projectDetails.childrenCount?.toString().orEmpty()

        val residence = findCodeLabel(
            nonPokaParameters.accommodations.codeLabelList,
            projectDetails.residenceCode
        )
        val activity = findCodeLabel(
            nonPokaParameters.activities.codeLabelList,
            projectDetails.activityCode
        )
        val profession = findProfessionLabel(
                        nonPokaParameters.professions.codeLabelList,
                        projectDetails.professionCode
        )
        val contract = findParameterOption(nonPokaParameters.contracts.codeLabelList,
                                           projectDetails.contractCode)

        // The whole userInfo is replaced, so earlier edits to it are lost; the text and date
        // fields are copied from projectDetails as they are.
        inMemory.userInfo = PersonalLoanNonPokaUserInfo(
            familySituationCode = familySituation,
            childrenCount = childrenCount,
            residenceCode = residence,
            activityCode = activity,
            cspCode = profession,
            contractCode = contract,
            employerName = projectDetails.employerName,
            contractStartDate = projectDetails.contractStartDate,
            contractEndDate = projectDetails.contractEndDate
        )
    }
    // endregion
}
