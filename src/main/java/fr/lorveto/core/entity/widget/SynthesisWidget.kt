package fr.lorveto.core.entity.widget

import fr.lorveto.shared.entity.account.Family
import java.math.BigDecimal

/**
 * A black widget showing the synthesis of the balance of assets and negative balance for each category
 */
data class SynthesisWidget(val assets: Map<Family, BigDecimal>,
                           val credits: Map<Family, BigDecimal>) : Widget
