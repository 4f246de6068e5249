/*
 * View contract driven by the widget presenter: show the widget, a load error, or a versioning
 * error.
 */
package fr.lorveto.android.common.widget

import fr.lorveto.android.common.authentication.prehome.displayModel.InfoUserDisplayModel

interface WidgetView {

    fun showWidget(infoUserDisplayModel: InfoUserDisplayModel)

    fun showLoadError()

    fun onVersioningError()
}
