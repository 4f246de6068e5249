/*
 * Client categories, each with the key string it maps to.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.personalinformation

enum class ClientType(val key: String) {
    BDDF_CLIENT("BNPP"),
    HB_CLIENT("HB")
}
