/*
 * Bundles the drawer's views for one lookup: the layout may be null, while the header, menu list,
 * user name and avatar views are required.
 */
package net.norvemex.mescomptes.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView

class DrawerViewHolder(
        val drawerLayout:DrawerLayout?,
        val drawerHeaderLayout: View,
        val drawerMenuRecyclerView: RecyclerView,
        val userNameTextView: TextView,
        val userAvatarImageView: ImageView
)
