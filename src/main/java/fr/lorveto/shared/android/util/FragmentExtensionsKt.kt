/*
 * Provides a property delegate that holds a fragment's view binding and clears it when the
 * fragment's view is destroyed. When the fragment is created, the delegate observes
 * viewLifecycleOwnerLiveData forever. It adds a destroy observer to each new view lifecycle, which
 * clears the binding, and it stops observing when the fragment itself is destroyed.
 */
package fr.lorveto.shared.android.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal fun <T> Fragment.fragmentViewBinding(): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T>, LifecycleObserver {

        // Set by assignment, typically in onCreateView, and null whenever no view exists.
        private var binding: T? = null

        init {
            // Clear the binding whenever the fragment's view lifecycle is destroyed
            this@fragmentViewBinding.lifecycle.addObserver(object : DefaultLifecycleObserver {

                // Each non-null owner gets its own observer, so every recreated view clears the
                // binding when it is destroyed.
                private val viewLifecycleOwnerLiveDataObserver = Observer<LifecycleOwner?> { viewOwner ->
                    viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    })
                }

                // observeForever is not bound to any lifecycle, so the observer has to be removed
                // here by hand.
                override fun onDestroy(owner: LifecycleOwner) {
                    this@fragmentViewBinding.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
                }

                override fun onCreate(owner: LifecycleOwner) {
                    this@fragmentViewBinding.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
                }
            })
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            // Throws IllegalStateException when the binding is read before it is assigned or after
            // the view is destroyed.
            return binding ?: error(
                "View binding is null in ${javaClass.name}, you should set it in onCreateView !"
            )
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            binding = value
        }
    }
