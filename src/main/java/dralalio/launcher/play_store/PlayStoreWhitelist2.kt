package dralalio.launcher.play_store

/** A type of the main module (DialogActions.registerActions), built plainly by its factory. */
class PlayStoreWhitelist2
