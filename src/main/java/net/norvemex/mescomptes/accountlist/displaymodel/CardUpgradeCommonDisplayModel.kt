/*
 * Pairs the main upgrade info with a title; the init and confirmation models embed it.
 */
package net.norvemex.mescomptes.accountlist.displaymodel

data class CardUpgradeCommonDisplayModel(val mainInfo : CardUpgradeMainInfo, val title : String)
