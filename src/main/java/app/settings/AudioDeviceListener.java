package app.settings;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

public final class AudioDeviceListener extends AudioDeviceCallback {
   public final AudioOwner owner;
   
   public AudioDeviceListener(AudioOwner owner) {
      super();
      this.owner = owner;
   }
   
   @Override
   public final void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
      AudioOwner owner = this.owner;
      owner.refresh(DeviceUtils.buildState((Context) owner.context, (RouteType) owner.routeType, (SelectedDevice) owner.device));
   }
   
   @Override
   public final void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
      SelectedDevice selecteddevice = (SelectedDevice) this.owner.device;
      // the value is read but not used
      int level = BundleKeys.currentLevel;
      // forget the selected device once it has been removed
      for (AudioDeviceInfo audiodeviceinfo : removedDevices) {
         if (BundleKeys.matches(audiodeviceinfo, selecteddevice)) {
            this.owner.device = null;
            break;
         }
      }
      // Refreshes even when the selected device was untouched, so the state reflects the removal
      // either way.
      AudioOwner owner = this.owner;
      owner.refresh(DeviceUtils.buildState((Context) owner.context, (RouteType) owner.routeType, (SelectedDevice) owner.device));
   }
}
