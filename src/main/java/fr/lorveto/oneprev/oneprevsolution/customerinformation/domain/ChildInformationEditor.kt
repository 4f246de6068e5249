package fr.lorveto.oneprev.oneprevsolution.customerinformation.domain

import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation.OnePrevChildDisplayModelMapper
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InitPrevoyanceHolder
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.OnePrevSolution.ChildFamily
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ValueParam
import org.threeten.bp.LocalDate
import java.util.UUID

/**
 * Edits the selected child in the shared in-memory family situation, falling back to a template
 * child when none is stored.
 */
class ChildInformationEditor(
    private val inMemoryRepository: InitPrevoyanceHolder,
    val transformer: OnePrevChildDisplayModelMapper,
) {
    private val emptyChild = ChildFamily()

    /**
     * Each added child is a copy of the template with a fresh random id, so stored children never
     * share an id.
     */
    fun addChild() {
        inMemoryRepository.onePrevSolution.familySituation.familyChildren.add(
            emptyChild.copy(id = UUID.randomUUID().toString())
        )
    }

    /**
     * Age is counted by year, month and day, so a birthday later in the current month is not yet
     * counted as passed.
     */
    fun isAgeUpTo25(birthdayDate: LocalDate?): Boolean {
        // A missing birth date counts as not eligible.
        if (birthdayDate == null) return false

        val today = LocalDate.now()
        var age = today.year - birthdayDate.year

        if (today.monthValue < birthdayDate.monthValue ||
            (today.monthValue == birthdayDate.monthValue && today.dayOfMonth < birthdayDate.dayOfMonth)
        ) {
            age--
        }

        return age <= MAX_AGE_WITHOUT_VALIDATION
    }

    val children: List<ValueParam>
        get() = inMemoryRepository
            .onePrevSolution
            .familySituation
            .relativeLinkItems

    /**
     * All four fields must be non-empty and the child must be 25 or younger. The birth date is
     * read in the form it is stored in (the mapper's small date); an unreadable one fails the age check.
     */
    val isChildComplete: Boolean
        get() =
            selectedChild.firstName.isNullOrEmpty()
                .not() &&
                    selectedChild.lastName.isNullOrEmpty().not() &&
                    selectedChild.relativeLink.isNullOrEmpty().not() &&
                    selectedChild.birthDate.isNullOrEmpty().not() &&
                    isAgeUpTo25(selectedChild.birthDate?.let { transformer.parseDate(it) })


    // A child without id is the template filled in before addChild(); a stored child only needs a new relative link.
    fun isChildValid(selectedRelativeLink: String? = null) =
        when {
            isSelectedChildIdEmpty() -> isChildComplete
            selectedRelativeLink != null -> isRelativeLinkDifferent(selectedRelativeLink)
            else -> false
        }


    fun isSelectedChildIdEmpty() = selectedChild.id.isNullOrEmpty()

    private fun isRelativeLinkDifferent(selectedRelativeLink: String) =
        selectedChild.relativeLink != selectedRelativeLink


    // Falls back to the template child when no stored child is selected.
    val selectedChild: ChildFamily
        get() = inMemoryRepository.onePrevSolution.familySituation.run {
            // Looks the selected child up by equality among stored children; if it is absent, the
            // shared template is returned, so setters then write to the template.
            return familyChildren.firstOrNull { it == selectedChild } ?: emptyChild
        }


    /**
     * Writes to whichever child selectedChild resolves to, possibly the template.
     */
    fun setFirstName(firstName: String) {
        selectedChild.firstName = firstName
    }


    fun setLastName(lastName: String) {
        selectedChild.lastName = lastName
    }


    fun setBirthDate(date: String) {
        selectedChild.birthDate = date
    }

    fun setRelativeLink(relativeLink: String) {
        selectedChild.relativeLink = relativeLink
    }

    companion object {
        private const val MAX_AGE_WITHOUT_VALIDATION = 25
    }
}
