package fr.lorveto.android.common.profile

import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Profile view that can also display the KeyPass status for a given endpoint.
 */
interface ProfileStatusView : ProfileView {

	fun showKeyPassStatus(endpoint: ServiceEndpoint)

}
