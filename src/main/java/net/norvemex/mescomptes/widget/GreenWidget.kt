/*
 * Home screen widget built on CommonWidget. Once a user is loaded, it injects its dependencies
 * through a component scoped to that user's identifier. sendUpdateBroadcast asks every placed
 * instance to refresh.
 */
package net.norvemex.mescomptes.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import fr.lorveto.android.common.authentication.prehome.enrolled.EnrolledDependencyFactory
import fr.lorveto.android.common.widget.CommonWidget
import fr.lorveto.user.repository.UserRepository
import net.norvemex.mescomptes.main.AppComponentHolder

class GreenWidget : CommonWidget() {

    companion object {

        fun sendUpdateBroadcast(context: Context) {
            val intent = Intent(context, GreenWidget::class.java)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            // Collects the ids of every placed instance of this widget. With none placed, the
            // array is empty and the broadcast carries no ids.
            val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, GreenWidget::class.java))
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            context.sendBroadcast(intent)
        }
    }

    override fun onUserLoaded(identifier: String) {
        AccountBlockViewController.builder()
            .appComponent(AppComponentHolder.component)
            .enrolledDependencyFactory(EnrolledDependencyFactory(identifier))
            .build()
            .inject(this)
    }

    override fun getUserRepository(): UserRepository {
        return AppComponentHolder.component.getUserRepository()
    }
}
