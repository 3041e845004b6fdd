package com.cynenix.rider.common.ui

/*
    Defines list of brand styles that parser is aware of
*/

private const val DISPLAY_2_BRAND_STYLE = "display2"
/**
 * Style names are matched exactly as these lowercase strings in the layout configuration.
 */
private const val DISPLAY_1_BRAND_STYLE = "display1"
private const val HEADER_STYLE = "header"
private const val TITLE_BRAND_STYLE = "title"
private const val SUBHEAD_BRAND_STYLE = "subhead"
private const val BODY_BRAND_STYLE = "body"
private const val LABEL_BRAND_STYLE = "label"
private const val SUBLABEL_BRAND_STYLE = "sublabel"
private const val CAPTION_BRAND_STYLE = "caption"
private const val BUTTON_BRAND_STYLE = "button"
private const val GLYPH_BRAND_STYLE = "glyph"
