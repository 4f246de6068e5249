/*
 * Holds one CategorisationDataView and exposes it as a read-only property.
 */
package fr.lorveto.profile.categorisationdata

import fr.lorveto.profile.categorisationdata.infrastructure.CategorisationDataView

class CategorisationDataViewHolder(val view: CategorisationDataView)
