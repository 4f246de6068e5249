/*
 * Holds a CheckPfmView, exposed as the public view property.
 */
package fr.lorveto.cashback.subscription.checkpfm

import fr.lorveto.cashback.subscription.checkpfm.infrastructure.CheckPfmView

class CheckPfmViewHolder (val view: CheckPfmView)
