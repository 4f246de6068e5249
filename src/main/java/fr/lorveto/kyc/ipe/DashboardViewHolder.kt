/*
 * Holds a dashboard KycAwarenessView, exposed unchanged through its view property.
 */
package fr.lorveto.kyc.ipe

import fr.lorveto.kyc.ipe.infrastructure.KycAwarenessView

class DashboardViewHolder constructor(val view: KycAwarenessView)
