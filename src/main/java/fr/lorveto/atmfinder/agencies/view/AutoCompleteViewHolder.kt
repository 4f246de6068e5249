/*
 * Plain holder; the adapter finds child views by id on each bind.
 */
package fr.lorveto.atmfinder.agencies.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class AutoCompleteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
