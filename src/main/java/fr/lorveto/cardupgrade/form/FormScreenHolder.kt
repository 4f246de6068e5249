/*
 * Holds a CardUpgradeFormView so it can be passed as one value.
 */
package fr.lorveto.cardupgrade.form

import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormView

class FormScreenHolder(val view: CardUpgradeFormView)
