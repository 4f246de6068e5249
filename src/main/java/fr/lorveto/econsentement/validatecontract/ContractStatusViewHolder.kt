/*
 * Holds a single OtpView, exposed as the read-only public view property.
 */
package fr.lorveto.econsentement.validatecontract

import fr.lorveto.econsentement.validatecontract.infrastructure.OtpView

class ContractStatusViewHolder(val view: OtpView)
