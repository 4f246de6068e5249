/*
 * Loads every user's accounts from the repository and rejects the data when no family holds any
 * account. Otherwise it writes one Person per user, with that user's family selections, into the
 * session store and returns Success. A network exception or an IllegalStateException, including
 * the rejection object, is returned as Failure rather than thrown, so callers only have to branch
 * on the result.
 */
package fr.lorveto.demat.shared.interactor

import fr.lorveto.demat.initialization.DematInitializationRepository
import fr.lorveto.demat.initialization.domain.FamilyAccounts
import fr.lorveto.demat.subscription.session.infrastructure.FamilySelection
import fr.lorveto.demat.subscription.session.infrastructure.Person
import fr.lorveto.demat.subscription.session.infrastructure.SessionStore
import fr.lorveto.shared.network.exception.BnpNetworkException

class LoaderUserAccountsInteractor(
    private val repository: DematInitializationRepository,
    private val subscriptionSessionRepository: SessionStore
) {


    fun loadUserAccounts(): LoadUserAccountsResult {
        return try {
            val user = repository.getPersons()
            // Rejected when no user holds any family with at least one account
            if (user.all { it.familyAccounts.all { f -> f.accounts.isEmpty() } }) {
                throw WrongDematSubscriptionDataException
            }

            val p = user.fold(mutableListOf<Person>()) { persons, userAccounts ->
                persons += Person(
                    idPersonne = userAccounts.userId,
                    familles = toFamilySelections(userAccounts.familyAccounts)
                )
                persons
            }
            // This runs only after the check, so this method does not write to the session store
            // when the data is rejected.
            subscriptionSessionRepository.replacePeople(p)
            LoadUserAccountsResult.Success(
                userAccounts = user
            )
        } catch (e: BnpNetworkException) {
            LoadUserAccountsResult.Failure(
                throwable = e
            )
        } catch (e: IllegalStateException) {
            LoadUserAccountsResult.Failure(
                throwable = e
            )
        }
    }

    fun toFamilySelections(familyAccounts: List<FamilyAccounts>): List<FamilySelection> {
        // Keeps the order of the input families and copies only each family's code and selection
        // flag.
        return familyAccounts.map { fa -> FamilySelection(codeFamille = fa.family.familyCode, indicSelection = fa.isSelected) }
    }

    /**
     * A single shared instance; because it is an IllegalStateException, loadUserAccounts catches
     * it and returns it as Failure.
     */
    object WrongDematSubscriptionDataException : IllegalStateException()
}
