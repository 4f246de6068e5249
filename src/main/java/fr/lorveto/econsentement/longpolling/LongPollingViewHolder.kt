package fr.lorveto.econsentement.longpolling

import fr.lorveto.econsentement.longpolling.infrastructure.LongPollingView

/**
 * Handles the long polling view.
 *
 * @property view LongPollingView
 */
class LongPollingViewHolder(val view: LongPollingView)
