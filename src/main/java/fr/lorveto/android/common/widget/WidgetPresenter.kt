/*
 * Loads widget content for a user; CommonWidget.refreshWidget calls loadWidget.
 */
package fr.lorveto.android.common.widget

import fr.lorveto.shared.entity.user.User

interface WidgetPresenter {


    fun loadWidget(currentUser: User)


}
