package app.settings

/**
 * Where an installed shortcut goes: the item store that takes it in, and the showing of its
 * arrival.
 */
interface ShortcutPresenter {
    /** Takes the shortcut into the store; false when it is there already. */
    fun add(shortcut: LauncherItem): Boolean

    /** Returns when the shortcut's arrival has shown (with an animation when animate). */
    suspend fun waitForAnimation(shortcut: LauncherItem, animate: Boolean)
}
