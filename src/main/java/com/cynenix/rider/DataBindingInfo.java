package com.cynenix.rider;

/**
 * The data binding information collection class.
 */
public class DataBindingInfo {}
