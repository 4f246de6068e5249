/*
 * Keeps the generic list type so Jackson can read account-with-cards arrays.
 */
package fr.lorveto.smartcontestation.configuration.creditcardselector.repository

import com.fasterxml.jackson.core.type.TypeReference

class AccountsTypeReference : TypeReference<List<JsonSmartContestationCardsResponse.Success.AccountWithCards>>()
