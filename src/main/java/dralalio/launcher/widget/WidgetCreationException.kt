package dralalio.launcher.widget

/** A widget could not be added. */
open class WidgetCreationException(message: String) : RuntimeException(message)

/** The user backed out of adding a widget. */
class UserCanceledWidgetCreationException : WidgetCreationException("Widget creation canceled")
