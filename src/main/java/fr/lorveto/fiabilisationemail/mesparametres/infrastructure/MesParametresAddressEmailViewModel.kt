/*
 * Display-ready snapshot of one email address: localized status text, a color, and the address
 * fields copied from EmailInformation.
 */
package fr.lorveto.fiabilisationemail.mesparametres.infrastructure

data class MesParametresAddressEmailViewModel(val status: String,
                                              val color: Int,
                                              val addressMail: String,
                                              val addressId: String,
                                              val addressKind: String)
