/*
 * Contract that InjectorHolder uses to fill a BaseFragment's injected fields.
 */
package fr.lorveto.shared.android

interface FragmentInjector {

    fun inject(fragment: BaseFragment)
}
