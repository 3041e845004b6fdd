/*
 * Written in Java, so Kotlin callers can pass a lambda for it.
 */
package com.cynenix.layout;

import java.util.Map;

/**
 * Receives the values of a form (row id to value) once its last screen is valid and submitted.
 */
public interface FormDataOnSubmitListener {
    void onSubmit(Map<String, String> formData);
}
