package com.cynenix.configuration.model

/**
 * Content carried by a [ContentResponse]. Nothing in the app reads its fields, so none are mapped.
 */
class Content
