/*
 * Callbacks for item clicks and labelled tab clicks, each receiving the clicked view.
 */
package net.norvemex.mescomptes.accountlist.displaymodel

import android.view.View

interface AccountItemListener {
    fun onItemClick(model: CelebrusDisplayModel, view: View)
    fun onTabClick(label: String, model: CelebrusDisplayModel, view: View)
}
