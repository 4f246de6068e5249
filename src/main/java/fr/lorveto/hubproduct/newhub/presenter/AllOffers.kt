package fr.lorveto.hubproduct.newhub.presenter

/**
 * The "all our offers" link under the more-offers list: its title, picture and where it leads.
 */
data class AllOffers(
        val title: String?,
        val icon: String?,
        val action: Action?)
