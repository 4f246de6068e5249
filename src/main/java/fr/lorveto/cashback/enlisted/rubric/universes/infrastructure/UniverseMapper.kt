/*
 * Builds universe list items with localized names and drawable ids looked up by name at runtime.
 * Icon names are ic_cashback_universe_, then an optional bpf_ prefix, then a key.
 */
package fr.lorveto.cashback.enlisted.rubric.universes.infrastructure

import android.content.res.Resources
import fr.lorveto.cashback.AppStrings
import fr.lorveto.cashback.core.universes.domain.CashbackUniverse

class UniverseMapper(private val resources: Resources) {

    fun allPartnersItem(isBPF: Boolean) = UniverseListItem.AllPartnersItem(
        resourceId = allPartnersIconId(isBPF),
        name = resources.getString(AppStrings.all_universes_all_brands)
    )

    fun allCategoriesItem(isBPF: Boolean) = UniverseListItem.AllUniversesItem(
        resourceId = allPartnersIconId(isBPF),
        name = resources.getString(AppStrings.universes_all_categories)
    )

    /**
     * getIdentifier returns 0 when no drawable of that name exists, and the package is taken from
     * the AppStrings.package_anchor resource.
     */
    fun allPartnersIconId(isBPF: Boolean): Int {
        return resources.getIdentifier(
            "ic_cashback_universe_${prefixFor(isBPF)}all_partners",
            "drawable",
            resources.getResourcePackageName(AppStrings.package_anchor)
        )
    }

    fun universeIconId(isBPF: Boolean, universeId: String): Int {
        // Android resource names cannot contain hyphens, so an id such as home-garden is looked up
        // as home_garden.
        val id = universeId.replace("-", "_")
        return resources.getIdentifier(
            "ic_cashback_universe_${prefixFor(isBPF)}$id",
            "drawable",
            resources.getResourcePackageName(AppStrings.package_anchor)
        )
    }

    fun mapUniverses(isBPF: Boolean, universes: List<CashbackUniverse>): List<UniverseListItem> = universes.map {
        // Falls back to the generic icon when no drawable exists for this universe
        val iconId = universeIconId(isBPF, it.id).takeIf { id -> id != 0 }
            ?: universeIconId(isBPF, "all_partners")
        UniverseListItem.UniverseItem(
            id = it.id,
            resourceId = iconId,
            name = it.name
        )
    }

    /**
     * For example, true gives bpf_, which produces ic_cashback_universe_bpf_all_partners for the
     * generic icon.
     */
    fun prefixFor(isBPF: Boolean) = if (isBPF) "bpf_" else ""

    companion object {
    }
}
