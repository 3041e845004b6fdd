/*
 * Lets form code read and write any field's value as text.
 */
package com.cynenix.ui;

/**
 * A form field whose value can be read and set as a string.
 */
public interface DataAware {
    String getData();

    void setData(String value);
}
