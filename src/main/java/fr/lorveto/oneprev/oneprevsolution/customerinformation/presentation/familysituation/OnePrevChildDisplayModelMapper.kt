/*
 * Converts the domain family situation and its children into display models and back, and wraps
 * date parsing and formatting. toFamilySituationDisplayModel looks up labels for the civil status
 * and matrimonial regime codes in their item lists. It keeps the spouse birth date only when that
 * text parses, then sets field visibility and the continue-button rule from the civil status code.
 * Children map field by field in both directions, and a null child becomes a display model whose
 * fields are all null.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation

import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.OnePrevSolution
import fr.lorveto.shared.android.formatter.DateFormatter
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeParseException

class OnePrevChildDisplayModelMapper(
    private val dateFormatter: DateFormatter,
) {
    /**
     * Civil status codes that change which spouse fields show and how the continue button is
     * enabled; any other code hides all spouse fields.
     */
    companion object {
        const val CIVIL_STATUS_MARRIED = "2"
        const val CIVIL_STATUS_WIDOWED = "6"
    }

    /**
     * Returns the label of the first item whose code equals the current code, or null when no item
     * matches.
     */
    fun civilStatusLabel(familySituation: OnePrevSolution.FamilySituation) =
        familySituation.civilStatusItems.find { it.valueCode == familySituation.civilStatusCode }?.valueLabel

    fun matrimonialRegimeLabel(familySituation: OnePrevSolution.FamilySituation) =
        familySituation.matrimonialRegimeItems.find { it.valueCode == familySituation.matrimonialRegimeCode }?.valueLabel

    fun toChildFamily(childDisplayModel: OnePrevChildDisplayModel) =
        with(childDisplayModel) {
            OnePrevSolution.ChildFamily(
                id = id,
                firstName = firstName,
                lastName = lastName,
                birthDate = birthDate,
                relativeLink = relativeLink,
            )
        }

    /**
     * A null list gives an empty list; null entries are kept as all-null display models instead of
     * being dropped, so the output size always equals the input size.
     */
    fun toChildDisplayModels(childFamilyList: List<OnePrevSolution.ChildFamily?>?) =
        childFamilyList?.map { childDisplayModel ->
            toChildDisplayModel(childDisplayModel)
        } ?: emptyList()

    fun toChildDisplayModel(childFamily: OnePrevSolution.ChildFamily?) =
        childFamily?.let {
            OnePrevChildDisplayModel(
                id = childFamily.id,
                firstName = childFamily.firstName,
                lastName = childFamily.lastName,
                birthDate = childFamily.birthDate,
                relativeLink = childFamily.relativeLink
            )
        } ?: OnePrevChildDisplayModel(id = null,
            firstName = null,
            lastName = null,
            birthDate = null,
            relativeLink = null)

    /**
     * Returns null instead of throwing when the text does not parse; exceptions of any other type
     * still propagate to the caller.
     */
    fun parseDate(date: String) =
        try {
            dateFormatter.parseSmallDate(date)
        } catch (exception: DateTimeParseException) {
            null
        }

    fun formatDate(date: LocalDate): String =  dateFormatter.formatSmallDate(date)

    fun toFamilySituationDisplayModel(familySituation: OnePrevSolution.FamilySituation): OnePrevFamilySituationDisplayModel {
        val civilStatusLabel = civilStatusLabel(familySituation)
        val marriedName = familySituation.marriedName
        val matrimonialRegimeLabel = matrimonialRegimeLabel(familySituation)
        // The stored spouse birth date is only displayed when it parses as a date
        val spouseBirthDate = familySituation.birthDateSpouse?.let {
            // The stored string, not the parsed LocalDate, is what goes into the model.
            parseDate(it)?.let {
                familySituation.birthDateSpouse
            }
        }
        val children = toChildDisplayModels(familySituation.familyChildren)
        // Default continue rule: enabled when the civil status code resolves to a non-empty label,
        // so an unknown or missing code keeps continue disabled.
        val defaultDisplayModel = OnePrevFamilySituationDisplayModel(
            civilStatus = civilStatusLabel,
            marriedName = marriedName,
            matrimonialRegime = matrimonialRegimeLabel,
            birthDateSpouse = spouseBirthDate,
            isContinueButtonEnabled = !civilStatusLabel(familySituation).isNullOrEmpty(),
            children = children
        )
        return when (familySituation.civilStatusCode) {
            // Married: every spouse field shows, and continue needs both a non-empty spouse birth
            // date and a non-empty married name, replacing the label rule; the check reads the raw
            // stored birth date, not the parsed one.
            CIVIL_STATUS_MARRIED -> {
                defaultDisplayModel.copy(
                    isMarriedNameVisible = true,
                    isMatrimonialRegimeVisible = true,
                    isContinueButtonEnabled = !familySituation.birthDateSpouse.isNullOrEmpty() && !familySituation.marriedName.isNullOrEmpty(),
                    isBirthDateSpouseVisible = true,
                )
            }
            // Widowed: only the spouse birth date shows, and continue needs only that date to be
            // non-empty, since no married name is asked for.
            CIVIL_STATUS_WIDOWED -> {
                defaultDisplayModel.copy(
                    isMarriedNameVisible = false,
                    isMatrimonialRegimeVisible = false,
                    isContinueButtonEnabled = !familySituation.birthDateSpouse.isNullOrEmpty(),
                    isBirthDateSpouseVisible = true,
                )
            }
            else -> {
                // Any other code, including null: all spouse fields stay hidden and continue keeps
                // the label rule from the default model.
                defaultDisplayModel.copy(
                    isMarriedNameVisible = false,
                    isMatrimonialRegimeVisible = false,
                    isBirthDateSpouseVisible = false,
                )
            }
        }
    }
}
