/*
 * Starts and ends a daily morning-mode session that begins at 05:00, driven by two preference
 * flags and a remote setting. Preference changes either reschedule or end the mode. Scheduling
 * either creates a session at once or stores a future start time and registers for events. onEvent
 * then creates the session once an event with state 1 arrives past that time. Ending a session
 * stores its end time in preferences, and the next scheduling pass reads it to push the start to
 * the following day. activeSession and nextScheduledTime are the state shared between these paths.
 */
package app.settings;

import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;

public final class MorningModeScheduler implements SharedPreferences.OnSharedPreferenceChangeListener, SessionListener {
   public static final SchedulerCompanion Companion = new SchedulerCompanion();
   public final SharedPreferences preferences;
   public final SchedulerDependencies dependencies;
   public final ObserverSet observers;
   public final ConfigStore settings;
   public final NotificationController notifications;
   /**
    * Start time waited on by onEvent; set to Long.MAX_VALUE once a session is made from it, so
    * later events cannot start another.
    */
   public long nextScheduledTime;
   public MorningModeSession activeSession;

   public MorningModeScheduler(
      SharedPreferences preferences,
      SchedulerDependencies dependencies,
      ObserverSet observers,
      ConfigStore settings,
      NotificationController notifications) {
      this.preferences = preferences;
      this.dependencies = dependencies;
      this.observers = observers;
      this.settings = settings;
      this.notifications = notifications;
      preferences.registerOnSharedPreferenceChangeListener(this);
      if (this.isMorningModeEnabled()) {
         ((NotificationSender)notifications.senderHolder.sender.getValue()).notificationManager.cancel(null, 1);
         this.scheduleNextMorningMode();
      }
   }

   public final boolean isMorningModeAllowed() {
      boolean flagEnabled = this.preferences.getBoolean("dralalio.launcher.key.ALLOW_MORNING_MODE", false);
      // A null or non-TRUE remote value still allows the mode; only an explicit TRUE blocks it.
      return flagEnabled && !Intrinsics.areEqual(this.settings.get("disallow_morning_mode"), Boolean.TRUE);
   }

   public final boolean isMorningModeEnabled() {
      boolean morningEnabled = this.preferences.getBoolean("dralalio.launcher.key.ENABLE_MORNING_MODE", false);
      return morningEnabled && this.isMorningModeAllowed();
   }

   public final void endMorningMode() {
      MorningModeSession activeSession = this.activeSession;
      if (activeSession != null) {
         // The end time is taken before teardown and is used both for the stored preference and
         // for the end action.
         long endTime = System.currentTimeMillis();
         activeSession.job.cancel((CancellationException) null);
         ((DefaultObserverSet)activeSession.observers).listeners.unregister(activeSession);
         ((NotificationSender)activeSession.notifications.senderHolder.sender.getValue()).notificationManager.cancel(null, 1);
         SharedPreferences.Editor editor = activeSession.preferences.edit();
         // Storing this makes scheduleNextMorningMode see lastEndTime >= t5 and move the next
         // start to tomorrow. Example: ended today at 08:00, so the next start is tomorrow's
         // 05:00.
         editor.putLong("dralalio.launcher.key.LAST_ACTIVE_MORNING_MODE_END_DATE", endTime);
         editor.apply();
         CoroutineUtils.launch(activeSession.scope, null, new EndMorningModeAction(endTime, activeSession, null), 3);
         this.activeSession = null;
         this.scheduleNextMorningMode();
      } else {
         ((NotificationSender)this.notifications.senderHolder.sender.getValue()).notificationManager.cancel(null, 1);
      }

   }

   public final void scheduleNextMorningMode() {
      ((DefaultObserverSet)this.observers).listeners.unregister(this);
      Calendar calendar = Calendar.getInstance();
      long tnow = calendar.getTimeInMillis();
      TimeUtils.clearTime(calendar);
      // At 07:00 with no end today, start is today's 05:00 and a session starts at once. At 11:00
      // or after today's session ended, start is tomorrow's 05:00. At 04:00, start is today's 05:00.
      calendar.set(Calendar.HOUR_OF_DAY, 5);
      long t5 = calendar.getTimeInMillis();
      if (tnow >= t5) {
         long lastEndTime = this.preferences.getLong("dralalio.launcher.key.LAST_ACTIVE_MORNING_MODE_END_DATE", 0L);
         // If the stored end time lies in the future, today's 05:00 is kept, and the check below
         // then starts a session at once.
         if (tnow >= lastEndTime) {
            calendar.set(Calendar.HOUR_OF_DAY, 10);
            long t10 = calendar.getTimeInMillis();
            // Move to tomorrow's 5:00 if today's morning window has passed or already ended
            if (lastEndTime >= t5 || tnow >= t10) {
               calendar.add(Calendar.DAY_OF_YEAR, 1);
               calendar.set(Calendar.HOUR_OF_DAY, 5);
               t5 = calendar.getTimeInMillis();
            }
         }
      }

      // A fresh clock reading is compared here, not tnow.
      if (t5 <= System.currentTimeMillis()) {
         SchedulerDependencies deps = this.dependencies;
         this.activeSession = new MorningModeSession(t5, deps.settings, deps.observers, deps.clock, deps.notifications, deps.tracker, deps.preferences);
      } else {
         AppLog.log.debug("Next morning mode activation scheduled for time=" + t5);
         this.nextScheduledTime = t5;
         ((DefaultObserverSet)this.observers).listeners.register(this);
      }

   }

   @Override
   public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
      if (Intrinsics.areEqual(key, "dralalio.launcher.key.ALLOW_MORNING_MODE") || Intrinsics.areEqual(key, "dralalio.launcher.key.ENABLE_MORNING_MODE")) {
         if (this.isMorningModeEnabled()) {
            this.scheduleNextMorningMode();
         } else {
            // endMorningMode reschedules and may register this scheduler again when a session was
            // active, so the unregister after it is what leaves the scheduler idle.
            this.endMorningMode();
            ((DefaultObserverSet)this.observers).listeners.unregister(this);
         }
      }

   }

   @Override
   public final void onEvent(int state, long time, long previousTime) {
      long schedTime = this.nextScheduledTime;
      // The session is built with the stored start time, not the event's time.
      if (time > schedTime && state == 1) {
         SchedulerDependencies deps = this.dependencies;
         this.activeSession = new MorningModeSession(schedTime, deps.settings, deps.observers, deps.clock, deps.notifications, deps.tracker, deps.preferences);
         this.nextScheduledTime = Long.MAX_VALUE;
      }

   }
}
