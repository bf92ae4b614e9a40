/*
 * Maps an action string to a SecretCommand, or returns null when nothing matches or the command is
 * not allowed. The string is lowercased and stripped, and a trailing "shortcut" or "share" is
 * tried first through a recursive call. Otherwise the first dot-separated part picks a
 * CommandSpec, and its availability decides the result.
 */
package app.settings;

import java.util.List;
import java.util.Locale;

import dralalio.launcher.niagarald.SerializerRegistry;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ActionResolver {
  public static SecretCommand resolve(String action, SerializerRegistry sessionStore) {
    String deobfuscated = SecretCommand.stripPattern.matcher(action.toLowerCase(Locale.ROOT)).replaceAll("");

    // When the suffixed form resolves to null, the whole string, suffix included, still goes
    // through the plain lookup below.
    if (deobfuscated.endsWith("shortcut")) {
      SecretCommand shortcutAction = resolve(ActionNames.strip(StringsKt.removeSuffix(deobfuscated, "shortcut"), CommandSpec.SHORTCUT), sessionStore);
      if (shortcutAction != null) {
        return shortcutAction;
      }
    }

    if (deobfuscated.endsWith("share")) {
      SecretCommand shareAction = resolve(ActionNames.strip(StringsKt.removeSuffix(deobfuscated, "share"), CommandSpec.SHARE), sessionStore);
      if (shareAction != null) {
        return shareAction;
      }
    }

    // For "a.b.c" the key is "a", and all three parts, key included, are handed to the
    // SecretCommand.
    List<String> argsList = StringsKt.split(deobfuscated, new char[]{'.'}, false, 0);

    String actionKey = CollectionsKt.first(argsList);
    CommandSpec type = null;
    java.util.Iterator<CommandSpec> iterator = CommandSpec.entries.iterator();
    while (iterator.hasNext()) {
      CommandSpec candidate = iterator.next();
      // The first match in CommandSpec.entries order wins.
      if (Intrinsics.areEqual(candidate.name, actionKey)) {
        type = candidate;
        break;
      }
    }

    if (type == null) {
      return null;
    }

    CommandAvailability visibility = type.availability;

    boolean isInternal = visibility == CommandAvailability.INTERNAL_ONLY;
    // A key must end in "internal" exactly when its spec is INTERNAL_ONLY; any mismatch throws
    // instead of returning null.
    if (!(isInternal == actionKey.endsWith("internal"))) {
      throw new IllegalArgumentException("Failed requirement.");
    } else if (isInternal) {
      // Only internal action can be accessed if the user has access to it.
      AccountState accountState = sessionStore.getFlags();
      UserFlags userFlags;
      // Missing account state or flags count as all false, which refuses the command.
      if (accountState == null || (userFlags = accountState.flags) == null) {
        userFlags = new UserFlags(false, false, false);
      }

      if (!userFlags.enabled) {
        return null;
      }
    }

    if (visibility == CommandAvailability.DEBUG_VERSION_ONLY) {
      return null;
    }

    // SHORTCUT itself is never returned as a command, even when its name is given directly.
    if (type == CommandSpec.SHORTCUT) {
      return null;
    }

    return new SecretCommand(type, CollectionsKt.toList(argsList));
  }
}
