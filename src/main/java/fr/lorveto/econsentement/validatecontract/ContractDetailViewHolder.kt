/*
 * Holds a single CertificateDetailView, exposed as the read-only public view property.
 */
package fr.lorveto.econsentement.validatecontract

import fr.lorveto.econsentement.validatecontract.infrastructure.CertificateDetailView

class ContractDetailViewHolder(val view: CertificateDetailView)
