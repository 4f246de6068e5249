/*
 * Names the new card and membership; nested inside the shared upgrade display model.
 */
package net.norvemex.mescomptes.accountlist.displaymodel

data class CardUpgradeMainInfo(val newCardName : String, val newMembership : String)
