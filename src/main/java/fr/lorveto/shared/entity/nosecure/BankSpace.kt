/*
 * Enumerates two bank spaces, each paired with a fixed string value.
 */
package fr.lorveto.shared.entity.nosecure

enum class BankSpace(val value: String) {

    MES_COMPTES("0"),
    HELLOBANK("1")


}
