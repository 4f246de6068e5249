/*
 * Defines the dashboard widgets as a sealed family of immutable display models, each carrying only
 * the data its card shows. Every subclass overrides `layoutId` and `viewHolderClass` from
 * `CardDisplayModel` to name the layout resource and the view holder class for its card. Two
 * subclasses answer with layout 0 and a null holder instead. Nested data classes hold the smaller
 * pieces: chart points, account family lines, operation groups and quick actions.
 * `AccountFamilyListDisplayModel.create` is the one place with logic: it derives the emptiness
 * flag and the range of weighted entries in one pass after construction.
 */
package net.norvemex.mescomptes.dashboard.displaymodel

import androidx.core.util.Pair
import fr.lorveto.android.common.card.displaymodel.CommonCardViewHolderModel
import fr.lorveto.android.common.specification.displaymodel.AccountInfoDisplayModel
import fr.lorveto.android.common.ui.displaymodel.CardDisplayModel
import fr.lorveto.budget.android.common.account.infrastructure.donut.CardLegendDonutDisplayModel
import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation
import fr.lorveto.carbonfootprint.widget.infrastructure.CarbonFootprintWidgetViewModel
import fr.lorveto.cashback.enlisted.dashboard.infrastructure.CashbackWidgetStatisticsDisplayModel
import fr.lorveto.celebrus.slideshow.infrastructure.BannerDisplayModel
import fr.lorveto.core.entity.widget.CategoryWidget
import fr.lorveto.core.entity.widget.NoteWidget
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.account.card.widget.CardWidgetViewHolder
import net.norvemex.mescomptes.accountlist.displaymodel.AccountRouterDisplayModel as RouterDisplayModel
import net.norvemex.mescomptes.dashboard.viewholder.CarbonFootprintWidgetViewHolder
import net.norvemex.mescomptes.dashboard.viewholder.CashbackWidgetViewHolder
import net.norvemex.mescomptes.dashboard.viewholder.CategoryWidgetViewHolder
import net.norvemex.mescomptes.dashboard.viewholder.FallbackWidgetViewHolder
import net.norvemex.mescomptes.dashboard.viewholder.LastLoginViewHolder
import net.norvemex.mescomptes.dashboard.viewholder.MainWidgetViewHolder
import net.norvemex.mescomptes.dashboard.viewholder.NewPfmCategoryWidgetViewHolder
import net.norvemex.mescomptes.dashboard.viewholder.NoteWidgetViewHolder
import net.norvemex.mescomptes.dashboard.viewholder.RecommendationsWidgetViewHolder
import net.norvemex.mescomptes.dashboard.viewholder.SynthesisWidgetViewHolder
import net.norvemex.mescomptes.dashboard.viewholder.celebrus.CelebrusSlideshowViewHolder
import net.norvemex.mescomptes.dashboard.viewholder.conseilbpf.ConseilBpfViewHolder
import java.math.BigDecimal

/**
 * The base constructor stores a `title`, and most subclasses also declare `override val title`, so
 * reading `title` through any reference returns the subclass's value. Subclasses that do not take
 * a title pass a fixed one to the base.
 */
sealed class DashboardWidgetDisplayModel(
    open val title:String
) : CardDisplayModel {

    /**
     * This companion is empty, but declaring it allows extension functions on
     * `DashboardWidgetDisplayModel.Companion`.
     */
    companion object {}

    /**
     * This subclass returns layout 0 and a null view holder class, so it names neither a layout
     * nor a holder of its own. `overdraftFacilities` is nullable, unlike the other fields.
     */
    data class AccountWidgetDisplayModel(override val title: String,
                                         val accountInfoDisplayModel: AccountInfoDisplayModel,
                                         val accountRouterDisplayModel: RouterDisplayModel,
                                         val overdraftFacilities : String?) : DashboardWidgetDisplayModel(title) {
        override val layoutId: Int get() = 0

        /**
         * The type `Nothing?` allows only null, so this getter can never name a holder class.
         */
        override val viewHolderClass: Nothing?
            get() = null
    }

    data class CashbackWidgetDisplayModel(override val title: String,
                                          val statisticsDisplayModel: CashbackWidgetStatisticsDisplayModel) : DashboardWidgetDisplayModel(title) {
        override val viewHolderClass: Class<CashbackWidgetViewHolder>
            get() = CashbackWidgetViewHolder::class.java

        override val layoutId: Int get() = R.layout.widget_cashback
    }

    data class CarbonFootprintWidgetDisplayModel(override val title: String,
                                                 val carbonFootprintWidgetViewModel: CarbonFootprintWidgetViewModel) : DashboardWidgetDisplayModel(title) {
        override val viewHolderClass: Class<CarbonFootprintWidgetViewHolder>
            get() = CarbonFootprintWidgetViewHolder::class.java

        override val layoutId: Int get() = R.layout.widget_carbon_footprint
    }
    /**
     * The title is fixed to an empty string and is not a constructor property, so `equals`,
     * `hashCode` and `copy` consider only `banners`.
     */
    data class CelebrusDashboardSlideshowDisplayModel(val banners: List<BannerDisplayModel>) : DashboardWidgetDisplayModel("") {
        override val viewHolderClass: Class<CelebrusSlideshowViewHolder>
            get() = CelebrusSlideshowViewHolder::class.java

        override val layoutId: Int get() = R.layout.celebrus_slideshow_widget
    }

    data class CardWidgetDisplayModel(override val title: String,
                                      val cardViewHolderModel: CommonCardViewHolderModel) : DashboardWidgetDisplayModel(title) {
        override val viewHolderClass: Class<CardWidgetViewHolder>
            get() = CardWidgetViewHolder::class.java

        override val layoutId: Int get() = R.layout.widget_card
    }


    /**
     * The default empty title lets this model be built from the date alone.
     */
    data class LastLoginDisplayModel(override val title:String = "", val date:String) : DashboardWidgetDisplayModel(title) {
        override val viewHolderClass: Class<LastLoginViewHolder>
            get() = LastLoginViewHolder::class.java

        override val layoutId: Int get() = R.layout.last_login
    }

    /**
     * `message` and `numberText` are `Int` here, while the BPF variant below holds them as
     * `String`. `numberValue` is carried even when `showNumber` is false.
     */
    data class RecommendationsWidgetDisplayModel(override val title: String,
                                                 val message: Int,
                                                 val showNumber: Boolean,
                                                 val numberValue: Int,
                                                 val isBpfAdvice: Boolean,
                                                 val numberText: Int) : DashboardWidgetDisplayModel(title) {
        override val viewHolderClass: Class<RecommendationsWidgetViewHolder>
            get() = RecommendationsWidgetViewHolder::class.java

        override val layoutId: Int get() = R.layout.widget_recommendations
    }

    /**
     * This is the string-based counterpart of the recommendations model, without the `isBpfAdvice`
     * flag, and it is bound by a different holder and layout.
     */
    data class BpfRecommendationsWidgetDisplayModel(override val title: String,
                                                    val message: String,
                                                    val showNumber: Boolean,
                                                    val numberValue: Int,
                                                    val numberText: String) : DashboardWidgetDisplayModel(
            title) {
        override val viewHolderClass: Class<ConseilBpfViewHolder>
            get() = ConseilBpfViewHolder::class.java

        override val layoutId: Int get() = R.layout.widget_bpf_recommendations
    }

    /**
     * Like the account widget, this returns layout 0 and a null holder. It carries only a title
     * and whether calling is allowed.
     */
    data class BPFContactsWidgetDisplayModel(override val title: String, val canCall : Boolean) : DashboardWidgetDisplayModel(title) {
        override val layoutId: Int get() = 0

        override val viewHolderClass: Nothing?
            get() = null
    }

    /**
     * This is not a dashboard widget subclass: it has no title, layout or holder, and is plain
     * data for one advisor entry. The raw `phone` and the display-ready `formattedPhone` are kept
     * separately. `shouldDisplayAgency` is independent of whether `agency` is null.
     */
    data class BPFContactsWidgetAdvisorDisplayModel(
        val iconRes: Int,
        val name: String,
        val agency: String?,
        val shouldDisplayAgency: Boolean,
        val phone: String,
        val formattedPhone: String)

    /**
     * Every content field except the title is nullable. `extra` uses AndroidX `Pair`, joining a
     * note subtype with a string.
     */
    data class NoteWidgetDisplayModel(
        override val title: String,
        val description:Int?,
        val message: Int?,
        val buttonText: Int?,
        val colorText: Int?,
        val colorBack: Int?,
        val imageTop: Int?,
        val imageBack: Int?,
        val webviewKey: ServiceEndpoint?,
        val extra: Pair<NoteWidget.NoteSubtype, String>?) : DashboardWidgetDisplayModel(title) {
        override val viewHolderClass: Class<NoteWidgetViewHolder>
            get() = NoteWidgetViewHolder::class.java

        override val layoutId: Int get() = R.layout.widget_note
    }

    /**
     * `title` is the last constructor parameter here, so positional calls must supply it at the
     * end. The numbers `balance`, `max` and `min` each come paired with a preformatted text, so
     * the holder does not need to format them.
     */
    data class MainWidgetDisplayModel(
        val id: String,
        val graphicDescription: String,
        val number: String,
        val numberDescription: String,
        val balance: BigDecimal,
        val balanceText: String,
        val max: BigDecimal,
        val maxText: String,
        val min: BigDecimal,
        val minText: String,
        val date: String,
        val amountList: List<AmountChartDisplayModel>,
        val upcomingAmountText: String?,
        val upcomingAmountIsNegative: Boolean,
        val quickActionList: List<QuickActionType>,
        val shouldDisplayChart: Boolean,
        val agency: String,
        val overdraftFacilities: String?,
        override val title: String
    ) : DashboardWidgetDisplayModel(title) {
        override val viewHolderClass: Class<MainWidgetViewHolder>
            get() = MainWidgetViewHolder::class.java

        override val layoutId: Int get() = R.layout.widget_main

        /**
         * Each quick action pairs a menu item id with a label string resource. Both are private
         * constructor values exposed through getter functions.
         */
        enum class QuickActionType(private val menuId: Int, private val labelRes: Int) {
            RIB(R.id.menu_quickaction_rib, R.string.account_quickaction_rib),
            TRANSFER(R.id.menu_quickaction_transfer, R.string.account_quickaction_transfer)
            ;

            fun getMenuId() = menuId
            fun getLabelRes(): Int = labelRes
        }


        /**
         * Holds one point of the balance chart. `date` uses the ThreeTen backport `LocalDate`. The
         * day number, day-and-month text and full date string are all precomputed alongside it.
         */
        data class AmountChartDisplayModel(
                val date: org.threeten.bp.LocalDate,
                val day: Int,
                val dayAndMonth: String,
                val dateString: String,
                val isPrimaryDate: Boolean,
                val amount: BigDecimal,
                val amountText: String
        )
    }

    data class SynthesisWidgetDisplayModel(override val title: String,
                                           val totalAssets: BigDecimal,
                                           val totalCredits: BigDecimal,
                                           val assetFamilyLines: AccountFamilyListDisplayModel,
                                           val creditFamilyLines: AccountFamilyListDisplayModel,
                                           val segment: ProfileType,
                                           val showSavingHub: Boolean,
                                           val isHubEnabled : Boolean,
                                           val isAggregationHighlighted : Boolean) : DashboardWidgetDisplayModel(title) {
        override val viewHolderClass: Class<SynthesisWidgetViewHolder>
            get() = SynthesisWidgetViewHolder::class.java

        override val layoutId: Int get() = R.layout.widget_synthesis

        /**
         * Only `empty` and `list` are primary constructor properties. `firstIndex` and `lastIndex`
         * are therefore left out of `equals`, `hashCode` and `toString`, and `copy()` returns them
         * to -1. Because of their private setters, only `create` can fill them; a direct
         * constructor call keeps both at -1.
         */
        data class AccountFamilyListDisplayModel(val empty: Boolean, val list: List<AccountFamilyDisplayModel>) {
            var firstIndex: Int = -1
                private set
            var lastIndex: Int = -1
                private set

            companion object {
                /**
                 * `empty` is true when no entry has a weight, which includes an empty list. In
                 * that case both indexes stay -1.
                 */
                fun create(list: List<AccountFamilyListDisplayModel.AccountFamilyDisplayModel>): AccountFamilyListDisplayModel {
                    val model = AccountFamilyListDisplayModel(!list.any(AccountFamilyDisplayModel::hasWeight), list)
                    var firstIndex = -1
                    var lastIndex = -1

                    // Indexes of the first and last entries that carry a weight
                    if (!model.empty) {
                        // This forward scan cannot run past the end, because a non-empty model
                        // holds at least one weighted entry. For weights [null, 2f, null, 3f,
                        // null] it stops at 1.
                        firstIndex = run {
                            var index = 0
                            while (index < list.size && !list[index].hasWeight) ++index
                            index
                        }

                        // This backward scan stops at 0 without testing it. That is still correct,
                        // because if every later entry lacks a weight, the guaranteed weighted
                        // entry must be at index 0. For [null, 2f, null, 3f, null] it stops at 3;
                        // for [1f, null] it stops at 0.
                        lastIndex = run {
                            var index = list.size - 1
                            while (index > 0 && !list[index].hasWeight) --index
                            index
                        }
                    }

                    // These assignments happen after construction because the indexes are not
                    // constructor parameters. The companion may use the private setters because it
                    // is declared inside the class.
                    model.firstIndex = firstIndex
                    model.lastIndex = lastIndex

                    return model
                }
            }

            data class AccountFamilyDisplayModel(val bullet: Int, val color: Int, val name: String, val amount: BigDecimal, val weight: Float?) {
                /**
                 * Only null counts as having no weight, so a weight of 0f still marks an entry as
                 * weighted.
                 */
                val hasWeight: Boolean
                    get() = weight != null
            }
        }
    }

    /**
     * `title` comes last here, after the donut legend model.
     */
    data class DonutWidgetDisplayModel(
        val cardLegendDonutDisplayModel: CardLegendDonutDisplayModel,
        override val title: String) : DashboardWidgetDisplayModel(title) {
        override val viewHolderClass: Class<NewPfmCategoryWidgetViewHolder>
            get() = NewPfmCategoryWidgetViewHolder::class.java

        override val layoutId: Int
            get() = R.layout.cell_category_donut_with_legend
    }

    /**
     * `nothingLayout` is a separate `Int` carried with the data, distinct from `layoutId`.
     */
    data class CategoryWidgetDisplayModel(
        val id: String,
        val subtype: CategoryWidget.CategoryWidgetSubtype,
        override val title: String,
        val date: String,
        val amountText: String,
        val operationGroupList: List<OperationGroupCategoryDisplayModel>,
        val nothingLayout: Int) : DashboardWidgetDisplayModel(title) {
        override val viewHolderClass: Class<CategoryWidgetViewHolder>
            get() = CategoryWidgetViewHolder::class.java

        override val layoutId: Int get() = R.layout.widget_category

        /**
         * `ratio` is a `Float` kept next to the preformatted `amountText` for the same group.
         */
        data class OperationGroupCategoryDisplayModel(
            val category: AccountOperation,
            val categoryDescription: String,
            val amountText: String,
            val ratio: Float
        )
    }

    /**
     * Serves as the fallback card, with a default empty title, bound by the fallback holder to the
     * 1×1 grid cell layout.
     */
    data class EmptyWidgetDisplayModel(override val title: String = "") : DashboardWidgetDisplayModel(title) {
        override val viewHolderClass: Class<FallbackWidgetViewHolder>
            get() = FallbackWidgetViewHolder::class.java

        override val layoutId: Int get() = R.layout.cell_grid_layout_1_1
    }
}
