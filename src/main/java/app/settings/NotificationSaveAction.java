/*
 * A coroutine step that turns one posted notification into a stored record. It resolves the app's
 * id, packs the notification's state into a flag mask, pairs a NotificationEntry with a
 * ShortcutRecord in a SaveRequest, and writes that inside a transaction. invoke builds a fresh
 * copy bound to the given completion through create and runs it, so each run starts from the
 * captured input and listener. The id lookup, session tracker and database are fetched lazily from
 * the listener. SQL failures are reported and swallowed, so the step ends with Unit either way.
 */
package app.settings;

import android.app.Notification;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import android.database.SQLException;

import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.savesystem.Database;

public final class NotificationSaveAction extends ContinuationBase implements Function2<Object, Object, Object> {
   public final PostedNotification input;
   public final NotificationListener listener;
   
   public NotificationSaveAction(PostedNotification input, NotificationListener listener, Continuation completion) {
      super(2, completion);
      this.input = input;
      this.listener = listener;
   }
   
   @Override
   public final Continuation create(Continuation completion, Object value) {
      return new NotificationSaveAction(this.input, this.listener, completion);
   }
   
   @Override
   public final Object invoke(Object scope, Object completion) {
      // The scope must be an AppSettings or the cast throws; create receives it but builds the
      // copy from the captured fields only.
      AppSettings appSettings = (AppSettings) scope;
      return ((NotificationSaveAction)this.create((Continuation) completion, appSettings)).invokeSuspend(Unit.INSTANCE);
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failure carried by the resumed result before any lookup or write happens.
      ResultUtils.throwOnFailure(result);
      SaveRequest saveRequest;
      AppIdLookup appIdLookup = (AppIdLookup) this.listener.cacheLazy.getValue();
      SessionTracker tracker = (SessionTracker) this.listener.trackerLazy.getValue();
      Integer sourceId = this.input.sourceId;
      // A missing source id aborts the step instead of saving a record without a source.
      if (sourceId == null) {
         throw new IllegalArgumentException("Required value was null.");
      }
      int source = sourceId.intValue();
      AppInfo appInfo = this.input.appInfo;
      long appId = appIdLookup.findId(appInfo.packageName);
      // nothing is stored for packages without an id
      if (appId == -1L) {
         saveRequest = null;
      } else {
         // pack the notification's state into a bit mask
         int hasGroup;
         // Bits used: 1 ongoing, 2 grouped, 4 bubble, 8 locked, 16 important, 32 silent, 64
         // pinned, 128 clearable, 256 badge. For example, an ongoing, grouped, clearable
         // notification gives 1|2|128 = 131.
         int withGroup = 0;
         if (this.input.notification.getGroup() != null) {
            hasGroup = 1;
         } else {
            hasGroup = 0;
         }
         if (this.input.ongoing) {
            withGroup = 1;
         }
         if (hasGroup != 0) {
            withGroup |= 2;
         }
         int withFlag = withGroup;
         // Bit 4 is only ever set when the build flag allows it, even if the notification is a
         // bubble.
         if (BuildFlags.bubblesSupported) {
            if ((this.input.notification.flags & Notification.FLAG_BUBBLE) == Notification.FLAG_BUBBLE) {
               withFlag = withGroup | 4;
            }
         }
         ShortcutFlags shortcutFlags = this.input.flags;
         int withLocked = withFlag;
         if (shortcutFlags.locked) {
            withLocked = withFlag | 8;
         }
         int withSilent = withLocked;
         if (this.input.silent) {
            withSilent = withLocked | 32;
         }
         int withImportant = withSilent;
         if (this.input.important) {
            withImportant = withSilent | 16;
         }
         int withPinned = withImportant;
         if (shortcutFlags.pinned) {
            withPinned = withImportant | 64;
         }
         int withClearable = withPinned;
         if (this.input.clearable) {
            withClearable = withPinned | 128;
         }
         int withBadge = withClearable;
         if (this.input.hasBadge()) {
            withBadge = withClearable | 256;
         }
         // The entry stores the hash of the status bar key, not the key itself, so distinct keys
         // can share a value. A null lastUsed is stored as 0. The tracker must be a
         // DefaultSessionTracker or the cast throws.
         saveRequest = new SaveRequest(
            new NotificationEntry(0, this.input.statusBar.getKey().hashCode(), 0L, this.input.statusBar.getPostTime(), this.input.notification.when, this.input.lastUsed != null ? this.input.lastUsed.longValue() : 0L, ((DefaultSessionTracker) tracker).sessionId, shortcutFlags.iconRes, shortcutFlags.shape, source, this.input.category, withBadge),
            new ShortcutRecord(0L, appId, appInfo.name, this.input.label(), shortcutFlags.shortLabel, shortcutFlags.label != null ? shortcutFlags.label.toString() : null));
      }
      if (saveRequest == null) {
         return Unit.INSTANCE;
      }
      try {
         Database database = (Database) this.listener.databaseLazy.getValue();
         DatabaseSession session = database.openSession();
         DbTransaction transaction = session.transaction;
         // end sits in finally so the transaction is closed even when save or commit throws.
         transaction.begin();
         try {
            Codec.save(session, saveRequest);
            transaction.commit();
         } finally {
            transaction.end();
         }
      } catch (SQLException e) {
         // Only SQLException is caught here; any other exception propagates to the coroutine's
         // completion.
         CaughtErrors.report(e);
      }
      return Unit.INSTANCE;
   }
}
