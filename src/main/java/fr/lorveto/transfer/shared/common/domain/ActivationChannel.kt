/*
 * Activation channels, each carrying a fixed string code in value.
 */
package fr.lorveto.transfer.shared.common.domain

enum class ActivationChannel(val value: String) {
    KeyPass("AF"),
    TextMessage("SMS"),
    MailPost("courrier"),
    NotActivable("noActivation")

}
