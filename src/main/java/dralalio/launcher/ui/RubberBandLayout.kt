package dralalio.launcher.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.constraintlayout.motion.widget.MotionLayout

/** The purchase screen's frame, which its toolbar (a MotionLayoutRubberBandChild) follows. */
class RubberBandLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

/** A MotionLayout inside a RubberBandLayout. */
class MotionLayoutRubberBandChild(context: Context, attrs: AttributeSet?) : MotionLayout(context, attrs) {
    /**
     * Stays null until setRubberBandLayout hands in the frame. Nothing else here sets it.
     */
    var rubberBand: RubberBandLayout? = null

    fun setRubberBandLayout(layout: RubberBandLayout) {
        rubberBand = layout
    }
}
