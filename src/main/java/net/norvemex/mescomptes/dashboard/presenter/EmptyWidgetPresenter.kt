/*
 * Presents any Widget as a new empty display model and ignores the widget's content. The nullable
 * return type is never null here.
 */
package net.norvemex.mescomptes.dashboard.presenter

import javax.inject.Inject
import fr.lorveto.core.entity.widget.Widget
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel

class EmptyWidgetPresenter @Inject constructor() : WidgetPresenter<Widget>(Widget::class.java) {

    public override fun createDisplayModel(widget: Widget): DashboardWidgetDisplayModel? {
        return DashboardWidgetDisplayModel.EmptyWidgetDisplayModel()
    }
}
