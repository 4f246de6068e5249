package fr.lorveto.shared.android.util

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadWriteProperty

/**
 * Holds a fragment's view binding: set in onCreateView, dropped when the fragment's view is
 * destroyed, so the views are not kept past their lifetime.
 */
fun <T : ViewBinding> Fragment.viewBinding(): ReadWriteProperty<Fragment, T> = fragmentViewBinding()
