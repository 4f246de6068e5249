/*
 * Builds two injectors: one for the revocation screen from a DonneesViewHolder, and one for the
 * list screen from a repository factory plus a subscription-control holder.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations

import fr.lorveto.aggregation.AggregationRepositoryFactory
import fr.lorveto.aggregation.DonneesViewHolder
import fr.lorveto.agpaylib.subscriptioncontrol.SubscriptionControlViewHolder

interface DonneesEtAutorisationsComponent2 {
    fun createRevocationInjector(revocationDonneesEtAutorisationsModule: DonneesViewHolder): RevocationDonneesEtAutorisationsInjector

    fun createListeInjector(listeDonneesEtAutorisationsModule: AggregationRepositoryFactory, subscriptionControlModule: SubscriptionControlViewHolder): ListeDonneesEtAutorisationsInjector
}
