/*
 * Drives the product menu walk against a MenuNodeTracker that holds the selections. The menu loads
 * on resume, only while the tracker is uninitialised. Every choice or text entry becomes a
 * Completable that step runs; step then either ends at a product or calls showCurrentStep.
 * showCurrentStep caches each page's derived choices in pageChoices, which filterResults and
 * filterCanceled read back, and drops the pages after the one it shows. Back navigation and tab
 * changes are left to the view.
 */
package com.cynenix.rider.ticketing.selection

import com.cynenix.SchedulerProvider
import com.cynenix.ScopeProvider
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.mvp.DisposableHandler
import com.cynenix.mvp.DisposingDisposableHandler
import com.cynenix.ticketing.menu.DisplayItemCache
import com.cynenix.ticketing.model.MenuNode
import com.cynenix.ticketing.model.MenuNodeOption
import com.cynenix.ticketing.model.MenuNodeProduct
import com.cynenix.ticketing.repository.MenuRepository
import com.cynenix.ticketing.selection.engine.MenuNodeTracker
import com.cynenix.ticketing.selection.engine.ProductBuilderEngine
import io.reactivex.Completable
import timber.log.Timber
import javax.inject.Inject

/**
 * Walks the agency's product menu: loads it once, shows one page per step with the choices the
 * selections so far allow, moves forward on each choice or entered value and back on request, and
 * hands the product at the end of the walk to the view with the data the cart needs.
 */
class ProductSelectionPresenter @Inject constructor(
    private val menuRepository: MenuRepository,
    private val menuNodeTracker: MenuNodeTracker,
    private val scopeProvider: ScopeProvider,
    private val displayItemCache: DisplayItemCache,
    private val schedulerProvider: SchedulerProvider
) : CynenixBasePresenter<ProductSelectionView>(), DisposableHandler by DisposingDisposableHandler() {

    /**
     * shouldEnableSearch compares with a strict greater-than, so a page with 10 choices has no
     * search field and one with 11 does.
     */
    companion object {
        /** Pages with more choices than this get a search field. */
        const val SEARCH_THRESHOLD = 10
    }

    private val productBuilderEngine = ProductBuilderEngine()

    /** The choices shown on each page, before any filter. */
    private val pageChoices = mutableMapOf<Int, List<MenuNode>>()

    /**
     * Loading only while the tracker is uninitialised means that returning to the screen keeps the
     * walk so far instead of reloading the menu.
     */
    override fun onResume() {
        super.onResume()
        if (!menuNodeTracker.isInitialized) loadMenu()
    }

    /**
     * The loading view is shown on subscribe and hidden in doFinally, so it goes away whether the
     * load succeeds or fails.
     */
    private fun loadMenu() {
        subscriptions.add(
            menuRepository.menu(scopeProvider.scope(), false)
                .flatMapCompletable { menu -> menuNodeTracker.initialize(menu.startNode, menu.nodes) }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doOnSubscribe { view?.toggleLoadingView(true) }
                .doFinally { view?.toggleLoadingView(false) }
                .subscribe({ showCurrentStep() }, { error ->
                    Timber.e(error, "Could not load the product menu")
                    view?.showErrorFetchingCatalog()
                })
        )
    }

    /** Shows the tracker's latest step as a new page. */
    private fun showCurrentStep() {
        val index = menuNodeTracker.currentIndex
        // mapNotNull drops every child for which the engine returns no derived node, so the page
        // lists only the choices it produced.
        val choices = menuNodeTracker.childNodesForIndex(index).mapNotNull { child ->
            productBuilderEngine.transformToDerivedMenuNode(child, menuNodeTracker)
        }
        pageChoices[index] = choices
        // A new page at this index makes any cached later pages stale, so they are dropped and
        // cannot be filtered.
        pageChoices.keys.filter { it > index }.forEach { pageChoices.remove(it) }
        // One breadcrumb per step up to this one; for example, index 2 gives three entries.
        val timeline = (0..index).map { step ->
            displayItemCache.generatePresentableText(menuNodeTracker.menuNodeForIndex(step)).breadcrumb
        }
        view?.showMenu(
            menuNodeTracker.menuNodeForIndex(index),
            choices,
            timeline,
            productBuilderEngine.generateNodeLookupAtIndex(index, menuNodeTracker),
            index
        )
    }

    /** Applies a step to the tracker, then shows the next page or, at a product, ends the walk. */
    private fun step(change: Completable, selected: MenuNode?) {
        subscriptions.add(
            change
                .subscribeOn(schedulerProvider.computation())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({
                    // A product chosen directly ends the walk. Otherwise the engine is asked
                    // whether the selections so far make up a product.
                    val product = selected as? MenuNodeProduct
                        ?: productBuilderEngine.generateSelectedProductNode(menuNodeTracker)
                    if (product != null) {
                        view?.onProductSelected(
                            product,
                            menuNodeTracker.generatePropertyData(product),
                            menuNodeTracker.generateMetaData(product)
                        )
                    } else {
                        // No product yet, so the tracker's next step becomes a new page.
                        showCurrentStep()
                    }
                }, { error ->
                    Timber.e(error, "Could not move through the product menu")
                    // Any tracker failure is shown as unrecoverable with the error's message,
                    // which may be null.
                    view?.onUnrecoverableErrorEncountered(error.message)
                })
        )
    }

    fun onNextMenuNodeSelected(menuNode: MenuNode) {
        // Uses the page the view is showing, so a choice made on an earlier page is applied at
        // that page's index. The tracker's index is used only without a view.
        val index = view?.currentDisplayIndex ?: menuNodeTracker.currentIndex
        // A node derived from an option (a resolved map) records that option as the choice made.
        val fromOption = productBuilderEngine.lookupTransformedNode(menuNode) as? MenuNodeOption
        // Only a node that is itself a MenuNodeProduct is passed as the selection; other nodes
        // leave step to ask the engine.
        step(menuNodeTracker.selectNode(menuNode, index, fromOption), menuNode as? MenuNodeProduct)
    }

    fun onTextInputSubmitted(inputValue: String, index: Int) {
        val next = menuNodeTracker.getNextNode(index)
        // Nothing is recorded in the tracker when the entry has no following node.
        if (next == null) {
            view?.onUnrecoverableErrorEncountered("The entered value leads nowhere in the menu")
            return
        }
        // andThen records the entered value before selecting the next node, so the selection sees
        // the input.
        step(menuNodeTracker.inputTextAdded(inputValue, index).andThen(menuNodeTracker.selectNode(next, index)), null)
    }

    fun filterResults(filterValue: String, index: Int) {
        // Nothing happens for a page that showCurrentStep has not cached, or has dropped.
        val choices = pageChoices[index] ?: return
        // Matching is case-insensitive on the trimmed filter; a blank filter matches every choice.
        view?.updateMenuNodesDisplayed(choices.filter { node ->
            displayItemCache.generatePresentableText(node).name.contains(filterValue.trim(), ignoreCase = true)
        })
    }

    fun filterCanceled(index: Int) {
        pageChoices[index]?.let { view?.updateMenuNodesDisplayed(it) }
    }

    /**
     * Returns false before the menu has loaded, so the tracker is never asked about pages it does
     * not have.
     */
    fun shouldEnableSearch(pageIndex: Int): Boolean =
        menuNodeTracker.isInitialized && menuNodeTracker.totalOptionItemsForIndex(pageIndex) > SEARCH_THRESHOLD

    fun tabClicked(pageIndex: Int) {
        view?.showTabAt(pageIndex)
    }

    /**
     * Without a view, the index counts as 0, so back is refused.
     */
    fun canMoveBack(): Boolean = (view?.currentDisplayIndex ?: 0) > 0

    fun moveBackRequested() {
        // Only the view moves; the tracker's selections are left as they are.
        view?.moveBack()
    }
}
