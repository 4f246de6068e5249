/*
 * A HowTo section with a title, a subtitle and a list of Step entries.
 */
package fr.lorveto.hubproduct.card.domain

data class HowTo(val title: String, val subTitle: String, val steps: List<Step>)
