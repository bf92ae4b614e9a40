/*
 * A Runnable that carries a kind code, a target and a payload, and performs one small action
 * chosen by the kind when it runs. Each branch casts target and payload to the types that kind
 * expects, so the constructor arguments must match the kind or run fails with ClassCastException.
 * The actions include running a task and then advancing an ordered executor, forwarding decoder
 * events to a player's analytics collector, completing futures and task sources, applying thread
 * settings, merging playback updates into a player, and tagging views. Some branches delegate to
 * the private helpers below; kinds with no case of their own fall to the default branch.
 */
package app.settings;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.concurrent.futures.ResolvableFuture;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

public final class TaskDispatcher implements Runnable {
@Override
	public final void run() {
		// Index for the clear-tag loop in case 24; no other branch uses it.
		int i = 0;
		// Starts true and is only cleared in case 10, when no discontinuity is pending or the
		// update repeats the current period and position.
		boolean discontinuity = true;
		// kind selects which bundled task runs on target and payload
		switch (this.kind) {
			// The finally block makes scheduleNext run even when the task throws, so the
			// executor's queue keeps moving; case 20 does the same.
			case 0:
				Runnable task = (Runnable) this.payload;
				OrderedExecutor executor = (OrderedExecutor) this.target;
				try {
					task.run();
				} finally {
					executor.scheduleNext();
				}
				return;
			case 1:
				AnalyticsCollector logger = ((PlayerCallbacks) ((PurchaseItem) this.target).secondary).player.logger;
				logger.onVideoDecoderReleased((String) this.payload);
				return;
			case 2:
				DeferredSource deferredSource = (DeferredSource) this.target;
				TaskProvider provided = (TaskProvider) this.payload;
				// DeferredSource starts with the EMPTY sentinel, so any delegate other than EMPTY
				// means a provider was already set and a second call is rejected.
				if (deferredSource.delegate != DeferredSource.EMPTY) {
					throw new IllegalStateException("provide() can be called only once.");
				}
				ProviderHandler pendingHandler;
				// The handler is taken and cleared and the delegate set under one lock; delivery
				// then happens after the monitor is released.
				synchronized (deferredSource) {
					pendingHandler = deferredSource.handler;
					deferredSource.handler = null;
					deferredSource.delegate = provided;
				}
				pendingHandler.deliver(provided);
				return;
			case 3:
				addToListeners();
				return;
			case 4:
				// Every observer in the list gets the same holder value, in list order.
				Iterator it = ((List) this.target).iterator();
				while (it.hasNext()) {
					((ValueObserver) it.next()).onValue(((ValueHolder) this.payload).value);
				}
				return;
			case 5:
				handleWorkerState();
				return;
			case 6:
				ThreadConfig threadConfig = (ThreadConfig) this.target;
				// Priority and the optional StrictMode policy are applied to the current thread
				// before the payload runs, so the payload runs under them.
				android.os.Process.setThreadPriority(threadConfig.priority);
				StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
				if (threadPolicy != null) {
					StrictMode.setThreadPolicy(threadPolicy);
				}
				((Runnable) this.payload).run();
				return;
			case 7:
				PurchaseItem relay = ((EventSource) ((RefHolder) this.target).target).eventRelay;
				Handler handler = (Handler) relay.primary;
				// With no handler the event is dropped rather than posted.
				if (handler != null) {
					handler.post(new EventDispatchTask(relay, (UpdateEvent) this.payload, 1));
					return;
				}
				return;
			case 8:
				Callable callable = (Callable) this.target;
				RefHolder holder = (RefHolder) this.payload;
				// A value from call completes the task source normally; any Exception fails it
				// instead, while an Error is not caught.
				try {
					Object callResult = callable.call();
					((TaskCompletionSource) holder.target).setResult(callResult);
					return;
				} catch (Exception e) {
					((TaskCompletionSource) holder.target).setException(e);
					return;
				}
			case 9:
				RunnableQueue runnableQueue = (RunnableQueue) this.target;
				// offer returns false when the queue refuses the runnable, which is turned into an
				// exception before draining.
				if (!runnableQueue.queue.offer((Runnable) this.payload)) {
					throw new IllegalStateException("cannot enqueue any more runnables".toString());
				}
				runnableQueue.drain();
				return;
			case 10:
				PlayerCore player = (PlayerCore) this.target;
				PlaybackUpdate update = (PlaybackUpdate) this.payload;
				// Updates are applied only once every pending operation is acknowledged: with 3
				// pending, an update acking 2 leaves 1 and only records its reasons; the next
				// update acking 1 reaches 0 and is applied.
				int remainingAcks = player.pendingOperationAcks - update.operationAcks;
				player.pendingOperationAcks = remainingAcks;
				if (update.hasPositionDiscontinuity) {
					player.pendingDiscontinuityReason = update.discontinuityReason;
					player.pendingDiscontinuity = true;
				}
				if (update.hasPlayWhenReadyChangeReason) {
					player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason;
				}
				if (remainingAcks == 0) {
					Timeline newTimeline = update.playbackInfo.timeline;
					// A switch from a non-empty to an empty timeline drops any masked window index
					// and position.
					if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
						player.maskingWindowIndex = -1;
						player.maskingWindowPositionMs = 0L;
					}
					if (!newTimeline.isEmpty()) {
						List timelines = Arrays.asList(((CompositeTimeline) newTimeline).timelines);
						// Per-source timelines are assigned by position, so their count must equal
						// the number of source holders.
						Assertions.checkState(timelines.size() == player.mediaSourceHolders.size());
						for (int index = 0; index < timelines.size(); index++) {
							((SourceHolder) player.mediaSourceHolders.get(index)).timeline = (Timeline) timelines.get(index);
						}
					}
					long discontinuityPositionUs = C.TIME_UNSET;
					if (player.pendingDiscontinuity) {
						// An update that restarts at the current position of the same period is
						// not reported as a discontinuity.
						if (update.playbackInfo.periodId.equals(player.playbackInfo.periodId) && update.playbackInfo.discontinuityStartPositionUs == player.playbackInfo.positionUs) {
							discontinuity = false;
						}
						if (discontinuity) {
							// For an empty timeline or an ad the start position is used as is;
							// otherwise it is shifted into window time, e.g. a start of 2,000,000
							// us in a period placed 500,000 us into the window gives 2,500,000 us.
							if (newTimeline.isEmpty() || update.playbackInfo.periodId.isAd()) {
								discontinuityPositionUs = update.playbackInfo.discontinuityStartPositionUs;
							} else {
								PlaybackState state = update.playbackInfo;
								MediaSource.MediaPeriodId periodId = state.periodId;
								discontinuityPositionUs = state.discontinuityStartPositionUs;
								Object periodUid = periodId.periodUid;
								Timeline.Period period = player.period;
								newTimeline.getPeriodByUid(periodUid, period);
								discontinuityPositionUs += period.positionInWindowUs;
							}
						}
					} else {
						discontinuity = false;
					}
					// Cleared before updatePlaybackInfo so the next batch of acknowledgements
					// starts without a pending discontinuity.
					player.pendingDiscontinuity = false;
					player.updatePlaybackInfo(update.playbackInfo, 1, player.pendingPlayWhenReadyChangeReason, discontinuity, player.pendingDiscontinuityReason, discontinuityPositionUs);
					return;
				}
				return;
			case 11:
				deliverExternalMessage();
				return;
			case 12:
				JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
				// Passing false to jobFinished tells the job scheduler not to reschedule the job.
				jobInfoSchedulerService.jobFinished((JobParameters) this.payload, false);
				return;
			case 13:
				Forwarder forwarder = (Forwarder) this.target;
				forwarder.payload.kind.process((WorkItem) this.payload);
				return;
			case 14:
				int count = ((CountSource) this.target).getCount();
				((CountCallback) this.payload).onCount(count);
				return;
			case 15:
				ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.target;
				Context context = (Context) this.payload;
				profileInstallerInitializer.getClass();
				// On API 28 and above the main-looper handler comes from AsyncHandlers; below that
				// a plain Handler is used.
				if (Build.VERSION.SDK_INT >= 28) {
					handler = AsyncHandlers.createHandler(Looper.getMainLooper());
				} else {
					handler = new Handler(Looper.getMainLooper());
				}
				// nextInt(1000) yields 0 to 999, so the task runs 5000 to 5999 ms later.
				handler.postDelayed(new ContextTask(context, 1), new Random().nextInt(Math.max(1000, 1)) + 5000);
				return;
			case 16:
				BlockingSend blockingSend = (BlockingSend) this.target;
				blockingSend.getClass();
				try {
					DefaultTransport transport = blockingSend.transport;
					Priority priority = Priority.HIGHEST;
					if (transport instanceof DefaultTransport) {
						// The upload is requested for the transport's context raised to HIGHEST
						// priority.
						TransportContext sendContext = transport.context.withPriority(priority);
						TransportRuntime.getInstance().getUploader().upload(sendContext, 1, () -> {});
					} else if (Log.isLoggable("TRuntime.ForcedSender", Log.WARN)) {
						StringBuilder sb = new StringBuilder();
						sb.append("Expected instance of `TransportImpl`, got `");
						sb.append(transport);
					}
				} catch (Exception ignored) {
				}
				((CountDownLatch) this.payload).countDown();
				return;
			case 17:
				((SpanUtils) this.target).applyTypeface((Typeface) this.payload);
				return;
			case 18:
				ConsumerHolder consumerHolder = (ConsumerHolder) this.target;
				consumerHolder.consumer.accept((ResultValue) this.payload);
				return;
			case 19:
				ItemOwner itemOwner = (ItemOwner) this.target;
				((PurchaseItem) itemOwner.item).enqueueWithFlag((WorkToken) this.payload, 3);
				return;
			case 20:
				Runnable queuedTask = (Runnable) this.payload;
				OrderedExecutor queueExecutor = (OrderedExecutor) this.target;
				try {
					queuedTask.run();
				} finally {
					queueExecutor.scheduleNext();
				}
				return;
			case 21:
				PurchaseItem purchaseItem = (PurchaseItem) this.target;
				PlayerCore core = ((PlayerCallbacks) purchaseItem.secondary).player;
				ListenerEvent listenerEvent = new ListenerEvent((UpdateInfo) this.payload);
				core.listeners.sendEvent(25, listenerEvent);
				return;
			case 22:
				PurchaseItem purchaseItem2 = (PurchaseItem) this.target;
				AnalyticsCollector logger2 = ((PlayerCallbacks) purchaseItem2.secondary).player.logger;
				logger2.onVideoCodecError((Exception) this.payload);
				return;
			case 23:
				PurchaseItem purchaseItem3 = (PurchaseItem) this.target;
				AnalyticsCollector logger3 = ((PlayerCallbacks) purchaseItem3.secondary).player.logger;
				logger3.onAudioDecoderReleased((String) this.payload);
				return;
			case 24:
				ViewTagger viewTagger = (ViewTagger) this.target;
				View[] views = (View[]) this.payload;
				// A tag id of -1 turns off that step; otherwise each view gets the current
				// System.nanoTime under the timestamp id.
				int timestampTag = viewTagger.timestampTagId;
				if (timestampTag != -1) {
					for (View view : views) {
						long nanoTime = System.nanoTime();
						view.setTag(timestampTag, Long.valueOf(nanoTime));
					}
				}
				int clearTag = viewTagger.clearTagId;
				if (clearTag != -1) {
					int length = views.length;
					while (i < length) {
						// The second loop removes the value stored under the clear id on every
						// view.
						views[i].setTag(clearTag, null);
						i++;
					}
				}
				return;
			case 25:
				((LazyWorker) this.target).enqueue((PendingTask) this.payload);
				return;
			case 26:
				ChainedStep chainedStep = (ChainedStep) this.target;
				ResolvableFuture settableFuture = (ResolvableFuture) this.payload;
				// A cancelled result cancels the settable future with interruption; otherwise the
				// future follows the notifier's next future.
				if (!chainedStep.result.isCancelled()) {
					settableFuture.setFuture(chainedStep.notifier.nextFuture());
				} else {
					settableFuture.cancel(true);
				}
				return;
			default:
				WorkRunner workRunner = (WorkRunner) this.target;
				Future innerFuture = (Future) this.payload;
				workRunner.getClass();
				// When the outer result future was cancelled the inner future is cancelled with
				// interruption; otherwise nothing happens.
				if (workRunner.resultFuture.isCancelled()) {
					innerFuture.cancel(true);
					return;
				}
				return;
		}
	}
    private final void deliverExternalMessage() {
        PlayerMessage message = (PlayerMessage) payload;
        try {
            // keeps the checked catch below legal
            if (false) {
                throw (ExoPlaybackException) null;
            }
            synchronized (message) {}
            // A cancelled message is skipped without calling the target or marking it processed.
            if (message.isCanceled()) {
                return;
            }
            try {
                message.getTarget().handleMessage(message.getType(), message.getPayload());
            } finally {
                // markAsProcessed runs in finally, so the message is marked as processed even when
                // the target throws.
                message.markAsProcessed(true);
            }
            return;
        } catch (ExoPlaybackException e) {
            com.google.android.exoplayer2.util.Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
            throw new RuntimeException(e);
        }
    }
    private final void addToListeners() {
        SyncTarget syncTarget = (SyncTarget) target;
        TaskProvider listener = (TaskProvider) payload;
        // Under the target's lock, a listener is queued in pending while cache is null; once a
        // cache exists, the listener's value is added to it at once.
        synchronized (syncTarget) {
            if (syncTarget.cache == null) {
                syncTarget.pending.add(listener);
            } else {
                syncTarget.cache.add(listener.get());
            }
        }
    }
    private final void handleWorkerState() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
        ListenableFuture info = (ListenableFuture) payload;
        synchronized (worker.lock) {
            // Unmet constraints complete the worker's future with a StopRequest; otherwise the
            // future follows the supplied one.
            if (worker.areConstraintsUnmet) {
                ResolvableFuture settableFuture = worker.future;
                StopRequest stopRequest = new StopRequest();
                settableFuture.set(stopRequest);
            } else {
                worker.future.setFuture(info);
            }
        }
    }
    /**
     * Selects the switch branch in run; case numbers 0 to 26 have their own branches and other
     * values go to default.
     */
    public final int kind;
    /**
     * Cast by each branch to the type its kind expects.
     */
    public final Object target;
    public final Object payload;
    /**
     * The general constructor; the caller must pair the kind with target and payload of the
     * matching types.
     */
    public TaskDispatcher(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
    /**
     * Fixes the kind at 20, so the runnable runs first and the executor's scheduleNext follows.
     */
    public TaskDispatcher(Runnable payload, OrderedExecutor target) {
        this.kind = 20;
        this.payload = payload;
        this.target = target;
    }
}
