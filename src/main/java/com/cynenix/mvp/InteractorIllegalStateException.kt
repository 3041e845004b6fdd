package com.cynenix.mvp

/**
 * Thrown by an interactor that runs without an input it needs, or down a path it must not take.
 */
class InteractorIllegalStateException(message: String) : IllegalStateException(message)
