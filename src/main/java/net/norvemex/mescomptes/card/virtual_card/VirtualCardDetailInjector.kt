/*
 * Fills the injected fields of a VirtualCardDetailActivity from the graph.
 */
package net.norvemex.mescomptes.card.virtual_card

interface VirtualCardDetailInjector {

    fun inject(activity: VirtualCardDetailActivity)
}
