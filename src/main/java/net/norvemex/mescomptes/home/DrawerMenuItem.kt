/*
 * Lists the drawer entries, each giving BadgeCounter the title and icon resources that a drawer
 * row shows. Declaration order sets each entry's ordinal and the order of values().
 */
package net.norvemex.mescomptes.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import net.norvemex.mescomptes.R

/**
 * The content-description resource defaults to the title, and no entry below passes one, so every
 * entry's description is its own title.
 */
enum class DrawerMenuItem(@StringRes override val menuTitleRes: Int, @DrawableRes override val menuIconRes: Int, @StringRes private val menuContentDescriptionRes: Int = menuTitleRes) : BadgeCounter {
    DASHBOARD(R.string.drawer_item_dashboard, R.drawable.ic_menu_dashboard),
    ACCOUNTS_AND_CARDS(R.string.drawer_item_accounts_and_card, R.drawable.ic_menu_card),
    MY_BUSINESS_ASSISTANT(
        R.string.drawer_item_my_business_assistant,
        R.drawable.ic_menu_my_business_assistant
    ),
    /**
     * Shares its icon with ACCOUNTS_AND_CARDS, so only the title tells the two rows apart.
     */
    CARDS(R.string.drawer_item_cards, R.drawable.ic_menu_card),
    SAVING(R.string.drawer_item_saving, R.drawable.ic_menu_drawer_saving),
    TRANSFER(R.string.drawer_item_transfer, R.drawable.ic_menu_drawer_transfer),
    ACCOUNTS(R.string.drawer_item_accounts, R.drawable.ic_menu_account),
    PAYLIB(R.string.drawer_item_paylib, R.drawable.ic_menu_mobile_payment),
    /**
     * Same title and icon as PAYLIB, so the two render identically in a row; code can tell them
     * apart only by the constant itself.
     */
    PAYLIB_WITH_LYFPAY(R.string.drawer_item_paylib, R.drawable.ic_menu_mobile_payment),
    CAMPUS_SERVICES(R.string.drawer_campus_services, R.drawable.ic_menu_campus_services),
    RIB_CHECKS(R.string.drawer_item_rib_checks, R.drawable.ic_menu_rib_checks),
    /**
     * Uses the RIB_CHECKS icon with its own title.
     */
    RIB(R.string.drawer_item_rib, R.drawable.ic_menu_rib_checks),
    DOCUMENTS_AND_STATEMENTS(R.string.drawer_item_documents_statements, R.drawable.ic_menu_docs_stmts),
    /**
     * Its icon comes from the ic_picto_ set rather than the ic_menu_ set most entries use;
     * SPONSORSHIP and TIPSECTION below also take icons from outside ic_menu_.
     */
    INSURANCE(R.string.drawer_item_insurances, R.drawable.ic_picto_assurance),
    CONTACT(R.string.drawer_item_contact, R.drawable.ic_menu_contact),
    CONTACT_AND_HELP(R.string.drawer_item_contact_and_help, R.drawable.ic_menu_aide_contact),
    /**
     * Reuses the CONTACT icon under its own title.
     */
    CONTACT_BPF_E_PRIVATE(R.string.drawer_item_contact_bpf_e_private, R.drawable.ic_menu_contact),
    CARBON_FOOTPRINT(R.string.burger_carbon_footprint, R.drawable.ic_menu_carbon_footprint),
    HELP_EMERGENCY(R.string.drawer_item_help_emergency, R.drawable.ic_menu_help_emergency),
    MARKETS(R.string.drawer_item_markets, R.drawable.ic_menu_market),
    PRODUCTS_SIMULATORS(
        R.string.drawer_item_products_simulators,
        R.drawable.ic_menu_products_simulators
    ),
    HUB_PRODUCT(
        R.string.drawer_item_products_hub,
        R.drawable.ic_menu_products
    ),
    ADVISE_SPACE(R.string.drawer_item_advise_space, R.drawable.ic_menu_advise_space),
    MAGAZINE(R.string.drawer_item_magazine, R.drawable.ic_menu_magazine),
    SOLUTIONS(R.string.drawer_item_solutions, R.drawable.ic_menu_solutions),
    SPONSORSHIP(R.string.drawer_item_sponsorship, R.drawable.ic_parrainage),
    INFORMATION_LEGAL_NOTICE(
        R.string.drawer_item_legal_notice,
        R.drawable.ic_menu_information_legal_mention
    ),
    TIPSECTION(R.string.drawer_item_tipsection, R.drawable.ic_tipsection),
    TAILORED_ADVICE(R.string.drawer_item_tailored_advice, R.drawable.ic_tailored_advice),
    PROFILE_AND_PARAMETER(R.string.profile_and_parameter_fragment_title,0),
    GEDEO(R.string.gedeo_entry, R.drawable.ic_suivi);
}
