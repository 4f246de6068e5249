package net.norvemex.mescomptes.home

/**
 * Actions the drawer triggers on its presenter.
 */
interface DrawerActions {

    /**
     * Load profile
     */
    fun showProfile()

    /**
     * Open Profile and Parameters
     */
    fun openProfileAndParameters()

    /**
     * Load menu items depending on the user segment
     */
    fun loadMenuItems()
}
