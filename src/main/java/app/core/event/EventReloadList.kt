package app.core.event

/** Posted when the language changes, so the home rebuilds its menu. */
class EventReloadList
