package fr.lorveto.designsystem

/**
 * Drawable ids that the design system components take as their default icons.
 */
object DesignSystemResources {
    val navigationIcon: Int = R.drawable.ic_navigation_back
    val chevron: Int = R.drawable.ic_right_arrow
    val bottomSheetIcon: Int = R.drawable.ds_ic_info
    val supportingTextDefaultIcon: Int = R.drawable.ds_ic_info
    val supportingTextErrorIcon: Int = R.drawable.ds_ic_error
    val supportingTextWarningIcon: Int = R.drawable.ds_ic_warning
    val supportingTextSuccessIcon: Int = R.drawable.ds_ic_success
}
