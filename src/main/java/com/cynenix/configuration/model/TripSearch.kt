package com.cynenix.configuration.model

/**
 * Trip search settings. The app reads none of them yet, so none are mapped.
 */
class TripSearch
