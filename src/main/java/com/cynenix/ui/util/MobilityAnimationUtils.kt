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
                getViewBounceAnimation(elementToBounce, 40, 0f)
        )
        return animatorSet
    }

    private fun getViewBounceAnimation(view: View, time: Long, amount: Float): ObjectAnimator {
        // Each step starts from the view's current offset, so the view moves on from the previous
        // swing instead of jumping back to rest.
        val animation = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, amount)
        animation.interpolator = EasingInterpolator(Ease.QUINT_IN_OUT)
        animation.duration = time
        return animation
    }

}
