package fr.lorveto.demat.subscription.generalusageconditions

import fr.lorveto.demat.initialization.domain.Account
import fr.lorveto.demat.initialization.domain.AccountType
import fr.lorveto.demat.initialization.domain.FamilyAccounts
import fr.lorveto.demat.initialization.domain.FamilyType
import fr.lorveto.demat.initialization.domain.UserAccounts
import fr.lorveto.demat.initialization.domain.JsonFamille
import fr.lorveto.demat.initialization.domain.JsonPersonne

/**
 * Each family code is matched as an exact string; the 1… and 2… variants of a code map to the same
 * type, and code 4 has only one variant. Any other code becomes UndefinedFamily.
 */
fun JsonFamille.toFamille(): FamilyAccounts {
    val familyType: FamilyType = when (codeFamille) {
        "10000000000000001", "20000000000000001" -> FamilyType.BankFamily(codeFamille)
        "10000000000000002", "20000000000000002" -> FamilyType.SecuritiesFamily(codeFamille)
        "10000000000000003", "20000000000000003" -> FamilyType.RopSecuritiesFamily(codeFamille)
        "10000000000000004" -> FamilyType.LifeInsuranceFamily(codeFamille)
        else -> FamilyType.UndefinedFamily(codeFamille)
    }

    // The account label picks the type by exact, case-sensitive match; unknown labels keep their
    // raw value in UndefinedType.
    val accounts = comptes.map { compte ->
        val accountType: AccountType = when (compte.libelle) {
            "CCHQ" -> AccountType.CheckAccount(compte.libelle)
            "WEEZBEE" -> AccountType.WeezbeeAccount(compte.libelle)
            "LEP" -> AccountType.PopularSavingsBooklet(compte.libelle)
            "PEP" -> AccountType.PopularSavings(compte.libelle)
            "PEL" -> AccountType.HousingSavings(compte.libelle)
            "CEL" -> AccountType.HousingSavingsAccount(compte.libelle)
            "CSL" -> AccountType.SavingsAccount(compte.libelle)
            "LDD" -> AccountType.SustainableDevelopmentBooklet(compte.libelle)
            "PEA" -> AccountType.HousingAction(compte.libelle)
            "CIF" -> AccountType.FinancialInstrumentsAccount(compte.libelle)
            else -> AccountType.UndefinedType(compte.libelle)
        }

        // Only the anonymised number is carried into the domain account.
        Account(accountType, compte.numeroAnonymise)
    }



    return FamilyAccounts(nomFamille, familyType, accounts, indicSelection)
}

/**
 * Families keep their order from the JSON.
 */
fun JsonPersonne.toPersonne(): UserAccounts {
    return UserAccounts(nom, idPersonne, familles.map { it.toFamille() })
}
