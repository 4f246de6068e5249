/*
 * Holds a TipsView in a public property and has no behaviour of its own.
 */
package fr.lorveto.tipsection.tips

class TipsViewProvider(val view: TipsView){

}
