package com.cynenix.mvp

/**
 * Marks a screen's view interface, the side an [MvpPresenter] talks to.
 */
interface CynenixBaseView
