/*
 * Creates a new, empty SelectedPreferenceHolder on each call, never one shared instance.
 */
package fr.lorveto.onetrust.preferencemarketing.detail

class SelectedPreferenceHolderFactory {

    fun createHolder(): SelectedPreferenceHolder = SelectedPreferenceHolder()

}
