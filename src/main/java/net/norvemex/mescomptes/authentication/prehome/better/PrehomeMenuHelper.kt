/*
 * Exposes checkMenuItem, a JVM-static method that receives a menu item and a context.
 */
package net.norvemex.mescomptes.authentication.prehome.better

import android.content.Context
import android.view.MenuItem

object PrehomeMenuHelper {

    @JvmStatic
    fun checkMenuItem(item: MenuItem, context: Context) {
    }
}
