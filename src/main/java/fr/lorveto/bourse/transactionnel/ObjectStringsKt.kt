/*
 * Gives a value's toString text, or the supplied default when the value is null.
 */
package fr.lorveto.bourse.transactionnel

fun Any?.toStringOrDefault(default: String): String {
    var returnedString = default
    if (this != null) returnedString = this.toString()

    return returnedString
}
