/*
 * An image view that magnifies its own rendered content three times around a point the user
 * touches. Magnification works by capturing the view's drawing cache while it is unzoomed, then
 * redrawing that bitmap through a BitmapShader scaled about zoomPos. onTouchEvent cancels and
 * reschedules a delayed press callback (100 ms) and a release callback (5 s), and passes every
 * event to the current TouchState. From idle, a long press zooms while the finger is held and
 * resets on release. A double tap zooms and stays zoomed, letting the finger pan until another
 * double tap or a 5 s timeout after release. PanTracker moves the zoom centre and marks the parent
 * suspended through SuspendableHelper.
 */
package cz.calbetix.test.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Shader
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import cz.calbetix.test.view.suspendable.SuspendableHelper

class ImageMagnifier(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs) {

    /**
     * 1 means unzoomed. onDraw tests for exactly 1f to decide between capturing the cache and
     * drawing the magnified image.
     */
    private var zoomScale = 1f

    /**
     * These state objects are shared single instances, and touchState points at one of them.
     * LONG_PRESS and TAP_TAP each own a separate PanTracker.
     */
    val INIT: TouchState = IdleTouchState()
    val LONG_PRESS: TouchState = LongPressTouchState()
    val TAP_TAP: TouchState = TapTapTouchState()

    private var zoomPos: PointF? = null
    private var zoomMatrix: Matrix? = null
    private var paint: Paint? = null

    private var cachedBitmap: Bitmap? = null
    private var shader: BitmapShader? = null

    private var touchState: TouchState = INIT
    /**
     * Every touch event cancels both pending callbacks before it schedules anything new, so at
     * most one of each is queued.
     */
    private var pendingPress: Runnable? = null
    private var pendingRelease: Runnable? = null

    @JvmField
    var disabled = false
    private val handler = Handler()
    /**
     * Wall-clock time of the previous ACTION_DOWN. Two downs less than 250 ms apart count as a
     * double tap.
     */
    private var lastDownTime = 0L
    private var buildingCache = false

    init {
        initDrawingObjects()
    }

    private fun animateScaleTo(zoomScaleTo: Float) {
        // The animation starts from the current scale, so a reset that begins mid-zoom continues
        // smoothly from that point. Each frame triggers a redraw.
        val animator = ValueAnimator.ofFloat(
                zoomScale,
                zoomScaleTo
        )
        animator.duration = 350
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { animation ->
            zoomScale = animation.animatedValue as Float
            invalidate()
        }
        animator.start()
    }

    // offset of the fitted image inside the view (letterbox margins)
    private fun computeImageOffset(viewWidth: Int, viewHeight: Int): PointF {
        // Requires a drawable to be set, since its intrinsic size is read directly.
        val imgWidth: Float = drawable.intrinsicWidth.toFloat()
        val imgHeight: Float = drawable.intrinsicHeight.toFloat()
        // Example: a 200x100 image in a 300x300 view gives 200*300 > 100*300, so the image fills
        // the width. Its fitted height is 100*(300/200) = 150, and offset.y = (300-150)/2 = 75.
        val isImageProtrudingX = imgWidth *
                (viewHeight.toFloat()) > imgHeight * (viewWidth.toFloat())
        val offset = PointF()
        if (isImageProtrudingX) {
            offset.x = 0f
            offset.y = (viewHeight.toFloat() -
                    imgHeight * (viewWidth.toFloat() / imgWidth)) / 2
        } else {
            offset.y = 0f
            offset.x = (viewWidth.toFloat() -
                    imgWidth * (viewHeight.toFloat() / imgHeight)) / 2
        }

        return offset
    }

    private fun clamp(n: Float, min: Float, max: Float): Float {
        return when {
            n < min -> {
                min
            }
            n > max -> {
                max
            }
            else -> {
                n
            }
        }
    }

    private fun initDrawingObjects() {
        zoomPos = PointF(0f, 0f)
        zoomMatrix = Matrix()
        paint = Paint()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The cache is captured while unzoomed, so the shader later magnifies the plain image and
        // never an already zoomed frame.
        // buildDrawingCache draws this view again, and that draw must not build the cache anew.
        if (zoomScale == 1f) {
            if (!buildingCache) {
                buildingCache = true
                this.buildDrawingCache()
                buildingCache = false
            }
        } else {
            // Scaling about zoomPos leaves that point fixed and spreads everything else away from
            // it by the scale factor.
            zoomMatrix!!.reset()
            zoomMatrix!!.postScale(zoomScale, zoomScale, zoomPos!!.x, zoomPos!!.y)

            // The shader uses the cache captured on an earlier unzoomed frame. CLAMP repeats the
            // edge pixels wherever the scaled bitmap does not reach.
            cachedBitmap = drawingCache
            shader = BitmapShader(cachedBitmap!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            shader!!.setLocalMatrix(zoomMatrix)
            paint!!.shader = shader

            // The rectangle covers the whole canvas, so the magnified image hides what
            // super.onDraw drew.
            canvas.drawRect(
                    0f,
                    0f,
                    canvas.width.toFloat(),
                    canvas.height.toFloat(),
                    paint!!
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (disabled) {
            // While disabled, the view falls back to default handling, schedules nothing and
            // leaves the state unchanged.
            return super.onTouchEvent(event)
        }
        val action = event.action
        val touchPos = PointF(event.x, event.y)

        // Moves cancel as well. A finger that moves before 100 ms therefore never gets
        // onPressDelayed, and any new touch within 5 s of release cancels the hold timeout.
        var cb = pendingPress
        if (cb != null) {
            handler.removeCallbacks(cb)
        }
        cb = pendingRelease
        if (cb != null) {
            handler.removeCallbacks(cb)
        }

        // press fires after 100 ms, hold timeout 5 s after release
        val delay: Long
        when (action) {

            MotionEvent.ACTION_DOWN -> {
                cb = Runnable { touchState.onPressDelayed(touchPos) }
                pendingPress = cb
                delay = 100L
                // This runs before the double-tap check. In TAP_TAP, a second quick tap first
                // starts a pan and then resets.
                touchState.onTouchDown(touchPos)
                val now = System.currentTimeMillis()
                // On the second down of a double tap from idle, the state switches to TAP_TAP. The
                // press scheduled by that same down later reaches TAP_TAP, which ignores it.
                if (now - lastDownTime < 250) {
                    touchState.onDoubleTapDetected(touchPos)
                }
                lastDownTime = now
            }

            MotionEvent.ACTION_MOVE -> {
                touchState.onTouchMove(touchPos)
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Only TAP_TAP reacts to the hold timeout, resetting the zoom 5 s after the finger
                // lifts.
                cb = Runnable { touchState.onHoldTimeout() }
                pendingRelease = cb
                delay = 5000L
                touchState.onTouchUp()
            }

            else -> return true
        }

        // Both branches that reach this line set cb and delay. Every other action has already
        // returned.
        handler.postDelayed(cb, delay)
        return true
    }

    fun setZoomCenter(x: Float, y: Float) {
        val width = width
        val height = height
        val offset = computeImageOffset(width, height)
        val ox = offset.x
        val oy = offset.y
        // Keeps the centre over the fitted image, never over the letterbox margins. With offset.y
        // = 75 in a 300 px tall view, y stays within [75, 225].
        zoomPos = PointF(clamp(x, ox, width - ox), clamp(y, oy, height - oy))
    }

    fun setZoomPos(pos: PointF) {
        setZoomCenter(pos.x, pos.y)
    }

    /**
     * The base class ignores every event, and each state overrides only the events it reacts to.
     */
    open inner class TouchState {
        open fun onTouchDown(position: PointF) {
        }

        open fun onTouchMove(position: PointF) {
        }

        open fun onTouchUp() {
        }

        open fun onPressDelayed(position: PointF) {
        }

        open fun onHoldTimeout() {
        }

        open fun onDoubleTapDetected(position: PointF) {
        }
    }

    inner class PanTracker {
        /**
         * A null start position means no pan is in progress. movePan then starts one, which is how
         * long press begins panning without a prior startPan.
         */
        private var startPos: PointF? = null

        private var startZoomPos: PointF? = null

        fun startPan(position: PointF) {
            SuspendableHelper.setSuspended(parent, true)
            startPos = position
            val zp = zoomPos!!
            // A copy of the centre at pan start is stored. Each move is measured from these two
            // start points rather than step by step.
            startZoomPos = PointF(zp.x, zp.y)
        }

        fun movePan(position: PointF) {
            val startPos = startPos
            if (startPos == null) {
                startPan(position)
                return
            }

            val deltaX = position.x - startPos.x
            val deltaY = position.y - startPos.y
            val zoomScale = this@ImageMagnifier.zoomScale
            // The finger delta is divided by (scale - 1) because moving the centre by d shifts the
            // image under the finger by d*(scale - 1). At scale 3, a 20 px drag moves the centre
            // 10 px the opposite way. While the zoom is still growing from 1, the divisor stays at
            // least 1, so the centre never moves farther than the finger.
            setZoomCenter(startZoomPos!!.x - deltaX / (zoomScale - 1).coerceAtLeast(1f),
                    startZoomPos!!.y - deltaY / (zoomScale - 1).coerceAtLeast(1f))
            invalidate()
        }

        fun stopPan() {
            startPos = null
            SuspendableHelper.setSuspended(parent, false)
        }

        fun reset() {
            // Clears the parent's suspension, animates back to scale 1 and returns to idle at
            // once, while the scale is still animating.
            SuspendableHelper.setSuspended(parent, false)
            animateScaleTo(1f)
            startPos = null
            touchState = INIT
        }
    }

    inner class IdleTouchState : TouchState() {
        /**
         * A long press zooms in and suspends the parent until reset. A double tap zooms in without
         * suspending.
         */
        override fun onPressDelayed(position: PointF) {
            setZoomPos(position)
            SuspendableHelper.setSuspended(parent, true)
            animateScaleTo(3f)
            touchState = LONG_PRESS
        }

        override fun onDoubleTapDetected(position: PointF) {
            setZoomPos(position)
            animateScaleTo(3f)
            touchState = TAP_TAP
        }
    }

    /**
     * Zoom lasts only while the finger is down. Moving pans, and lifting resets everything.
     */
    inner class LongPressTouchState : TouchState() {
        private val panTracker = PanTracker()

        override fun onTouchMove(position: PointF) {
            panTracker.movePan(position)
        }

        override fun onTouchUp() {
            panTracker.reset()
        }

    }

    /**
     * Zoom persists after release, and each touch pans from where the finger lands. A further
     * double tap or the 5 s hold timeout resets.
     */
    inner class TapTapTouchState: TouchState() {
        private val panTracker = PanTracker()

        override fun onTouchDown(position: PointF) {
            panTracker.startPan(position)
        }

        override fun onTouchMove(position: PointF) {
            panTracker.movePan(position)
        }

        override fun onTouchUp() {
            panTracker.stopPan()
        }

        override fun onHoldTimeout() {
            panTracker.reset()
        }

        override fun onDoubleTapDetected(position: PointF) {
            panTracker.reset()
        }
    }
}
