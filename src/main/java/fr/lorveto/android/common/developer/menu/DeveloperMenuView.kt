/*
 * Display contract the developer menu presenter drives: show sorted features, or hide the menu.
 */
package fr.lorveto.android.common.developer.menu

interface DeveloperMenuView {

    fun showFeatures(features: List<FeatureViewModel>)
    fun hideMenu()
}
