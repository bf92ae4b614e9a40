package app.settings

import dralalio.launcher.text.ClockStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun setupClockStyle(
    appDirectory: ContainerRef,
    broadcaster: BindingHolder,
    config: MigrationNotice,
    clockStyle: ClockStyle,
) {
    withContext(Dispatchers.IO) {
        loadClockStyleSetting(appDirectory, broadcaster, config)
    }

    // Saving runs only after the IO load has returned.
    withContext(Dispatchers.Main) {
        config.saveClockStyle(clockStyle)
    }
}
