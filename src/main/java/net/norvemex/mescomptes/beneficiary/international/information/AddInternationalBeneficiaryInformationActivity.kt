package net.norvemex.mescomptes.beneficiary.international.information

import fr.lorveto.beneficiaries.international.information.common.infrastruture.AddInternationalBeneficiaryInformationFieldTypeDisplayModel
import net.norvemex.mescomptes.beneficiary.international.country.list.AddInternationalBeneficiarySelectAllCountriesActivity

/**
 * Each nested class wraps exactly one call on the activity it holds, so that call can be handed
 * around as a function value or a runnable without a lambda.
 */
internal class AddInternationalBeneficiaryInformationActivity {
    /**
     * The field and its list position are passed through unchanged, so the activity can tell which
     * row the chosen date belongs to.
     */
    private class SaveMandatoryDateFunction(private val activity: AddInternationalBeneficiaryInformationActivity) :
        (AddInternationalBeneficiaryInformationFieldTypeDisplayModel.Calendar, Int) -> Unit {
        override fun invoke(calendarField: AddInternationalBeneficiaryInformationFieldTypeDisplayModel.Calendar, position: Int) {
            activity.saveMandatoryDate(calendarField, position)
        }
    }

    /**
     * Same forwarding as for dates, but for a mandatory choice field and its position.
     */
    private class SaveMandatoryChoiceFunction(private val activity: AddInternationalBeneficiaryInformationActivity) :
        (AddInternationalBeneficiaryInformationFieldTypeDisplayModel.Choice, Int) -> Unit {
        override fun invoke(choice: AddInternationalBeneficiaryInformationFieldTypeDisplayModel.Choice, position: Int) {
            activity.saveMandatoryChoice(choice, position)
        }
    }

    /**
     * Forwards an optional country field with its position; nothing is checked or changed here.
     */
    private class SaveOptionalCountryFunction(private val activity: AddInternationalBeneficiaryInformationActivity) :
        (AddInternationalBeneficiaryInformationFieldTypeDisplayModel.Country, Int) -> Unit {
        override fun invoke(countryField: AddInternationalBeneficiaryInformationFieldTypeDisplayModel.Country, position: Int) {
            activity.saveOptionalCountry(countryField, position)
        }
    }

    /**
     * Kept apart from the mandatory date wrapper so optional and mandatory dates reach different
     * save methods.
     */
    private class SaveOptionalDateFunction(private val activity: AddInternationalBeneficiaryInformationActivity) :
        (AddInternationalBeneficiaryInformationFieldTypeDisplayModel.Calendar, Int) -> Unit {
        override fun invoke(calendarField: AddInternationalBeneficiaryInformationFieldTypeDisplayModel.Calendar, position: Int) {
            activity.saveOptionalDate(calendarField, position)
        }
    }

    /**
     * Only shows the init controller; any ordering against other steps is left to the caller.
     */
    private class DisplayValidationCoroutine(private val activity: AddInternationalBeneficiaryInformationActivity) {
        fun run() {
            activity.initController.show()
        }
    }

    private class DisplayWarningPopUpCoroutine(private val activity: AddInternationalBeneficiaryInformationActivity) {
        fun run() {
            activity.authenticationModeValidationController.show()
        }
    }

    private class InitLaunchersOpenCoroutine(private val activity: AddInternationalBeneficiaryInformationActivity) {
        fun run() {
            activity.controller.start()
        }
    }

    /**
     * The fifth and sixth launcher steps both act on the load controller, one starting it and one
     * showing it.
     */
    private class InitLaunchersFifthCoroutine(private val activity: AddInternationalBeneficiaryInformationActivity) {
        fun run() {
            activity.loadController.start()
        }
    }

    private class InitLaunchersSixthCoroutine(private val activity: AddInternationalBeneficiaryInformationActivity) {
        fun run() {
            activity.loadController.show()
        }
    }

    private class InitListenersCoroutine(private val activity: AddInternationalBeneficiaryInformationActivity) {
        fun run() {
            // A missing form include or field is passed on as the text "null"
            activity.saveController.onNameChanged(name = "${activity.binding.informationFormInclude?.nameEditText?.text}")
        }
    }

    private class SaveMandatoryCountryCoroutine(private val activity: AddInternationalBeneficiaryInformationActivity) {
        fun run() {
            // The intent for the country list screen is built from this activity and started
            // through the registered launcher.
            activity.selectCountryAllLauncher.launch(AddInternationalBeneficiarySelectAllCountriesActivity.launcher(
                activity
            ))
        }
    }

    private class DisplayMailValidationCoroutine(private val activity: AddInternationalBeneficiaryInformationActivity) {
        fun run() {
            activity.controller.showMailValidation()
        }
    }
}
