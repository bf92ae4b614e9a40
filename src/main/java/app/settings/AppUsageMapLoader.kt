/*
 * Loads the stored AppUseId times into a package map, fills any gaps with per-package database
 * calls, and hands the built AppUsage list to one final call.
 */
package app.settings

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

// Builds an AppUsage per record from the stored last-used times, inserting a zero entry for unknown packages, then saves the list
suspend fun AppDatabase.loadAppUsages(records: Collection<AppUseRecord>, userId: Int) {
    // The initial read and the gap fills share this map, so a package that appears in several
    // records triggers at most one extra call.
    val tmpLastUsedTimes = mutableMapOf<String, Long>()
    val query = RoomSQLiteQuery.acquire("\n        SELECT * FROM AppUseId\n        ", 0)
    (CoroutinesRoom.execute(database, false, CancellationSignal(), AppUseCallable(this, 3, query)) as Iterable<AppUseId>).forEach {
        tmpLastUsedTimes[it.packageName] = it.lastUsedTime
    }
    val results = records
            .map {
                val cachedTime = tmpLastUsedTimes[it.packageName]
                val lastUsedTime = cachedTime ?: run {
                    val lastUsedTime = CoroutinesRoom.execute(database, true, AppUseCallable(this, 1, AppUseId(it.packageName, 0))) as Long
                    tmpLastUsedTimes[it.packageName] = lastUsedTime
                    lastUsedTime
                }
                // Every record yields one AppUsage, in input order, and duplicate records are
                // kept.
                AppUsage(userId, lastUsedTime, it.label, it.timestamp.convert())
            }
    CoroutinesRoom.execute(database, true, AppUseCallable(this, 2, results))
}
