/*
 * Lists three checkbook shipping types: registered or followed to an address, or agency provision.
 */
package fr.lorveto.core.entity.checkbooks.history

enum class CheckbookShippingType {
    REGISTERED_TO_ADDRESS,
    AGENCY_PROVISION,
    FOLLOWED_TO_ADDRESS
}
