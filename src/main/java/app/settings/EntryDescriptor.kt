package app.settings

/**
 * What ContextImpl.findDescriptor gives for an item; the data area that implements ContextImpl
 * gives it its members.
 */
interface EntryDescriptor
