package app.settings

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

// The types SetupTask's module (case 16) registers and binds; none of them has members a caller uses.

/** Dispatches the app's events (SetupTask's module registers one) to those that collect them. */
class EventDispatcher : EventSink {
    /**
     * With no collector the event is dropped. With collectors, up to 64 events can wait for the
     * slowest one before tryEmit fails.
     */
    @JvmField val events = kotlinx.coroutines.flow.MutableSharedFlow<Any>(extraBufferCapacity = 64)

    override fun post(event: Any) {
        // tryEmit never suspends, and its false result is ignored, so a full buffer drops the
        // event.
        events.tryEmit(event)
    }
}

/** Runs the app's animations (SetupTask's module registers one). */
class AnimationController

/** GestureService as SetupTask's module builds it. */
class AnalyticsImpl : GestureService

/** Makes a name into the index's search form: the name in lower case. */
class SyncImpl : Sync {
    /**
     * Never null despite the String? type. lowercase() ignores the device locale, so "TITLE" gives
     * "title" on a Turkish device too.
     */
    override fun split(name: CharSequence, flag: Boolean): String? = name.toString().lowercase()
}

/** The launcher's service, as registered with SetupTask's module. */
interface LauncherService

class LauncherServiceImpl : LauncherService

/** Drawer as SetupTask's module builds it. */
class DrawerImpl : Drawer()

/** Guide as SetupTask's module builds it. */
class GuideImpl : Guide()

/** Bookmarks as SetupTask's module builds it. */
class BookmarksImpl : Bookmarks()

/** Appearance as SetupTask's module builds it (readers cast Appearance to AppearanceImpl). */
class Wrapper : AppearanceImpl()

/** The ValueProvider and ValueSource SetupTask's module registers: it holds no value. */
class ValueProviderImpl : ValueProvider, ValueSource {
    /**
     * Every accessor, suspending or not, gives null.
     */
    override fun getValue(): Any? = null
    override suspend fun evaluate(): Any? = null
    override fun getFlag(): Boolean? = null
    override fun getKeyframes(): Keyframes? = null
    override fun getNumber(): Double? = null
}

/** Layout2 as SetupTask's module builds it. */
class LayoutImpl : Layout2()

/** ThemeProvider2 as SetupTask's module builds it. */
class ThemeProviderImpl : ThemeProvider2()

// Types SetupTask's options bind (kinds 19 to 29); no definition is bound to them.
interface ServiceApi
interface ProviderApi
interface HandlerApi
interface FeatureApi
interface LabelLoader

/** The app's coroutine scope, registered as AppSettings (which callers use as a CoroutineScope). */
class Scope2(@JvmField val context: CoroutineContext) : AppSettings(), CoroutineScope {
    /**
     * Always the context given at construction.
     */
    override val coroutineContext: CoroutineContext get() = context
}
