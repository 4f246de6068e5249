/*
 * Turns the adapter's zone map into calls on the card ceilings interactor. Each method reads the
 * six zones' checked state through isZoneChecked and passes it on, either as ceilings for a search
 * or as a lock-zone configuration for a card. No method returns data.
 */
package fr.lorveto.android.common.card.foreignpayment

import fr.lorveto.core.entity.card.ceiling.CardCeilingsV1
import fr.lorveto.core.entity.card.ceiling.CardLockZoneConfiguration
import fr.lorveto.core.entity.card.ceiling.CeilingZone
import fr.lorveto.core.interactors.card.CardCeilingsLockInteractor
import fr.lorveto.shared.android.managers.DeviceInfoManager

class ForeignPaymentPresenterImpl(
        val interactor: CardCeilingsLockInteractor,
        val deviceManager: DeviceInfoManager) : ForeignPaymentPresenter {

    override fun loadCeilings(cardNumber: String) {
        // The card type code depends on the device; see cardTypeCode.
        interactor.checkForeignPaymentLock(cardNumber, "02", cardTypeCode)
    }

    override fun applyCeilingSearch(searchWord: String, ceilingViewModels: Map<CeilingZone, CardForeignPaymentViewModel>) {
        // Online and foreign availability are always passed as true, and only the zone flags come
        // from the checked items.
        val cardCeilings = CardCeilingsV1(onlineAvailable = true,
                foreignAvailable = true,
                europeZone = isZoneChecked(ceilingViewModels, CeilingZone.EUROPE),
                africaZone = isZoneChecked(ceilingViewModels, CeilingZone.AFRICA),
                northAmericaZone = isZoneChecked(ceilingViewModels, CeilingZone.NORTH_AMERICA),
                southAmericaZone = isZoneChecked(ceilingViewModels, CeilingZone.SOUTH_AMERICA),
                asiaZone = isZoneChecked(ceilingViewModels, CeilingZone.ASIA),
                oceaniaZone = isZoneChecked(ceilingViewModels, CeilingZone.OCEANIA))
        interactor.displayCardCeilings(searchWord, cardCeilings)
    }

    override fun updateCeilings(cardNumber: String, ceilingViewModels: Map<CeilingZone, CardForeignPaymentViewModel>) {
        val typeCard = cardTypeCode
        val isEurope = isZoneChecked(ceilingViewModels, CeilingZone.EUROPE)
        val isNorthAmerica = isZoneChecked(ceilingViewModels, CeilingZone.NORTH_AMERICA)
        val isSouthAmerica = isZoneChecked(ceilingViewModels, CeilingZone.SOUTH_AMERICA)
        val isAfrica = isZoneChecked(ceilingViewModels, CeilingZone.AFRICA)
        val isAsia = isZoneChecked(ceilingViewModels, CeilingZone.ASIA)
        val isOceania = isZoneChecked(ceilingViewModels, CeilingZone.OCEANIA)

        // The arguments are positional, so this order, with Africa after Europe and before the
        // Americas, must match the constructor rather than the local declarations above.
        val config = CardLockZoneConfiguration(cardNumber, typeCard, isEurope, isAfrica, isNorthAmerica, isSouthAmerica, isAsia, isOceania)

        interactor.updateCardLockZone(config)
    }

    companion object

    /**
     * The value is read again on each access: a phone gives "66" and any other device gives "72".
     */
    val cardTypeCode get() = if (deviceManager.isPhone) "66" else "72"

    /**
     * A zone absent from the map counts as unchecked; a map holding only a checked EUROPE gives
     * false for ASIA.
     */
    fun isZoneChecked(ceilingViewModels: Map<CeilingZone, CardForeignPaymentViewModel>, zone: CeilingZone) = ceilingViewModels[zone]?.isChecked ?: false
}
