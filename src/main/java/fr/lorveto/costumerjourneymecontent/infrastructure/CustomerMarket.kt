/*
 * Two customer markets; CUSTOMER_PART is the in-memory repository's default.
 */
package fr.lorveto.costumerjourneymecontent.infrastructure

enum class CustomerMarket {
    CUSTOMER_PART, CUSTOMER_PRO
}
