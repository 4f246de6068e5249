/*
 * Groups the prepare, name-check and confirmation views into one immutable value so they can be
 * passed together.
 */
package fr.lorveto.beneficiaries.modification

import fr.lorveto.beneficiaries.modification.infrastructure.check.NameCheckView
import fr.lorveto.beneficiaries.modification.infrastructure.confirmation.ConfirmationView
import fr.lorveto.beneficiaries.modification.infrastructure.prepare.PrepareView

class ViewBundle(
    val prepareView: PrepareView,
    val checkView: NameCheckView,
    val confirmView: ConfirmationView
)
