/*
 * Lists the screen operations that DashboardPresenter drives: the progress, content, empty and
 * incomplete-profile states, an unpaged widget list or paged grid, the slideshow and the cashback
 * tile.
 */
package net.norvemex.mescomptes.dashboard

import fr.lorveto.core.entity.dashboard.WidgetConfiguration
import net.norvemex.mescomptes.celebrus.slideshow.SlideshowCallbacks
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardPageDisplayModel
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel.CashbackWidgetDisplayModel
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel.CelebrusDashboardSlideshowDisplayModel
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel.LastLoginDisplayModel

interface DashboardView {

    fun showProgress()

    fun showContent()

    fun showNoWidgets()

    /**
     * Used on layouts that are not large; receives the welcome text and the unpaged widget list.
     */
    fun showWidgets(lastLoginDisplayModel: LastLoginDisplayModel, widgets: MutableList<WidgetConfiguration>)

    fun showIncompleteProfile()

    /**
     * Receives the grid pages; function triggers the cashback statistics refresh and is for the
     * view to invoke.
     */
    fun showWidgetsWithAction(rows: List<DashboardPageDisplayModel>, lastLoginDisplayModel: String,
                              function: () -> Unit)

    fun showSlideshow(celebrusSlideshowDisplayModel: CelebrusDashboardSlideshowDisplayModel,
                      onUrlAction: SlideshowCallbacks)

    fun showCashbackTile(cashbackWidgetDisplayModel: CashbackWidgetDisplayModel)

    fun hideProgress()
}
