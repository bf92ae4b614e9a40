/*
 * Loads an icon and wraps it with the user's handle through the platform provider, returning null
 * when the loader yields nothing. Non-adaptive icons are passed through wrapIcon, and go through
 * the cache when one is available.
 */
package app.settings

import android.content.Context
import android.graphics.drawable.AdaptiveIconDrawable as AdaptiveDrawable
import android.graphics.drawable.Drawable

suspend fun loadIcon(iconLoader: IconLoader, context: Context, useProfileBadge: Boolean): Drawable? {
    val icon = iconLoader.loader(context) ?: return null
    val cache = iconLoader.cacheProvider.cache()
    // Adaptive icons are checked first, so they skip the cache even when one exists.
    return when {
        icon is AdaptiveDrawable ->
            // Adaptive drawables are passed on as they are, without the cache or wrapIcon.
            iconLoader.platform.provider()
                .wrap(icon, iconLoader.user.handle, false)

        // Without a cache, wrapIcon runs on every call. With a cache, wrapIcon is passed lazily as
        // the load callback, and it is called again directly if load returns null.
        cache == null ->
            iconLoader.platform.provider().wrap(
                iconLoader.wrapIcon(icon, context),
                iconLoader.user.handle,
                false,
            )

        else ->
            cache.load(
                context = context,
                item = iconLoader,
                callback = suspend { iconLoader.wrapIcon(icon, context) },
                size = iconLoader.platform.iconSize(),
                badged = useProfileBadge,
            ).let { stored ->
                iconLoader.platform.provider().wrap(
                    (stored as Drawable?) ?: iconLoader.wrapIcon(icon, context),
                    iconLoader.user.handle,
                    false,
                )
            }
    }
}
