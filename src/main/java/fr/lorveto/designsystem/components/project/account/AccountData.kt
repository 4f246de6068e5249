package fr.lorveto.designsystem.components.project.account

import androidx.compose.runtime.Composable

/**
 * Données d'un compte
 *
 * @property amountStatus Utilisé pour apporter une couleur au texte de la propriété "amount" en
 * fonction d'un statut défini
 * @property amountIconStatus Utilisé pour apporter une condition à la couleur des icônes de la
 * propriété "amount"
 * @property amountDescriptionStatus Utilisé pour apporter une couleur au texte de la propriété
 * "amountDescription" en fonction d'un statut défini
 * @property amountDescriptionIconStatus Utilisé pour apporter une condition à la couleur des icônes
 * de la propriété "amountDescription"
 */
public data class AccountData(
    val title: AccountTextAndIcon,
    val amount: AccountTextAndIcon? = null,
    val titleDescription: AccountTextAndIcon? = null,
    val amountDescription: AccountTextAndIcon? = null,
    val amountStatus: AccountAmountStatus = AccountAmountStatus.DEFAULT,
    val amountIconStatus: AccountIconStatus = AccountIconStatus.DEFAULT,
    val amountDescriptionStatus: AccountDescriptionStatus = AccountDescriptionStatus.DEFAULT,
    val amountDescriptionIconStatus: AccountDescriptionIconStatus =
        AccountDescriptionIconStatus.DEFAULT,
    val slotContainerStackPadding: AccountSlotContainerPadding = AccountSlotContainerPadding.SpacingMedium,
    val slotContainer: (@Composable () -> Unit)? = null,
)
