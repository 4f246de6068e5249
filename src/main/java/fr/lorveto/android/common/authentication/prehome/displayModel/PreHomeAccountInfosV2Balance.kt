/*
 * Sealed balance value with two cases that differ only in whether a formatted balance date is
 * present. Both carry the balance text and its content description.
 */
package fr.lorveto.android.common.authentication.prehome.displayModel

sealed class PreHomeAccountInfosV2Balance {
    abstract val balance: String
    abstract val balanceContentDescription: String

    data class PreHomeAccountInfosV2BalanceWithoutDate(
        override val balance: String,
        override val balanceContentDescription: String
    ) : PreHomeAccountInfosV2Balance() {
        /**
         * Replaces the generated toString with a label ending in DisplayModel rather than the
         * class name. Generated equals, hashCode and copy are unchanged.
         */
        override fun toString(): String {
            return "PreHomeAccountInfosV2BalanceWithoutDateDisplayModel(balance=$balance, balanceContentDescription=$balanceContentDescription)"
        }
    }
    data class PreHomeAccountInfosV2BalanceWithDate(
        override val balance: String,
        override val balanceContentDescription: String,
        val balanceDate: String
    ) : PreHomeAccountInfosV2Balance() {
        /**
         * Same pattern, with balanceDate added to the output.
         */
        override fun toString(): String {
            return "PreHomeAccountInfosV2BalanceWithDateDisplayModel(balance=$balance, balanceContentDescription=$balanceContentDescription, balanceDate=$balanceDate)"
        }
    }
}
