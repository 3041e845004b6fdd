/*
 * Binds a menu node group into one of two container views, chosen by the view's runtime type. In
 * both branches the group node becomes presentable text through the display item cache. Its name,
 * subtitle, icon, colour and alert are then copied onto the view. The child nodes and the
 * selection listener are handed over so the view builds its own child rows.
 */
package com.cynenix.ticketing.selection.ui.viewholder

import android.view.View

import com.cynenix.ticketing.menu.DisplayItemCache
import com.cynenix.ticketing.model.MenuNode
import com.cynenix.ticketing.model.MenuNodeGroup
import com.cynenix.ticketing.selection.engine.MenuNodeSelectedListener
import com.cynenix.ticketing.selection.ui.TicketSelectionGroupView
import com.cynenix.ticketing.selection.ui.TicketSelectionListView
import com.cynenix.ui.font.FontProvider
import com.cynenix.ui.font.IconType

class TicketSelectionGroupViewHolder(val fontProvider: FontProvider,
    val view: View,
    val displayItemCache: DisplayItemCache) : SelectionViewHolder(view) {

  fun bind(
      groupNode: MenuNodeGroup,
      subItemNodes: List<MenuNode>,
      menuNodeSelectedListener: MenuNodeSelectedListener) {
    // A view of any other type is left untouched, so a holder created with a plain View binds
    // nothing.
    when (view) {
      is TicketSelectionGroupView -> {
        view.displayItemCache = displayItemCache
        val text = displayItemCache.generatePresentableText(groupNode)
        view.titleText = text.name
        view.subtitleText = text.subtitle
        view.icon = fontProvider.icon(text.icon)
        // Only the group view gets an expander glyph; the list view branch sets none.
        view.expanderText = IconType.CHEVRON_MD.defaultValue
        view.iconColor = text.iconColor
        view.menuNodeSelectedListener = menuNodeSelectedListener
        view.generateChildViews(subItemNodes)
        view.bindAlertView(text.alert, text.alertDescription)
      }
      is TicketSelectionListView -> {
        view.displayItemCache = displayItemCache
        val text = displayItemCache.generatePresentableText(groupNode)
        view.titleText = text.name
        view.subtitleText = text.subtitle
        view.icon = fontProvider.icon(text.icon)
        view.iconColor = text.iconColor
        view.menuNodeSelectedListener = menuNodeSelectedListener
        view.generateChildViews(subItemNodes)
        view.bindAlertView(text.alert, text.alertDescription)
      }
    }

  }


}
