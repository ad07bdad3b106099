// Replacement for the card stack library (not served here): its directions and settings.
package com.yuyakaido.android.cardstackview

import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator

enum class Direction {
    Left, Right, Top, Bottom;

    companion object {
        @JvmField
        val HORIZONTAL: List<Direction> = listOf(Left, Right)
    }
}

/** How the cards behind the top one are offset; None stacks them with no offset. */
enum class StackFrom { None }

/** Which swipes are taken; AutomaticAndManual takes both swipe() and drags. */
enum class SwipeableMethod { AutomaticAndManual }

/** How a card moves: towards or from [direction], over [duration] ms. */
open class AnimationSetting(val direction: Direction, val duration: Int, val interpolator: Interpolator)

abstract class AnimationSettingBuilder<T : AnimationSetting>(
    protected var direction: Direction,
    protected var interpolator: Interpolator
) {
    protected var duration = 200

    fun setDirection(direction: Direction) = apply { this.direction = direction }

    fun setDuration(duration: Int) = apply { this.duration = duration }

    fun setInterpolator(interpolator: Interpolator) = apply { this.interpolator = interpolator }

    abstract fun build(): T
}

class SwipeAnimationSetting(direction: Direction, duration: Int, interpolator: Interpolator) :
    AnimationSetting(direction, duration, interpolator) {

    class Builder : AnimationSettingBuilder<SwipeAnimationSetting>(Direction.Right, AccelerateInterpolator()) {
        override fun build() = SwipeAnimationSetting(direction, duration, interpolator)
    }
}

class RewindAnimationSetting(direction: Direction, duration: Int, interpolator: Interpolator) :
    AnimationSetting(direction, duration, interpolator) {

    class Builder : AnimationSettingBuilder<RewindAnimationSetting>(Direction.Bottom, DecelerateInterpolator()) {
        override fun build() = RewindAnimationSetting(direction, duration, interpolator)
    }
}
