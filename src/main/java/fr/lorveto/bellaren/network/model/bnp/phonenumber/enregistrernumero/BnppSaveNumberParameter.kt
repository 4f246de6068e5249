/*
 * Marker interface with no members, implemented here by SaveNumberParameter.
 */
package fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero

interface BnppSaveNumberParameter
