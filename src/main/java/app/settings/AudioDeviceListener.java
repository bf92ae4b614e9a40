/*
 * Keeps an AudioOwner's cached audio capabilities current as Android reports output devices being
 * added or removed. Both callbacks recompute capabilities from the owner's context and hand them
 * to refresh. refresh notifies the owner's listener only when the new value differs from the
 * cached one. On removal, the owner's selected device is cleared first if it is among the removed
 * devices.
 */
package app.settings;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver;
import com.google.android.exoplayer2.util.Util;

public final class AudioDeviceListener extends AudioDeviceCallback {
   /**
    * Shared with whoever created the callback: the callback writes its device field and, through
    * refresh, its capabilities field.
    */
   public final AudioOwner owner;
   
   public AudioDeviceListener(AudioOwner owner) {
      super();
      this.owner = owner;
   }
   
   @Override
   public final void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
      AudioOwner owner = this.owner;
      owner.refresh(AudioCapabilities.getCapabilities(owner.context));
   }
   
   @Override
   public final void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
      // Read once before the loop so every removed entry is compared against the device selected
      // when the removal was reported.
      AudioDeviceInfo selectedDevice = this.owner.device;
      // the value is read but not used
      int level = Util.SDK_INT;
      // forget the selected device once it has been removed
      for (AudioDeviceInfo device : removedDevices) {
         if (Util.areEqual(device, selectedDevice)) {
            this.owner.device = null;
            // Once the selected device is cleared there is nothing more to do in the loop.
            break;
         }
      }
      AudioOwner owner = this.owner;
      owner.refresh(AudioCapabilities.getCapabilities(owner.context));
   }

   /** The receiver state the callback refreshes (ExoPlayer's AudioCapabilitiesReceiver keeps its own private). */
   public static class AudioOwner {
      public final Context context;
      public final AudioCapabilitiesReceiver.Listener listener;
      public AudioDeviceInfo device;
      public AudioCapabilities capabilities;

      public AudioOwner(Context context, AudioCapabilitiesReceiver.Listener listener) {
         this.context = context;
         this.listener = listener;
      }

      public void refresh(AudioCapabilities capabilities) {
         // On the first call the cached value is still null, so equals is false and the listener
         // hears the first result. Later results equal to the cache are dropped.
         if (!capabilities.equals(this.capabilities)) {
            this.capabilities = capabilities;
            listener.onAudioCapabilitiesChanged(capabilities);
         }
      }
   }
}
