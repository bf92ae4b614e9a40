package dralalio.launcher.play_store

/** A type of the main module (DialogActions.registerActions), built plainly by its factory; its option gives it as Tagged. */
class PlayStoreWhitelist : app.settings.Tagged
