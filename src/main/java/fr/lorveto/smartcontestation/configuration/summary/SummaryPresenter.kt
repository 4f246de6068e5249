/*
 * Holds a SummaryView reference and declares no behaviour of its own.
 */
package fr.lorveto.smartcontestation.configuration.summary

import fr.lorveto.smartcontestation.configuration.summary.infrastructure.SummaryView

class SummaryPresenter(val view: SummaryView)
