/*
 * Wraps a single PartnersListView, exposed read-only as view.
 */
package fr.lorveto.cashback.enlisted.partners

import fr.lorveto.cashback.enlisted.partners.list.infrastructure.PartnersListView

class PartnersViewHolder(val view: PartnersListView)
