/*
 * Holds the settings used to open a Room database, all fixed at construction, and decides from
 * them whether moving between two schema versions needs a migration.
 */
package app.settings;

import android.content.Context;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class DatabaseConfig {
   public final Context context;
   public final String name;
   public final androidx.sqlite.db.SupportSQLiteOpenHelper.Factory openHelperFactory;
   public final androidx.room.RoomDatabase.MigrationContainer migrationContainer;
   public final List autoMigrations;
   public final boolean fallbackToDestructiveMigration;
   public final int version;
   public final Executor queryExecutor;
   public final Executor transactionExecutor;
   public final boolean requireMigration;
   public final boolean allowDowngrade;
   /**
    * Source versions for which isMigrationRequired reports no migration needed; null means no such
    * versions.
    */
   public final Set destructiveFromVersions;
   public final List callbacks;
   public final List typeConverters;

   public DatabaseConfig(
      Context context, 
      String name, 
      androidx.sqlite.db.SupportSQLiteOpenHelper.Factory openHelperFactory, 
      androidx.room.RoomDatabase.MigrationContainer migrationContainer, 
      List autoMigrations, 
      boolean fallbackToDestructiveMigration, 
      int version, 
      Executor queryExecutor, 
      Executor transactionExecutor, 
      boolean requireMigration, 
      boolean allowDowngrade, 
      Set destructiveFromVersions, 
      List callbacks, 
      List typeConverters
   ) {
      this.context = context;
      this.name = name;
      this.openHelperFactory = openHelperFactory;
      this.migrationContainer = migrationContainer;
      this.autoMigrations = autoMigrations;
      this.fallbackToDestructiveMigration = fallbackToDestructiveMigration;
      this.version = version;
      this.queryExecutor = queryExecutor;
      this.transactionExecutor = transactionExecutor;
      this.requireMigration = requireMigration;
      this.allowDowngrade = allowDowngrade;
      this.destructiveFromVersions = destructiveFromVersions;
      this.callbacks = callbacks;
      this.typeConverters = typeConverters;
   }

   /**
    * A downgrade with allowDowngrade set, or requireMigration off, needs no migration. Otherwise
    * the answer is true unless fromVersion is listed in destructiveFromVersions. Example:
    * requireMigration true and set {1, 2}; from 2 to 4 gives false, from 3 to 4 gives true. From 5
    * to 4 with allowDowngrade gives false before the set is read.
    */
   public final boolean isMigrationRequired(int fromVersion, int toVersion) {
      if (fromVersion > toVersion && this.allowDowngrade) {
         return false;
      } else if (!this.requireMigration) {
         return false;
      } else {
         Set validVersions = this.destructiveFromVersions;
         // fromVersion is boxed to Integer for the contains lookup.
         return validVersions == null || !validVersions.contains(fromVersion);
      }
   }
}
