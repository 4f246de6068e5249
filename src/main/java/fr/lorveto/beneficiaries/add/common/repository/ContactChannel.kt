/*
 * Pairs each contact channel with the string code it is sent as.
 */
package fr.lorveto.beneficiaries.add.common.repository

enum class ContactChannel(val value: String) {
    KeyPass("AF"),
    TextMessage("SMS"),
    MailPost("courrier");
}
