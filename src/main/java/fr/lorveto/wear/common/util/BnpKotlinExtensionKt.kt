/*
 * Android extensions: a typed Serializable extra lookup that fails fast, and a property delegate
 * holding a fragment's view binding. The delegate hooks the fragment lifecycle: on create it
 * observes viewLifecycleOwnerLiveData, each view owner it receives gets an observer that clears
 * the binding when that view is destroyed, and on fragment destroy the LiveData observer is
 * removed. The binding must be assigned, typically in onCreateView, before any read.
 */
package fr.lorveto.wear.common.util

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Asserts an Intent contains a Serializable extra with the provided [key], if not, it throws an
 * [IllegalStateException]
 */
@Throws(IllegalStateException::class)
inline fun <reified SerializableClass : Serializable> Intent.requireSerializableExtra(key: String): SerializableClass {
    // The safe cast yields null both for a missing key and for a value of another type, so either
    // case throws.
    return getSerializableExtra(key) as? SerializableClass ?: throw IllegalStateException("Intent is missing \"$key\" Serializable key")
}

/**
 * Creates a view binding delegate, cleared when the fragment's view lifecycle is destroyed
 */
fun <T> Fragment.fragmentViewBinding(): ReadWriteProperty<Fragment, T> =
        object : ReadWriteProperty<Fragment, T> {

            private var binding: T? = null

            // Runs when the delegate is created with the fragment's property, before the
            // fragment's onCreate, so the lifecycle observer is in place in time.
            init {
                val viewLifecycleOwnerLiveDataObserver = Observer<LifecycleOwner?> {
                    // A null owner is skipped; clearing is done by the owner's own onDestroy
                    // callback instead.
                    val viewLifecycleOwner = it ?: return@Observer

                    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            setBinding(null)
                        }
                    })
                }

                this@fragmentViewBinding.lifecycle.addObserver(object : DefaultLifecycleObserver {

                    override fun onCreate(owner: LifecycleOwner) {
                        // observeForever is not bound to any lifecycle, so the removal in
                        // onDestroy below is what stops it.
                        this@fragmentViewBinding.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
                    }

                    override fun onDestroy(owner: LifecycleOwner) {
                        this@fragmentViewBinding.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
                    }
                })
            }

            override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
                // Reading before setValue, or after the view has been destroyed, throws.
                return binding ?: throw IllegalStateException("View binding is null in ${this::class.java.name}, you should set it in onCreateView !")
            }

            private fun setBinding(value: T?) {
                binding = value
            }

            override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
                binding = value
            }
        }
