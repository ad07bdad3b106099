// Replacement for the card stack library (not served here): the view that holds the cards.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class CardStackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private var downX = 0f
    private var downY = 0f
    private var dragged = false
    private val cards get() = layoutManager as CardStackLayoutManager

    /** Swipes the top card with the manager's current SwipeAnimationSetting. */
    fun swipe() = cards.swipe()

    /** Brings back the card swiped last with the manager's current RewindAnimationSetting. */
    fun rewind() = cards.rewind()

    /** A drag moves the top card itself, not the list, so RecyclerView's scrolling is left out. */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                dragged = false
            }
            MotionEvent.ACTION_MOVE -> {
                dragged = true
                cards.drag(e.x - downX, e.y - downY)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragged) cards.release()
        }
        return true
    }
}
