package fr.lorveto.designsystem.components.lists

import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.DesignSystemResources

/**
 * Données d'un élément de liste de navigation.
 *
 * @param header Le texte de l'en-tête (titre)
 * @param body Le texte du corps (optionnel)
 * @param isEnabled Si l'élément est activé
 * @param illustrativeItemData Icône ou visuel illustratif optionnel
 * @param chevron Ressource drawable du chevron (optionnelle)
 * @param topItemPillData Contenu du composant pill en haut
 * @param topItemStatusData Variante de statut en haut
 * @param headerPillData Contenu du composant pill de l'en-tête
 * @param headerStatusData Variante de statut de l'en-tête
 * @param bodyPillData Contenu du composant pill du corps
 * @param bodyStatusData Variante de statut du corps
 * @param slotContainer Contenu personnalisé optionnel
 * @param slotContainerVerticalStack Variante de disposition du contenu personnalisé
 * @param onClick La logique principale du clic - appelée quand l'élément est cliqué
 */
data class NavigationItemNew(
    // Required fields
    val header: String,

    // Optional text
    val body: String? = null,

    // State
    val isEnabled: Boolean = true,

    val illustrativeItemData: ListIcon? = null,

    val chevron: Int? = DesignSystemResources.chevron,

    // Top item
    val topItemPillData: ButtonContent? = null,
    val topItemStatusData: ButtonVariant? = null,

    // Header level
    val headerPillData: ButtonContent? = null,
    val headerStatusData: ButtonVariant? = null,

    // Body level
    val bodyPillData: ButtonContent? = null,
    val bodyStatusData: ButtonVariant? = null,

    // Container
    val slotContainer: @Composable (() -> Unit)? = null,
    val slotContainerVerticalStack: NavigationItemVariant = NavigationItemVariant.ALTERNATIVE1,

    // Behavior
    val onClick: () -> Unit,
)
