/*
 * Immutable display data for one agency; DescriptionPresenter fills agencyName from iuoLabel.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent.step4description

data class AgencyViewModel(
    val agencyCode: String,
    val agencyName: String,
    val ifc: String
)
