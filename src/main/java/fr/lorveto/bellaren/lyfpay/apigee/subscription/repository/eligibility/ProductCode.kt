/*
 * Pairs each constant with its serialized code, kept as a string.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility

enum class ProductCode(val serializedCode: String) {
    HB("00002"),
    MC("00001");
}
