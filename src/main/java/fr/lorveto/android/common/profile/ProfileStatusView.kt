package fr.lorveto.android.common.profile

import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Profile view that can also open the profile page of a given endpoint.
 */
interface ProfileStatusView : ProfileView {

	fun openProfilePage(endpoint: ServiceEndpoint)

}
