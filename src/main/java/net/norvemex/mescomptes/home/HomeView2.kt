/*
 * Display contract that DashboardPresenter draws through: a possibly null profile, the whole
 * drawer item list, and the one selected item.
 */
package net.norvemex.mescomptes.home

import fr.lorveto.android.common.profile.displaymodel.UserDisplayModel
import net.norvemex.mescomptes.home.displaymodel.CommonDrawerMenuItemDisplayModel

interface HomeView2 {
    fun showProfile(profile: UserDisplayModel?)
    fun showMenuItemSelected(item: CommonDrawerMenuItemDisplayModel)
    fun showMenuItems(items: List<CommonDrawerMenuItemDisplayModel>)
}
