/*
 * The passive side of the form screen: FormPresenter makes the decisions and calls these methods,
 * and the view only draws what it is told, from whole pages down to one row's error label and
 * hints. Rows are addressed by row id, and pages by their index.
 */
package com.cynenix.layout;

import com.cynenix.configuration.model.Form;
import com.cynenix.configuration.model.Label;
import com.cynenix.configuration.model.Style;
import com.cynenix.configuration.model.ValidationError;
import com.cynenix.mvp.CynenixBaseView;

import java.util.List;
import java.util.Map;

/**
 * The screen that shows a server-driven form, one page per form screen, as {@link FormPresenter}
 * drives it.
 */
public interface FormView extends CynenixBaseView {

    /** Builds the pages of the form with its style. */
    void loadForm(Form form, Style style);

    /** Applies the configured style to the screen around the form. */
    void applyStyle(Style style);

    /** Shows or hides the action of the current screen in the toolbar. */
    void showToolbarAction(boolean shouldDisplayInActionBar);

    /** Shows the row's error label, or clears it when the row is valid. */
    void toggleFieldValidation(String rowId, Label label, boolean isValid);

    /** Marks each hint of the row as met or not. */
    void toggleFieldHints(String rowId, List<ValidationError> enabledValidations);

    /** The user tried to go on while the page had invalid or missing values. */
    void invalidSubmissionAttemptedForPage(int index);

    /** Moves to the page at index with the values entered so far. */
    void showScreen(int index, Map<String, String> formData);

    /** Enables or disables the next/submit button of the page. */
    void toggleNextButton(int screenIndex, boolean isValid);

    /** The form was submitted and is done. */
    void onFormComplete();

    /** Leaves the form. */
    void goBackToPrevious();

    /** Opens a link of the form in a web page. */
    void navigateToViewLink(String title, String url);

    /**
     * Shows or hides the view's loading indicator.
     */
    void toggleLoadingView(boolean shouldDisplay);

    /**
     * The two overloads show an error either from a ready-made message or from a string resource
     * id that the view resolves.
     */
    void showGlobalError(String message);

    void showGlobalError(int resId);

    /**
     * Shows a banner with the given success message.
     */
    void showSuccessBanner(String message);
}
