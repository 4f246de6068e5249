package fr.lorveto.compose.legacyui.utils

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * The view model of type [T] scoped to the current ViewModelStoreOwner, created once by [creator]
 * (a Dagger component's provision method) and kept across recompositions and configuration changes.
 * Declared nowhere: written from its caller (the insurance comparator screen).
 */
@Composable
inline fun <reified T : ViewModel> daggerViewModel(
    key: String? = null,
    crossinline creator: () -> T
): T = viewModel(
    modelClass = T::class.java,
    key = key,
    factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = creator() as VM
    }
)
