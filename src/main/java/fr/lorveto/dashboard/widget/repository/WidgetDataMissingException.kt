package fr.lorveto.dashboard.widget.repository

/**
 * Class exception when loading selected widgets and have no data for current user.
 */
class WidgetDataMissingException : Throwable()
