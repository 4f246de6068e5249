/*
 * Declares a single hook that binds ProfileAndParametersFragment to this injector.
 */
package net.norvemex.mescomptes.profile.info

interface ProfileInfoInjector {

    fun bindFragment(fragment: ProfileAndParametersFragment)
}
