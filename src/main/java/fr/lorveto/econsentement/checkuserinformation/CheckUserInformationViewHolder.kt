/*
 * Holds a CheckUserInformationView instance in one read-only property.
 */
package fr.lorveto.econsentement.checkuserinformation

import fr.lorveto.econsentement.checkuserinformation.infrastructure.CheckUserInformationView

class CheckUserInformationViewHolder(val view : CheckUserInformationView)
