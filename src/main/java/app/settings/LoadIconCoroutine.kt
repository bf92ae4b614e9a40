package app.settings

import android.content.Context
import android.graphics.drawable.AdaptiveIconDrawable as AdaptiveDrawable
import android.graphics.drawable.Drawable

suspend fun LoadIconCoroutine(iconLoader: IconLoader, context: Context, useProfileBadge: Boolean): Drawable? {
    // No icon from the loader means no drawable, before the cache is consulted.
    val iconAction = iconLoader.loader(context) ?: return null
    val cache = (iconLoader.cacheProvider as IconCacheProvider).cache()
    return when {
        // Adaptive drawables take precedence over the cache check, so they are never cached.
        iconAction is AdaptiveDrawable ->
            // Adaptive drawables are passed on as they are, without the cache or wrapIcon.
            ((iconLoader.platform as IconPlatform).provider() as BadgeProvider)
                .wrap(iconAction, iconLoader.user.handle, false)

        // With no cache the icon is wrapped fresh on each load.
        cache == null ->
            ((iconLoader.platform as IconPlatform).provider() as BadgeProvider).wrap(
                iconLoader.wrapIcon(iconAction, context),
                iconLoader.user.handle,
                false,
            )

        else ->
            cache.load(
                context = context,
                item = iconLoader,
                callback = suspend { iconLoader.wrapIcon(iconAction, context) },
                size = (iconLoader.platform as IconPlatform).iconSize(),
                badged = useProfileBadge,
            ).let { stored ->
                ((iconLoader.platform as IconPlatform).provider() as BadgeProvider).wrap(
                    (stored as Drawable?) ?: iconLoader.wrapIcon(iconAction, context),
                    iconLoader.user.handle,
                    false,
                )
            }
    }
}
