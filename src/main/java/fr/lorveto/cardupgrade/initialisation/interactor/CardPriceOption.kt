/*
 * Models a priced option of one of three kinds, card, formula or select. Each kind has the same
 * four fields: an optional label, amount and period, plus an Esprit Libre flag. Because the class
 * is sealed, a when over CardPriceOption can cover all three subclasses without an else branch.
 */
package fr.lorveto.cardupgrade.initialisation.interactor

import java.math.BigDecimal

sealed class CardPriceOption {
    /**
     * amount is a BigDecimal, whose equals compares scale, so two options with amounts 10.0 and
     * 10.00 are not equal.
     */
    abstract val productLabel: String?
    abstract val amount: BigDecimal?
    abstract val period: String?
    abstract val isEspritLibre: Boolean
    data class CardOption(
        override val productLabel: String?,
        override val amount: BigDecimal?,
        override val period: String?,
        override val isEspritLibre: Boolean
    ) : CardPriceOption() {
        /**
         * Prints the same fields as the toString a data class would generate.
         */
        override fun toString(): String {
            return "CardOption(productLabel=$productLabel, amount=$amount, period=$period, isEspritLibre=$isEspritLibre)"
        }
    }

    data class FormulaOption(
        override val productLabel: String?,
        override val amount: BigDecimal?,
        override val period: String?,
        override val isEspritLibre: Boolean
    ) : CardPriceOption() {
        override fun toString(): String {
            return "FormulaOption(productLabel=$productLabel, amount=$amount, period=$period, isEspritLibre=$isEspritLibre)"

        }
    }

    data class SelectOption(
        override val productLabel: String?,
        override val amount: BigDecimal?,
        override val period: String?,
        override val isEspritLibre: Boolean
    ) : CardPriceOption() {
        override fun toString(): String {
            return "SelectOption(productLabel=$productLabel, amount=$amount, period=$period, isEspritLibre=$isEspritLibre)"
        }
    }
}
