/*
 * Login form of a named external bank; the complementary field may be null.
 */
package fr.lorveto.aggregation.entity

data class ExternalBankFields(val loginField: ExternalBankField, val passwordField: ExternalBankField, val complementaryField: ExternalBankField?,
                              val name: String)
