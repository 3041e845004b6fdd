/*
 * Shows a horizontal row of titled items that slides so the current item sits centred over an
 * underline, and lets callers step forward, step back or jump to an index with an animation.
 * updateItems reuses, trims or inflates item views through addItem, whose layout callbacks place
 * the items side by side with measureAndLayout and can then start the first move. moveTab,
 * moveBack and moveTo change currentPageIndex, notify onTabChangedListener and call
 * animateToCurrentItem. That method shifts every item, resizes the main underline and moves the
 * emphasis from the old item to the new one. tabItemList and tabItemCache are filled and trimmed
 * together, so their sizes and order stay matched, and activeView catches up with currentPageIndex
 * only when an animation ends.
 */
package com.cynenix.ticketing.selection.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView

import com.cynenix.configuration.model.Colors
import com.cynenix.ticketing.R
import com.cynenix.ui.DeboucedOnClickListener
import com.cynenix.ui.util.UiTopLevelFunctions

import java.util.concurrent.TimeUnit

import timber.log.Timber

class TimelineNavigationView : RelativeLayout {

    /**
     * Setting the colors only repaints the underline track here; items already added keep their
     * colors, while items added later take their primary and black colors from this value in
     * addItem.
     */
    var colors: Colors? = null
        set(value) {
            field = value
            value?.let {
                var uiColors = UiTopLevelFunctions.uiColors(it)
                uiColors?.let {
                    findViewById<View>(R.id.v_underline_track).setBackgroundColor(it.lightGray2Color)
                }
            }
        }

    /**
     * Index into tabItemList that moves and animations target; animateToCurrentItem reads it
     * without a bounds check, so callers must keep it within the existing items.
     */
    private var currentPageIndex : Int = 0
    /**
     * Each new item takes the next id from this counter, starting at 10, so item views get
     * distinct ids.
     */
    private var idCounter = 10
    var onTabClickedListener : OnTabClickedListener? = null
    var onTabChangedListener : OnTabChangedListener? = null

    /**
     * The item drawn as selected; it lags behind currentPageIndex while an animation runs, and it
     * is null before the first item is added or after the list is emptied.
     */
    var activeView: View? = null

    /**
     * The running move animation, kept so that a new move or a shrink can end it first;
     * onAnimationEnd clears it.
     */
    private var displacementAnimator: AnimatorSet? = null

    private val tabItemList = mutableListOf<View>()
    /**
     * Holds the same views as tabItemList; updateItems uses its size to decide how many titles can
     * be rewritten in place and how many items must be inflated.
     */
    private val tabItemCache = mutableListOf<View>()

    interface OnTabClickedListener {
        fun itemClicked(index : Int)
    }

    interface OnTabChangedListener {
        fun tabChanged(index: Int)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        View.inflate(context, R.layout.custom_timeline_navigation_view, this)
    }

    fun updateItems(itemList: List<String>, moveToNext : Boolean) {
        // Shrinking drops trailing items from both lists and removes their views from rl_timeline.
        if (itemList.size < tabItemCache.size) {
            // Ending the animation runs onAnimationEnd, so activeView is settled before the views
            // it may point to are removed.
            displacementAnimator?.end()
            for (index in (tabItemCache.size - 1) downTo itemList.size) {
                tabItemCache.removeAt(index)
                findViewById<RelativeLayout>(R.id.rl_timeline).removeView(tabItemList.removeAt(index))
            }
            // Example: five items at index 4 shrunk to three gives index 2; an empty list gives
            // index 0 and a null activeView.
            if (currentPageIndex >= itemList.size) {
                currentPageIndex = maxOf(itemList.size - 1, 0)
                activeView = tabItemList.getOrNull(currentPageIndex)
            }
        }

        val cachedSize = tabItemCache.size
        var index = 0

        val onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                moveTab(true)
            }
        }

        // After any shrink cachedSize is no larger than itemList.size, so every cached index has a
        // title to take.
        for(cacheIndex in 0 until cachedSize) {
            val cachedView = tabItemCache[cacheIndex]
            cachedView.findViewById<TextView>(R.id.tv_title).text = itemList[cacheIndex]
            index++
        }

        // When nothing new is added the move starts at once; otherwise only the last new item gets
        // the listener, so moveTab(true) waits until that item has been laid out and positioned
        // and the animation can read real widths.
        if (index == itemList.size && moveToNext) {
            moveTab(true)
        } else {
            for (count in index until itemList.size) {
                if (count + 1 == itemList.size && moveToNext) {
                    addItem(count, itemList[count], listener = onGlobalLayoutListener)
                } else {
                    addItem(count, itemList[count])
                }
            }
        }

    }

    private fun addItem(position: Int, item: String, listener : ViewTreeObserver.OnGlobalLayoutListener? = null) {
        // The view is inflated unattached so its layout params come from rl_timeline; it is added
        // to the strip further down.
        val newItem = LayoutInflater.from(context).inflate(R.layout.custom_timeline_item, findViewById<RelativeLayout>(R.id.rl_timeline), false)
        tabItemCache.add(newItem)
        newItem.id = idCounter++

        val title = newItem.findViewById<TextView>(R.id.tv_title)
        val underline = newItem.findViewById<View>(R.id.v_underline)

        // mutate() gives this view its own drawable state, so setting its color leaves other views
        // with the same background unchanged.
        val drawable = underline.background.mutate() as GradientDrawable
        val uiColors = colors?.let { UiTopLevelFunctions.uiColors(it) }
        uiColors?.let {
            drawable.setColor(it.primaryColor)
            title.setTextColor(it.blackColor)
        }

        val mainUnderline = findViewById<View>(R.id.v_main_underline)
        val drawableMain = mainUnderline.background.mutate() as GradientDrawable
        uiColors?.let {
            drawableMain.setColor(it.primaryColor)
        }

        title.text = item

        // Every item but the first starts dimmed and shrunk, the same unselected look that
        // animateToCurrentItem gives an item it leaves.
        if (tabItemList.size > 0) {
            newItem.alpha = 0.6f
            title.scaleX = 0.75f
            title.scaleY = 0.75f

            title.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    title.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    measureAndLayout()
                    listener?.onGlobalLayout()
                }
            })
        } else {
            // The first item becomes active, and once its title is laid out the main underline is
            // sized to the title's width.
            activeView = newItem

            title.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    title.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    val mainUnderLayoutParams = findViewById<View>(R.id.v_main_underline).layoutParams
                    mainUnderLayoutParams.width = title.width
                    findViewById<View>(R.id.v_main_underline).layoutParams = mainUnderLayoutParams

                    measureAndLayout()
                    listener?.onGlobalLayout()
                }
            })
        }
        findViewById<RelativeLayout>(R.id.rl_timeline).addView(newItem)
        tabItemList.add(newItem)

        // The click reports the position the item was added at; this stays equal to its index in
        // tabItemList because items are only appended or removed from the end.
        newItem.setOnClickListener(object : DeboucedOnClickListener(TimeUnit.SECONDS.toMillis(1)) {
            override fun onDebouncedClick(v: View) {
                Timber.d("CLICKED: "+position)
                onTabClickedListener?.itemClicked(position)
            }
        })

    }

    // Items tagged with true have already been positioned and keep their translation.
    private fun measureAndLayout() {
        var offset = 0f

        for (item in tabItemList) {
            if (item.tag != true) {
                // An untagged item with a zero running offset is centred in this view, so in a
                // 1080-pixel view a 200-pixel item gets 440. Later untagged items start at the
                // previous item's translation plus its width and margins, for example 440 + 200 +
                // 16 + 16 = 672.
                if (offset == 0f) {
                    item.translationX = (width / 2 - item.width / 2).toFloat()
                } else {
                    item.translationX = offset
                }
            }
            // Tagged items still advance the offset, so newly added items are placed after those
            // already positioned.
            offset = item.translationX + item.width + computeMargin(item)
            item.tag = true
        }
    }

    /**
     * The listener hears the current index even at index 0, where no move happens; when a move
     * does happen, moveTab reports the new index as well.
     */
    fun moveBack() {
        onTabChangedListener?.tabChanged(currentPageIndex)
        if (currentPageIndex > 0) {
            moveTab(false)
        }
    }

    /**
     * The index changes and is reported before the animation starts; if activeView is null no
     * animation runs, but the index still changes.
     */
    fun moveTab(forward : Boolean) {
        currentPageIndex += if (forward) 1 else -1
        onTabChangedListener?.tabChanged(currentPageIndex)
        animateToCurrentItem(forward)
    }

    private fun animateToCurrentItem(forward : Boolean) {
        displacementAnimator?.end()
        val nextView = tabItemList[currentPageIndex]
        activeView?.let {
            val displacement = AnimatorSet()
            displacement.interpolator = AccelerateDecelerateInterpolator()
            displacement.duration = 300

            val activeUnderline = it.findViewById<View>(R.id.v_underline)
            activeUnderline.visibility = View.VISIBLE

            // The strip shifts by half the current item plus half the next one and the full width
            // of any items between them, so the next item's centre lands where the current one was.
            // Example: neighbours of widths 120 and 80 give an offset of 100, negated when moving
            // back. Margins between items are not included.
            var offset = it.width / 2 + nextView.width / 2
            val activeIndex = tabItemList.indexOf(it)
            for (between in minOf(activeIndex, currentPageIndex) + 1 until maxOf(activeIndex, currentPageIndex)) {
                offset += tabItemList[between].width
            }
            if (!forward) offset = -offset

            val mainViewGroup = findViewById<RelativeLayout>(R.id.rl_timeline)
            // Every item moves by the same amount, rl_timeline's own translation minus the offset,
            // which keeps the spacing between items. For example, a translation of 0 and an offset
            // of 100 shift every item 100 pixels left.
            val desiredGroupOffset = mainViewGroup.translationX - offset

            val groupAnim = AnimatorSet()

            val animList = mutableListOf<Animator>()
            for (choiceItem in tabItemList) {
                val xTranslationAnimation = ObjectAnimator.ofFloat(
                        choiceItem,
                        View.TRANSLATION_X,
                        choiceItem.translationX,
                        choiceItem.translationX + desiredGroupOffset)
                animList.add(xTranslationAnimation)
            }

            groupAnim.playTogether(animList)

            // The main underline grows or shrinks from its current width to the next title's
            // layout width, which does not include the title's scale.
            val widthAnimator = ValueAnimator.ofFloat(
                    findViewById<View>(R.id.v_main_underline).width.toFloat(),
                    nextView.findViewById<View>(R.id.tv_title).width.toFloat())
            widthAnimator.addUpdateListener {
                val widthLayoutParams = findViewById<View>(R.id.v_main_underline).layoutParams
                widthLayoutParams.width = (it.animatedValue as Float).toInt()
                findViewById<View>(R.id.v_main_underline).layoutParams = widthLayoutParams
            }

            // The next item goes to full scale and opacity while the current one goes to 0.75
            // scale and 0.6 alpha, matching what addItem gives items that are not selected.
            val nextScaleXAnimator = ObjectAnimator.ofFloat(nextView.findViewById<View>(R.id.tv_title), View.SCALE_X, 1f)
            val nextScaleYAnimator = ObjectAnimator.ofFloat(nextView.findViewById<View>(R.id.tv_title), View.SCALE_Y, 1f)

            val currentScaleXAnimator = ObjectAnimator.ofFloat(it.findViewById<View>(R.id.tv_title), View.SCALE_X, 0.75f)
            val currentScaleYAnimator = ObjectAnimator.ofFloat(it.findViewById<View>(R.id.tv_title), View.SCALE_Y, 0.75f)
            val nextAlphaAnimator = ObjectAnimator.ofFloat(nextView, View.ALPHA, 1f)
            val currentAlphaAnimator = ObjectAnimator.ofFloat(it, View.ALPHA, 0.6f)

            // All parts share the set's 300 ms duration and accelerate-decelerate easing, so the
            // slide, the resize and the emphasis change finish together.
            displacement.playTogether(groupAnim, widthAnimator, nextScaleXAnimator, nextScaleYAnimator, currentScaleXAnimator, currentScaleYAnimator, nextAlphaAnimator, currentAlphaAnimator)
            displacement.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                // activeView is updated only when the animation ends. A second call before that
                // ends the running animation first, and a cancelled animation still reaches
                // onAnimationEnd.
                override fun onAnimationEnd(animation: Animator) {
                    activeView = nextView
                    displacementAnimator = null
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })

            displacementAnimator = displacement
            displacement.start()
        }

    }

    /**
     * Horizontal space taken around an item by its start and end margins; a view without
     * MarginLayoutParams counts as 0.
     */
    private fun computeMargin(item: View): Int {
        return computeEndMargin(item) + computeStartMargin(item)
    }

    private fun computeEndMargin(item: View): Int {
        return (item.layoutParams as? MarginLayoutParams)?.marginEnd ?: 0
    }

    private fun computeStartMargin(item: View): Int {
        return (item.layoutParams as? MarginLayoutParams)?.marginStart ?: 0
    }

    /**
     * Unlike moveTab, this notifies after the animation starts, and a jump over several items runs
     * as one move whose offset includes the widths of the items skipped. Asking for the current
     * index only notifies and does not animate.
     */
    fun moveTo(index: Int) {
        if (index == currentPageIndex) {
            onTabChangedListener?.tabChanged(index)
            return
        }
        val forward = index > currentPageIndex
        currentPageIndex = index
        animateToCurrentItem(forward)
        onTabChangedListener?.tabChanged(index)
    }
}
