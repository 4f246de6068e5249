/*
 * Implements LivretASouscriptionRepository with fixed in-memory data, so callers of the interface
 * get Success results without any network or cache. Every call builds fresh values, so one
 * caller's result never affects another's.
 */
package fr.lorveto.livreta.common.repository

import fr.lorveto.livreta.common.domain.Account
import fr.lorveto.livreta.common.domain.AccountSubscription
import fr.lorveto.livreta.common.domain.CommercialRelationship
import fr.lorveto.livreta.common.domain.Frequency
import fr.lorveto.livreta.common.domain.LivretAInitialisationValidationSouscription
import fr.lorveto.livreta.common.domain.LivretAObject
import fr.lorveto.livreta.common.domain.LivretASouscriptionAlimentationAutomatique
import fr.lorveto.livreta.common.domain.Person2

class StubSubscriptionRepository : LivretASouscriptionRepository {
    /**
     * Always succeeds with four frequency entries and three debit accounts; these accounts differ
     * from the two returned by loadAutomaticDebitedAccounts.
     */
    override fun loadAlimentationAutomatique(): LivretASouscriptionResponse<LivretASouscriptionAlimentationAutomatique> {
        return LivretASouscriptionResponse.Success(
                LivretASouscriptionAlimentationAutomatique(
                        listOf(
                                Frequency("A", "Annuelle"),
                                Frequency("S", "Semestrielle"),
                                Frequency("T", "Trimestrielle"),
                                Frequency("M", "Mensuelle")
                        ),
                        listOf(
                                Account("25330000000120277", "CCHQ N° ****1137"),
                                Account("25330000000462547", "CCHQ N° ****2547"),
                                Account("25330000000121897", "CCHQ N° ****1897")
                        )
                )
        )
    }

    /**
     * The return type narrows to Success, which the covariant out parameter allows in an override;
     * code holding this class directly needs no failure branch.
     */
    override fun loadAutomaticDebitedAccounts(): LivretASouscriptionResponse.Success<List<Account>> {
        return LivretASouscriptionResponse.Success(
                listOf(
                        Account("id1", "Compte chèque - ****1234"),
                        Account("id2", "Compte chèque - ****5678")
                )
        )
    }

    /**
     * Confirmation carries no data beyond LivretAObject, which is passed directly as the success
     * value.
     */
    override fun loadConfirmation(): LivretASouscriptionResponse.Success<LivretAObject> = LivretASouscriptionResponse.Success(LivretAObject)

    /**
     * Returns one fixed person, commercial relationship and subscription. The subscription has
     * null opening fields and due dates and an empty due-date list, so code reading this result
     * must accept absent values.
     */
    override fun loadInitialisationValidation(): LivretASouscriptionResponse<LivretAInitialisationValidationSouscription> {
        return LivretASouscriptionResponse.Success(
            LivretAInitialisationValidationSouscription(
                person = Person2(
                    customerId = "01140016867800000",
                    civility = "3",
                    lastname = "MARTIN",
                    marriedname = "",
                    firstname = "JULIE",
                    longname = "MLLE JULIE MARTIN",
                    birthDate = "12121984",
                    birthCity = "ROUBAIX",
                    juridicalStatus = "0"
                ),
                commercialRelationship = CommercialRelationship(
                    telematicId = "003261782128",
                    relationshipId = "03102030423940827",
                    addressId = "111800887565",
                    commercialBrand = "002",
                    paperless = true
                ),
                accountSubscription = AccountSubscription(
                    accountRate = "00,50",
                    capAmount = "22950.00",
                    productId = "0",
                    openingMode = null,
                    openingReason = null,
                    taxOption = "0",
                    dueDate = null,
                    dueDateNumber = null,
                    dueDateList = emptyList()

                  )
                )
        )
    }

    /**
     * Nothing is cached in this stub, so there is nothing to remove.
     */
    override fun clear() {}
}
