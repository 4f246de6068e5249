/*
 * Pairs each next-step mode with the string it is serialized as.
 */
package fr.lorveto.hubproduct.nextstep.infrastructure

enum class NextStepMode(val serializedName: String) {
    BASIC("key"),
    APPDETECT("android")
}
