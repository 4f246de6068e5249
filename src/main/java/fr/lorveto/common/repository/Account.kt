package fr.lorveto.common.repository

/**
 * An account the chatbot offers with a quick reply: its holder's name, its label and its number.
 */
data class Account(
    val name: String,
    val accountLabel: String,
    val accountNumber: String
)
