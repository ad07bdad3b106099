// Replacement for the card stack library (not served here): lays out, drags, swipes and rewinds
// the cards.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sign

class CardStackLayoutManager(context: Context, private val listener: CardStackListener) :
    RecyclerView.LayoutManager() {

    /** The index of the top card. */
    var topPosition = 0
        private set
    private var visibleCount = 3
    private var scaleInterval = 0.95f
    private var swipeThreshold = 0.3f
    private var maxDegree = 20f
    private var directions = Direction.HORIZONTAL
    private var canScrollHorizontal = true
    private var canScrollVertical = true
    private var swipeAnimationSetting: AnimationSetting = SwipeAnimationSetting.Builder().build()
    private var rewindAnimationSetting: AnimationSetting = RewindAnimationSetting.Builder().build()
    private var appearedPosition = RecyclerView.NO_POSITION
    private var rewinding = false

    /** StackFrom.None, the only stacking offered, puts no offset between the cards. */
    fun setStackFrom(stackFrom: StackFrom) {}

    /** Goes with an offset stacking; under StackFrom.None no card is shifted. */
    fun setTranslationInterval(translationInterval: Float) {}

    /** AutomaticAndManual, the only method offered, takes both swipe() and drags. */
    fun setSwipeableMethod(swipeableMethod: SwipeableMethod) {}

    fun setVisibleCount(visibleCount: Int) {
        this.visibleCount = visibleCount
    }

    fun setScaleInterval(scaleInterval: Float) {
        this.scaleInterval = scaleInterval
    }

    /** The share of the card's size a drag must pass to swipe it. */
    fun setSwipeThreshold(swipeThreshold: Float) {
        this.swipeThreshold = swipeThreshold
    }

    fun setMaxDegree(maxDegree: Float) {
        this.maxDegree = maxDegree
    }

    /** The directions a drag may swipe a card in. */
    fun setDirections(directions: List<Direction>) {
        this.directions = directions
    }

    fun setCanScrollHorizontal(canScrollHorizontal: Boolean) {
        this.canScrollHorizontal = canScrollHorizontal
    }

    fun setCanScrollVertical(canScrollVertical: Boolean) {
        this.canScrollVertical = canScrollVertical
    }

    fun setSwipeAnimationSetting(swipeAnimationSetting: SwipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting
    }

    fun setRewindAnimationSetting(rewindAnimationSetting: RewindAnimationSetting) {
        this.rewindAnimationSetting = rewindAnimationSetting
    }

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        // The cards behind go in first, so that the top card is drawn in front of them.
        for (position in minOf(topPosition + visibleCount, state.itemCount) - 1 downTo topPosition) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            layoutDecoratedWithMargins(view, paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
            val scale = scaleInterval.pow(position - topPosition)
            view.scaleX = scale
            view.scaleY = scale
            view.translationX = 0f
            view.translationY = 0f
            view.rotation = 0f
        }
        val top = findViewByPosition(topPosition) ?: return
        if (rewinding) {
            rewinding = false
            top.translationX = awayX(rewindAnimationSetting.direction)
            top.translationY = awayY(rewindAnimationSetting.direction)
            animate(top, rewindAnimationSetting).translationX(0f).translationY(0f)
            listener.onCardRewound()
        }
        if (appearedPosition != topPosition) {
            appearedPosition = topPosition
            listener.onCardAppeared(top, topPosition)
        }
    }

    internal fun swipe() {
        val top = findViewByPosition(topPosition) ?: return
        swipe(top, swipeAnimationSetting.direction)
    }

    internal fun rewind() {
        if (topPosition == 0) return
        topPosition--
        rewinding = true
        requestLayout()
    }

    /** Moves and tilts the top card by a drag of ([dx], [dy]) from where it was touched. */
    internal fun drag(dx: Float, dy: Float) {
        val top = findViewByPosition(topPosition) ?: return
        top.translationX = if (canScrollHorizontal) dx else 0f
        top.translationY = if (canScrollVertical) dy else 0f
        top.rotation = maxDegree * (top.translationX / top.width).coerceIn(-1f, 1f)
        listener.onCardDragging(dragDirection(top), dragRatio(top))
    }

    /** Ends a drag: past the threshold in an allowed direction the card is swiped, else it goes back. */
    internal fun release() {
        val top = findViewByPosition(topPosition) ?: return
        val direction = dragDirection(top)
        if (dragRatio(top) >= swipeThreshold && direction in directions) {
            swipe(top, direction)
        } else {
            animate(top, swipeAnimationSetting).translationX(0f).translationY(0f).rotation(0f)
            listener.onCardCanceled()
        }
    }

    private fun swipe(top: View, direction: Direction) {
        animate(top, swipeAnimationSetting)
            .translationX(awayX(direction))
            .translationY(awayY(direction))
            .rotation(maxDegree * awayX(direction).sign)
            .withEndAction {
                val position = topPosition
                topPosition++
                listener.onCardDisappeared(top, position)
                requestLayout()
                listener.onCardSwiped(direction)
            }
    }

    private fun animate(view: View, setting: AnimationSetting) =
        view.animate().setDuration(setting.duration.toLong()).setInterpolator(setting.interpolator)

    /** Where a card lies once it has left the stack towards [direction]. */
    private fun awayX(direction: Direction) = when (direction) {
        Direction.Left -> -2f * width
        Direction.Right -> 2f * width
        else -> 0f
    }

    private fun awayY(direction: Direction) = when (direction) {
        Direction.Top -> -2f * height
        Direction.Bottom -> 2f * height
        else -> 0f
    }

    private fun dragDirection(view: View) = if (abs(view.translationX) >= abs(view.translationY)) {
        if (view.translationX < 0) Direction.Left else Direction.Right
    } else {
        if (view.translationY < 0) Direction.Top else Direction.Bottom
    }

    private fun dragRatio(view: View) =
        maxOf(abs(view.translationX) / view.width, abs(view.translationY) / view.height).coerceAtMost(1f)
}
