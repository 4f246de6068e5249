package fr.lorveto.shared.entity.account

/**
 * Représente les indicateurs qui peuvent changer d'état de compte à compte pour un titulaire donné.
 *
 * @property minor Si c'est un mineur ou pas
 * @property collective Si c'est un compte collectif ou pas
 */
data class OwnerIndicator(val minor: Boolean,
                          val collective: Boolean)
