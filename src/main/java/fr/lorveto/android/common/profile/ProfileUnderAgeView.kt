/*
 * Navigation targets offered to under-age clients from the profile screen.
 */
package fr.lorveto.android.common.profile

interface ProfileUnderAgeView {

	fun navigateToIdentity()

	fun navigateToAccountRights()
}
