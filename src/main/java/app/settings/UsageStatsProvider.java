/*
 * Builds a usage-stats data source from the owner's context, rotation and cache on each invoke
 * call, choosing the class by the tag fixed at construction.
 */
package app.settings;

import android.app.usage.UsageStatsManager;
import android.content.Context;

public final class UsageStatsProvider extends LambdaBase implements IterableSource {
    public final UsageStatsHost owner;
    public final int tag;

    public UsageStatsProvider(UsageStatsHost owner, int tag) {
        super(0);
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        UsageStatsHost host = this.owner;
        switch (this.tag) {
            // Tag 0 gives the primary source and any other tag gives the fallback; both get the
            // same manager, rotation and cache.
            case 0:
                boolean enabled = BuildFlags.usageStatsSupported;
                UsageStatsManager usageStats = (UsageStatsManager) host.context.getSystemService(Context.USAGE_STATS_SERVICE);
                return new UsageStatsSource(usageStats, host.rotation, host.cache);
            default:
                enabled = BuildFlags.usageStatsSupported;
                usageStats = (UsageStatsManager) host.context.getSystemService(Context.USAGE_STATS_SERVICE);
                return new UsageStatsFallback(usageStats, host.rotation, host.cache);
        }
    }
}
