/*
 * Only holds a FlagShipView reference and adds no behavior.
 */
package fr.lorveto.personalloan.flagship

class FlagShipViewHolder(val view: FlagShipView)
