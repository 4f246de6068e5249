/*
 * Bundles the card number, phone, country and stay start and end dates as plain strings; nothing
 * checks that the end follows the begin.
 */
package fr.lorveto.core.entity.soscard

data class CardSOSAntiFraudConfiguration (val numCarteCrypte: String,
                                          val customerPhoneNumber: String,
                                          val country: String,
                                          val dateBeginOfStay: String,
                                          val dateEndOfStay: String)
