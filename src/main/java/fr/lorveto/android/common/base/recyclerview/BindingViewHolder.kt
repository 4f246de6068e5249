package fr.lorveto.android.common.base.recyclerview

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

// View holder whose item view is the root of the given view binding
open class BindingViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
