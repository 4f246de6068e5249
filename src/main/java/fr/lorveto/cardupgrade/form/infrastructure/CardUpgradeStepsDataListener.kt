/*
 * Receives a CardUpgradePdf when step data changes.
 */
package fr.lorveto.cardupgrade.form.infrastructure

import fr.lorveto.cardupgrade.stepsdata.infrastructure.CardUpgradePdf

interface CardUpgradeStepsDataListener {

    fun onStepDataChanged(pdf: CardUpgradePdf)
}
