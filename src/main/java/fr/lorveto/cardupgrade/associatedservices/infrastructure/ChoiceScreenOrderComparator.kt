/*
 * Orders choice-screen PDF entries by ascending sortId. compareValues treats a null value as the
 * smallest.
 */
package fr.lorveto.cardupgrade.associatedservices.infrastructure

import fr.lorveto.cardupgrade.stepsdata.repository.CardUpgradePdf as ChoiceScreenPdf

class ChoiceScreenOrderComparator: Comparator<ChoiceScreenPdf> {
    override fun compare(o1: ChoiceScreenPdf, o2: ChoiceScreenPdf) = compareValues(o1.sortId, o2.sortId)
}
