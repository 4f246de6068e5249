/*
 * Header of a card body; every field, including its Action, is nullable.
 */
package fr.lorveto.hubproduct.card.domain

data class BodyHeader(val image: String?, val title: String?, val mainText: String?,
                      val secondaryText: String?, val supText: String?, val action: Action?)
