package app.settings;

import java.util.List;
import java.util.Locale;

import dralalio.launcher.niagarald.EntitySerializer;

public final class ActionResolver {
  public static ResolvedAction resolve(String action, SessionStore sessionStore) {
    // Locale.ROOT keeps matching independent of the device locale. Characters matched by
    // stripPattern are then removed.
    String deobfuscated = ResolvedAction.Companion.stripPattern.matcher(action.toLowerCase(Locale.ROOT)).replaceAll("");

    // A successful shortcut reading wins over the share and plain readings.
    if (deobfuscated.endsWith("shortcut")) {
      ResolvedAction shortcutAction = resolve(ActionNames.strip(StringsKt.removeSuffix("shortcut", deobfuscated), ActionType.SHORTCUT), sessionStore);
      if (shortcutAction != null) {
        return shortcutAction;
      }
    }

    if (deobfuscated.endsWith("share")) {
      ResolvedAction shareAction = resolve(ActionNames.strip(StringsKt.removeSuffix("share", deobfuscated), ActionType.SHARE), sessionStore);
      if (shareAction != null) {
        return shareAction;
      }
    }

    // The first dot-separated part selects the type. The full list, including that part, becomes
    // the arguments.
    List<String> argsList = StringsKt.split(deobfuscated, new char[]{'.'});

    String actionKey = CollectionsKt.first(argsList);
    ActionType type = null;
    EntryIterator iterator = new EntryIterator(0, ActionType.entries);
    while (iterator.hasNext()) {
      ActionType candidate = (ActionType) iterator.next();
      // The first match in ActionType.entries order wins.
      if (Codec.matches(candidate.key, actionKey)) {
        type = candidate;
        break;
      }
    }

    if (type == null) {
      return null;
    }

    Visibility visibility = type.visibility;

    boolean isInternal = visibility == Visibility.INTERNAL_ONLY;
    // Internal-only types need keys ending in "internal", and other types must not end that way. A
    // mismatch throws rather than returning null.
    if (!(isInternal == actionKey.endsWith("internal"))) {
      throw new IllegalArgumentException("Failed requirement.".toString());
    } else if (isInternal) {
      // Only internal action can be accessed if the user has access to it.
      AccountState accountState = ((EntitySerializer) sessionStore).getFlags();
      UserFlags userFlags;
      // Missing account state or flags counts as all flags false, so internal actions are refused.
      if (accountState == null || (userFlags = accountState.flags) == null) {
        userFlags = new UserFlags(false, false, false);
      }

      if (!userFlags.enabled) {
        return null;
      }
    }

    if (visibility == Visibility.DEBUG_VERSION_ONLY) {
      return null;
    }

    // A plain SHORTCUT match resolves to null.
    if (type == ActionType.SHORTCUT) {
      return null;
    }

    return new ResolvedAction(type, CollectionsKt.toList(argsList));
  }
}
