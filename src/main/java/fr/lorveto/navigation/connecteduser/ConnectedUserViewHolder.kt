/*
 * Wraps a single connected-user view in a publicly readable property.
 */
package fr.lorveto.navigation.connecteduser

import fr.lorveto.navigation.connecteduser.infrastructure.ConnectedUserView

class ConnectedUserViewHolder(val view: ConnectedUserView)
