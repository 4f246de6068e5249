/*
 * Wraps a single PreferenceView, exposed as the read-only property view.
 */
package fr.lorveto.onetrust.preferencemarketing.detail

import fr.lorveto.onetrust.preferencemarketing.detail.insfrastructure.PreferenceView

class DetailViewHolder(val view: PreferenceView)
