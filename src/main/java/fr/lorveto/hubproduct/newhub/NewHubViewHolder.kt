/*
 * Holds a single NewHubView, exposed read-only through the view property.
 */
package fr.lorveto.hubproduct.newhub

import fr.lorveto.hubproduct.newhub.view.NewHubView

class NewHubViewHolder(val view: NewHubView)
