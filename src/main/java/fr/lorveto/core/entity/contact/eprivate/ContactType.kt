/*
 * Contact roles: Contact.PrivilegeConnect always sets PRIVILEGE_CONNECT_EXPERT, and Other takes
 * any value.
 */
package fr.lorveto.core.entity.contact.eprivate

enum class ContactType {
    PRIVATE_BANKER_EXPERT,
    FINANCIAL_EXPERT,
    PATRIMONIAL_EXPERT,
    CREDIT_EXPERT,
    ASSISTANT,
    PRIVILEGE_CONNECT_EXPERT,
    UNKNOWN
}
