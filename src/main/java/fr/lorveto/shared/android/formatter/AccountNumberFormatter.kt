package fr.lorveto.shared.android.formatter

import android.content.res.Resources
import fr.lorveto.shared.android.StringResources

/**
 * Utility class to format account numbers
 */
class AccountNumberFormatter(private val resources: Resources) {

    /**
     * Returns the account number with a blank space every four chars,
     * inserted into the account number format string.
     * ex : for the [element] "12345678" the grouped value is "1234 5678"
     *
     * @param element account number in one-single string
     */
    fun groupByFour(element: String): String {
        val noWhiteSpaces = element.replace("\\s".toRegex(), "")
        return resources.getString(StringResources.ACCOUNT_NUMBER_FORMAT, noWhiteSpaces.chunked(4).joinToString(" "))
    }

    /**
     * Returns the last eight chars of the account number, grouped by four,
     * with every "X" replaced by "*".
     *
     * @param element account number in one-single string
     */
    fun formatLastEight(element: String): String {
        val last8Figures = element.takeLast(8)
        return maskWithStars(last8Figures)
    }

    fun maskWithStars(element: String): String =
        groupByFour(element).replace("X", "*")

    companion object
}
