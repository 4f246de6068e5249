/*
 * Reads a flat JSON object of string labels as a string-to-string map.
 */
package fr.lorveto.bellaren.network.model.bnp.checkscandeposit.dynamiclabels

class CheckScanDynamicLabelsResponse : HashMap<String, String>()
