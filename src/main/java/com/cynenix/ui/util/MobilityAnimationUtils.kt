package com.cynenix.ui.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

import com.daasuu.ei.Ease
import com.daasuu.ei.EasingInterpolator

/**
 * A class to house any commonly used animations in Mobility apps.
 */
object MobilityAnimationUtils {

    /**
     * Six steps of 120, 120, 80, 80, 40, 40 ms give a 480 ms shake whose swing shrinks from 24 to
     * 16 to 8 px.
     */
    @JvmStatic
    fun getBounceAnimatorSetFor(elementToBounce: View): AnimatorSet {
        val animatorSet = AnimatorSet()
        // Played in sequence so each step starts after the previous one ends; played together they
        // would fight over TRANSLATION_X.
        animatorSet.playSequentially(
                getViewBounceAnimation(elementToBounce, 120, 24f),
                getViewBounceAnimation(elementToBounce, 120, -24f),
                getViewBounceAnimation(elementToBounce, 80, 16f),
                getViewBounceAnimation(elementToBounce, 80, -16f),
                getViewBounceAnimation(elementToBounce, 40, 8f),
                getViewBounceAnimation(elementToBounce, 40, -8f)
        )
        return animatorSet
    }

    private fun getViewBounceAnimation(view: View, time: Long, amount: Float): ObjectAnimator {
        // Each step starts from 0, so the view jumps back to rest before every swing instead of
        // moving from the previous offset.
        val animation = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, amount)
        animation.interpolator = EasingInterpolator(Ease.QUINT_IN_OUT)
        animation.duration = time
        return animation
    }

}
