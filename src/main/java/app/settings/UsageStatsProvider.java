package app.settings;

import android.app.usage.UsageStatsManager;

/**
 * Tag 0 builds a UsageStatsSource, and any other tag builds a UsageStatsFallback. Both are built
 * from the owner's usage-stats service, rotation and cache.
 */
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
        int tag = this.tag;
        UsageStatsHost grid = this.owner;
        switch (tag) {
            case 0:
                boolean enabled = BuildFlags.usageStatsSupported;
                UsageStatsManager usageStats = (UsageStatsManager) grid.context.getSystemService("usagestats");
                return new UsageStatsSource(usageStats, grid.rotation, grid.cache);
            default:
                enabled = BuildFlags.usageStatsSupported;
                usageStats = (UsageStatsManager) grid.context.getSystemService("usagestats");
                return new UsageStatsFallback(usageStats, grid.rotation, grid.cache);
        }
    }
}
