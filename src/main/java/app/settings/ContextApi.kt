package app.settings

/**
 * The launcher's data host as its callers see it; ContextImpl is the implementation SpanUtils
 * works with.
 */
interface ContextApi
