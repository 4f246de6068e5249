/*
 * Holds the LinearLayout rows that ChatBotAdapter creates, adding no state of its own.
 */
package fr.lorveto.common.infrastructure

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class ChatViewHolder(layout: LinearLayout) : RecyclerView.ViewHolder(layout)
