/*
 * Converts the parsed initialization JSON into domain objects. Each person becomes UserAccounts
 * holding its families, and each family becomes FamilyAccounts with typed accounts. Types are
 * chosen by exact string match on codes and labels. Unmatched values fall back to an UNDEFINED
 * variant that keeps the raw string, so no family or account is dropped.
 */
package fr.lorveto.demat.subscription.generalusageconditions

import fr.lorveto.demat.initialization.domain.Account
import fr.lorveto.demat.initialization.domain.AccountType
import fr.lorveto.demat.initialization.domain.FamilyAccounts
import fr.lorveto.demat.initialization.domain.FamilyType
import fr.lorveto.demat.initialization.domain.UserAccounts
import fr.lorveto.demat.initialization.domain.JsonFamille
import fr.lorveto.demat.initialization.domain.JsonPersonne

fun JsonFamille.toFamille(): FamilyAccounts {
    // Seven known codes map onto four family types: life insurance has a single code and the other
    // three types have two codes each.
    val familyType: FamilyType = when (codeFamille) {
        "10000000000000001", "20000000000000001" -> FamilyType.BANK(codeFamille)
        "10000000000000002", "20000000000000002" -> FamilyType.SECURITIES(codeFamille)
        "10000000000000003", "20000000000000003" -> FamilyType.ROP_SECURITIES(codeFamille)
        "10000000000000004" -> FamilyType.LIFE_INSURANCE(codeFamille)
        else -> FamilyType.UNDEFINED_FAMILY(codeFamille)
    }

    // Accounts keep the order of comptes; the label decides the type, and matching is
    // case-sensitive, so "cchq" would become UNDEFINED_TYPE.
    val accounts = comptes.map { compte ->
        val accountType: AccountType = when (compte.libelle) {
            "CCHQ" -> AccountType.CHECK_ACCOUNT(compte.libelle)
            "WEEZBEE" -> AccountType.WEEZBEE_ACCOUNT(compte.libelle)
            "LEP" -> AccountType.POPULAR_SAVINGS_BOOKLET(compte.libelle)
            "PEP" -> AccountType.POPULAR_SAVINGS(compte.libelle)
            "PEL" -> AccountType.HOUSING_SAVINGS(compte.libelle)
            "CEL" -> AccountType.HOUSING_SAVINGS_ACCOUNT(compte.libelle)
            "CSL" -> AccountType.SAVINGS_ACCOUNT(compte.libelle)
            "LDD" -> AccountType.SUSTAINABLE_DEVELOPMENT_BOOKLET(compte.libelle)
            "PEA" -> AccountType.HOUSING_ACTION(compte.libelle)
            "CIF" -> AccountType.FINANCIAL_INSTRUMENTS_ACCOUNT(compte.libelle)
            else -> AccountType.UNDEFINED_TYPE(compte.libelle)
        }

        Account(accountType, compte.numeroAnonymise)
    }



    // The account list is turned into a MutableList here, as the families list is in toPersonne
    // below.
    return FamilyAccounts(nomFamille, familyType, accounts.toMutableList(), indicSelection)
}

fun JsonPersonne.toPersonne(): UserAccounts {
    return UserAccounts(nom, idPersonne, familles.map { it.toFamille() }.toMutableList())
}
