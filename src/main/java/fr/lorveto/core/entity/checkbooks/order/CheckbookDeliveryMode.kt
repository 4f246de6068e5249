/*
 * Four checkbook delivery modes: agency, registered or followed to client, or other.
 */
package fr.lorveto.core.entity.checkbooks.order

enum class CheckbookDeliveryMode {
    AGENCY, CLIENT_REGISTERED, CLIENT_FOLLOWED, OTHER_MODE
}
