package app.settings

private suspend fun MigrationNotice.applyClockStyle() {
    // Falls back to defaultClockStyle when no style has been stored.
    val style = preferences.getInt("dralalio.launcher.key.CLOCK_STYLE", defaultClockStyle)
    viewTable.update {
        showClockStyle(style)
    }
}
