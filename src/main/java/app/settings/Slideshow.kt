package app.settings

import android.content.Context
import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineScope

/** One slide of the tour's slideshow: its caption and its image. */
class Slide(@JvmField val label: CharSequence, @JvmField val imageRes: Int)

/** The tour's slides and their images. */
class ContinuationOwner(private val context: Context, private val slides: List<Slide>) {
    /** The slides, in order (ContinuationTask is its frame). */
    suspend fun resumeWith(): List<Slide> = slides

    /** A slide's image (ContinuationState is its frame). */
    suspend fun runStateMachine(slide: Slide?): Drawable = AssetOpener.load(context, slide!!.imageRes)
}

/** Loads the slides. */
class PageListLoader(private val owner: ContinuationOwner, completion: Any?) : suspend (CoroutineScope) -> List<Slide> {
    /**
     * Hands back the owner's list itself, in its stored order; the scope is not consulted.
     */
    override suspend fun invoke(scope: CoroutineScope) = owner.resumeWith()
}

/** Loads a slide's image. */
class PageDrawableLoader(
    private val owner: ContinuationOwner,
    private val page: Slide,
    private val cache: CachedValue,
    completion: Any?,
) : suspend (CoroutineScope) -> Drawable {
    /**
     * The page is non-null by type here, so the !! in runStateMachine passes. Each call loads the
     * image again through AssetOpener.
     */
    override suspend fun invoke(scope: CoroutineScope) = owner.runStateMachine(page)
}
