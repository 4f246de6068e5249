/*
 * Keeps the SynthesisView passed in at construction and does nothing else.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.synthesis

class SynthesisPresenter(val view: SynthesisView)
