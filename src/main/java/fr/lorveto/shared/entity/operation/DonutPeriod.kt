package fr.lorveto.shared.entity.operation

import org.threeten.bp.LocalDate

/**
 * Période du graphique des dépenses (Donut).
 * @param from Date de début
 * @param to Date de fin
 */
data class DonutPeriod(val from: LocalDate, val to: LocalDate) {
    /**
     * Prints only the two bounds and checks nothing, so from may come after to.
     */
    override fun toString(): String {
        return "DonutPeriod(from=${from}, to=${to})"
    }
}
