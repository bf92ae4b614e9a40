package app.settings

// The main module's (DialogActions.registerActions) types that have no body of their own: the keys
// it registers, each built plainly by its factory, or (the interfaces) the type its product has.

class Feature00
/**
 * The interfaces here are only types to bind products as. In this file, only Feature60 implements
 * one.
 */
interface Feature01
class Feature02
interface Feature03
class Feature04
class Feature05
class Feature06
class Feature07
class Feature08
class Feature09
class Feature10
class Feature11
class Feature12
class Feature13
class Feature14
class Feature15
class Feature16
class Feature17
class Feature18
class Feature19
interface Feature21
interface Feature22
interface Feature23
interface Feature24
class Feature26
interface Feature27
class Feature28
interface Feature29
interface Feature30
class Feature31
class Feature32
class Feature33
class Feature34
class Feature35
class Feature36
class Feature37
class Feature38
class Feature39
class Feature40
class Feature41
class Feature42
class Feature43
class Feature44
class Feature45
class Feature46
class Feature47
class Feature48
class Feature49
class Feature50
interface Feature51
class Feature52
class Feature53
class Feature54
class Feature55
class Feature56
class Feature57
/** The apps source over LauncherApps that the module binds as Apps. */
class Feature59(launcherApps: android.content.pm.LauncherApps) : AppsImpl(launcherApps)
/**
 * Feature60 adds nothing to Feature22; it only gives that interface a concrete class.
 */
class Feature60 : Feature22

/** An item with a label (DialogActions indices 15 and 21 read it). */
class Feature25(var label: CharSequence? = null)

/**
 * These take no arguments, so a factory builds each one with its no-argument constructor.
 */
class Folding
class LauncherDB
class ListAdapter
class Managed
interface Persistence
interface SearchEngine
class SearchableServiceConnection
interface SettingJob
class WidgetSearchCompletionProvider
