/*
 * Three savings categories, each with its own numeric id and the list of family ids it groups,
 * such as LIFE_INSURANCES covering families 5, 6 and 7.
 */
package fr.lorveto.core.interactors.hubsavings.division

enum class SavingsType(val id: Int, val listOfFamilyIds: List<Int>) {
    AVAILABLE_SAVINGS(0, listOf(2,3)),
    LIFE_INSURANCES(1, listOf(5,6,7)),
    TITLES(2, listOf(4));

    companion object {
        /**
         * Maps an id to its entry, e.g. 1 gives LIFE_INSURANCES; any id other than 0, 1 or 2
         * throws RuntimeException.
         */
        internal fun fromId(id: Int): SavingsType {
            return when (id) {
                AVAILABLE_SAVINGS.id -> AVAILABLE_SAVINGS
                LIFE_INSURANCES.id -> LIFE_INSURANCES
                TITLES.id -> TITLES
                else -> throw RuntimeException("Invalid saving type id")
            }
        }
    }
}
