package app.settings

import android.app.usage.UsageStatsManager
import android.content.Context

/** What a usage-stats source is built from: the context, the usage-access check and a cache. */
class UsageStatsHost(@JvmField val context: Context, @JvmField val rotation: Rotation, @JvmField val cache: Any?)

/** The usage-stats source read from the platform's UsageStatsManager. */
open class UsageStatsSource(@JvmField val usageStats: UsageStatsManager, @JvmField val rotation: Rotation, @JvmField val cache: Any?)

/** The source used where the first is not. */
class UsageStatsFallback(usageStats: UsageStatsManager, rotation: Rotation, cache: Any?) : UsageStatsSource(usageStats, rotation, cache)

/** Whether the app has usage access. */
interface Rotation

