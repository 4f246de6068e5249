/*
 * Wraps a LoadSelectedListView in a holder that exposes it through its view property.
 */
package fr.lorveto.beneficiaries.international.information.loadselectedlistvalue

import fr.lorveto.beneficiaries.international.information.loadselectedlistvalue.infrastucture.LoadSelectedListView

class SelectedListValueViewHolder(val view: LoadSelectedListView)
