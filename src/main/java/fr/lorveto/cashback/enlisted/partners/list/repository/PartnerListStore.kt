/*
 * Holds a brand list that must be assigned before it is read.
 */
package fr.lorveto.cashback.enlisted.partners.list.repository

import fr.lorveto.cashback.core.brands.domain.CashbackBrand

class PartnerListStore {
  lateinit var partners: List<CashbackBrand>
}
