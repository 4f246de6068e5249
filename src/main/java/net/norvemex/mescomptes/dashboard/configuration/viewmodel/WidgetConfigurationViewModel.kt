/*
 * Describes one widget row on the dashboard configuration screen. The nested Builder fills the
 * fields step by step, and each setter returns the same builder so calls can be chained before
 * build() creates the immutable view model.
 */
package net.norvemex.mescomptes.dashboard.configuration.viewmodel

import fr.lorveto.core.entity.dashboard.WidgetConfiguration

data class WidgetConfigurationViewModel(val widgetTitle: String,
                                        val widgetParam: String?,
                                        val iconResId: Int?,
                                        val disabledPosition: Int,
                                        val widgetConfiguration: WidgetConfiguration,
                                        val accountGradient: Int?) {
    data class Builder(private var widgetTitle: String? = null,
                       private var widgetParam: String? = null,
                       private var iconResId: Int? = null,
                       private var disabledPosition: Int? = null,
                       private var widgetConfiguration: WidgetConfiguration? = null,
                       private var accountGradient: Int? = null) {

        fun setWidgetTitle(widgetTitle: String) = apply { this.widgetTitle = widgetTitle }
        fun setWidgetParam(widgetParam: String?) = apply { this.widgetParam = widgetParam }
        fun setIconResId(iconResId: Int?) = apply { this.iconResId = iconResId }
        fun setDisabledPosition(position: Int) = apply { this.disabledPosition = position }
        fun setWidgetConfiguration(widgetConfiguration: WidgetConfiguration) = apply { this.widgetConfiguration = widgetConfiguration }
        /**
         * This setter takes a non-null Int, so the gradient stays null only when the setter is
         * never called.
         */
        fun setAccountGradient(accountGradient: Int) = apply { this.accountGradient = accountGradient }
        /**
         * Throws NullPointerException if the title, disabled position or widget configuration was
         * never set. Param, icon and gradient may stay null.
         */
        fun build() = WidgetConfigurationViewModel(widgetTitle!!, widgetParam, iconResId, disabledPosition!!, widgetConfiguration!!, accountGradient)
    }

}
