/*
 * Sealed set of four singleton choices; a when over them needs no else.
 */
package fr.lorveto.lifeinsurance.domain

sealed interface Choice {

    object ChoiceTwo : Choice

    object ChoiceOne : Choice

    object ChoiceFour : Choice

    object ChoiceThree : Choice

}
