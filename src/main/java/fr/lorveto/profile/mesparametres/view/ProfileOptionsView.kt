/*
 * Receives the choice made in the profile options dialog, one callback per option; cancelling has
 * no callback.
 */
package fr.lorveto.profile.mesparametres.view

internal interface ProfileOptionsView {

    fun onFirstOptionSelected()

    fun onSecondOptionSelected()

    fun onThirdOptionSelected()

}
