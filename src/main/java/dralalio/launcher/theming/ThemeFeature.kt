package dralalio.launcher.theming

/** A type of the main module (DialogActions.registerActions), a key of ComponentFactory's kind 19. */
interface ThemeFeature
