package fr.lorveto.econsentement.common

import fr.lorveto.econsentement.validatecontract.interactor.AcceptanceCheckBoxEntity

/**
 * Permet de mémoriser les options de l'utilisateur tout au long du process de signature de contrat
 */
class ConsentSelection {
    /**
     * The lateinit fields throw UninitializedPropertyAccessException if read before the flow
     * assigns them.
     */
    lateinit var contractId: String
    lateinit var selectedMail: String
    lateinit var selectedPhoneNumber: String
    lateinit var checkBoxes: List<AcceptanceCheckBoxEntity>
    /**
     * Both indexes start at 3 until the user picks an option.
     */
    var mailIndex: Int = 3
    var phoneIndex: Int = 3
}
