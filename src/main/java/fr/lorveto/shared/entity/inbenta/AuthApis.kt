/*
 * Holds four string values, one each for the chatbot, knowledge, search and ticketing APIs.
 */
package fr.lorveto.shared.entity.inbenta

data class AuthApis(
    val chatbot: String,
    val knowledge: String,
    val search: String,
    val ticketing: String
)
