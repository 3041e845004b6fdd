/*
 * Base for a two-pane accordion in which a subclass supplies the views and the ids of a top and a
 * bottom pane, and tapping the top pane expands or collapses the bottom one. After the first
 * layout pass, the view shrinks itself to the top pane's height and records the full height as the
 * expand target. expand and collapse then animate this view's height along with the bottom pane's
 * alpha and vertical offset. isExpanded is flipped as each animation starts and rejects repeated
 * calls.
 */
package com.cynenix.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import timber.log.Timber

abstract class AccordionBaseView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    // Both panes are looked up once in init from the subclass's resource ids, so those ids must
    // exist among the views initializeViews adds.
    var topViewGroup: ViewGroup
    var bottomViewGroup: ViewGroup

    // Set when an expand or collapse starts rather than when it ends, so a second call during a
    // running animation is rejected as a repeat.
    private var isExpanded: Boolean = false
    // Full expanded height, top plus bottom pane, measured at the first layout; a 60 px top pane
    // and a 200 px bottom pane give 260.
    private var targetHeight: Int = 0

    init {
        // Must run first, because the subclass adds the panes here and the lookups below depend on
        // them.
        initializeViews()

        topViewGroup = findViewById(getTopPaneResourceId())
        bottomViewGroup = findViewById(getBottomPaneResourceId())

        // A listener the subclass set during initializeViews is kept; otherwise tapping the top
        // pane toggles the state.
        if(!topViewGroup.hasOnClickListeners()) {
            topViewGroup.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (isExpanded) {
                        collapse()
                    } else {
                        expand()
                    }
                }
            })
        }

        // Heights are zero until the first layout, so collapsing waits for it; the listener
        // removes itself so later layouts do not collapse the view again.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                hideBottomViewGroup()
            }

        })

    }

    protected abstract fun initializeViews()

    abstract fun getTopPaneResourceId(): Int

    abstract fun getBottomPaneResourceId(): Int

    /**
     * View has layout pass. Collapse by default.
     */
    private fun hideBottomViewGroup() {
        // Assigning layoutParams only requests a new layout, so the pane heights read below still
        // come from the finished pass and capture the bottom pane's full height.
        val params = layoutParams
        params.height = topViewGroup.height
        layoutParams = params
        this.targetHeight = bottomViewGroup.height + topViewGroup.height

        // set bottom view group alpha and translation
        bottomViewGroup.alpha = 0f
        // Parks the pane 25 px above its resting place, so expanding slides it down as it fades
        // in.
        bottomViewGroup.translationY = -TRANSLATION_FOR_BOTTOM_PANE.toFloat()
    }

    // Sizes from the bottom pane's children instead of targetHeight and skips the isExpanded
    // check, so it also grows the pane when its content got taller.
    fun expandWithoutAnimation() {
        resizeParent()
        // set bottom view group alpha and translation
        bottomViewGroup.translationY = topViewGroup.height.toFloat()
        bottomViewGroup.alpha = 1f
        isExpanded = true
    }

    fun expand(doOnComplete: Animator.AnimatorListener?) {
        if (isExpanded) {
            Timber.w("Calling expand on an already expanded view")
            return
        }

        val animatorSet = AnimatorSet()

        // 1 - resize the parent
        val mAnimator = ValueAnimator.ofInt(this.height, targetHeight)
        // Each frame writes the animated value back into layoutParams, which triggers a layout at
        // that height.
        mAnimator.addUpdateListener { valueAnimator ->
            val layoutParams = layoutParams
            layoutParams.height = valueAnimator.animatedValue as Int
            setLayoutParams(layoutParams)
        }

        // 2 - set bottom view group alpha and translation
        val alphaAnimator = ObjectAnimator.ofFloat(bottomViewGroup, View.ALPHA, 1f)
        alphaAnimator.setInterpolator(AccelerateInterpolator())

        val translationAnimator = ObjectAnimator.ofFloat(bottomViewGroup, View.TRANSLATION_Y, topViewGroup.height.toFloat())

        animatorSet.playTogether(mAnimator, translationAnimator, alphaAnimator)
        animatorSet.duration = ANIMATION_DURATION.toLong()

        // The listener is attached to the whole set, so it fires once when all three animations
        // end.
        doOnComplete?.let {
            animatorSet.addListener(doOnComplete)
        }

        animatorSet.start()
        isExpanded = true
    }

    open fun expand() {
        expand(null)
    }

    protected fun resizeParent() {
        val contentHeight = resizeBottomViewIfNecessary()

        val params = layoutParams
        // The float content height is truncated to whole pixels; children of 40 and 70 px under a
        // 60 px top pane give 170.
        params.height = contentHeight.toInt() + topViewGroup.height
        layoutParams = params
        invalidate()
    }

    /**
     * Enlarges the bottom view if its children need more height than what is specified in XML.
     * @return the summed height of the bottom view's children
     */
    protected fun resizeBottomViewIfNecessary(): Float {
        var contentHeight = 0f
        val childCount = bottomViewGroup.childCount
        // With no children the sum is 0, so the pane is left unchanged and the parent ends at the
        // top pane's height.
        for (i in 0..childCount - 1) {
            val childView = bottomViewGroup.getChildAt(i)
            contentHeight += childView.height.toFloat()
        }
        // Only grows the pane: with children of 40 and 70 px, a 100 px pane becomes 110 px and a
        // 150 px pane stays as it is.
        if (bottomViewGroup.height < contentHeight) {
            val params = bottomViewGroup.layoutParams
            params.height = contentHeight.toInt()
            bottomViewGroup.layoutParams = params
        }
        return contentHeight
    }

    // Mirrors expand back to the state set at the first layout; unlike expand, it takes no
    // completion listener.
    open fun collapse() {
        if (!isExpanded) {
            Timber.w("Calling collapse on an already collapsed view")
            return
        }

        val animatorSet = AnimatorSet()

        // 1 - resize parent
        val mAnimator = ValueAnimator.ofInt(this.height, topViewGroup.height)
        mAnimator.addUpdateListener { animation ->
            val layoutParams = this@AccordionBaseView.layoutParams
            layoutParams.height = animation.animatedValue as Int
            this@AccordionBaseView.layoutParams = layoutParams
        }

        // 2 - set bottom view group alpha and translation
        val alphaAnimator = ObjectAnimator.ofFloat(bottomViewGroup, View.ALPHA, 0f)
        alphaAnimator.setInterpolator(DecelerateInterpolator())

        val translationAnimator = ObjectAnimator.ofFloat(bottomViewGroup, View.TRANSLATION_Y, -TRANSLATION_FOR_BOTTOM_PANE.toFloat())

        animatorSet.playTogether(mAnimator, translationAnimator, alphaAnimator)
        animatorSet.duration = ANIMATION_DURATION.toLong()
        animatorSet.start()
        isExpanded = false
    }

    internal fun toggle() {
        if (isExpanded) {
            collapse()
        } else {
            expand()
        }
    }

    companion object {

        /**
         * Milliseconds, shared by every animator in both sets.
         */
        private val ANIMATION_DURATION = 300

        /**
         * Pixels, since translationY is measured in pixels.
         */
        private val TRANSLATION_FOR_BOTTOM_PANE = 25
    }

}
