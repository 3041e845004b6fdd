/*
 * Java interface for configuration models that check themselves. The one-argument validateModel
 * does the work. The no-argument default derives a root path from the runtime class and passes it
 * on.
 */
package com.cynenix.validatedmodel;

/**
 * A configuration model that can check itself after it was deserialised. A failed check throws
 * IllegalStateException naming the field by its JSON path; a failure inside a nested model comes
 * out as {@link ValidatedModelChildInIllegalStateException}.
 *
 * Declared in Java so implementations may take the path as nullable or not.
 */
public interface ValidatedModel {

    /**
     * Checks this model and the models it holds.
     *
     * @param loggingJsonPath where this model sits in the JSON, used in failure messages; the
     *     generated validators fall back to the model's own name when it is null
     */
    void validateModel(String loggingJsonPath);

    /**
     * Checks this model as the root of the path: the model's own name stands in for the path,
     * just as the generated validators do for a null one.
     */
    default void validateModel() {
        // getSimpleName is empty for an anonymous class, so the guard avoids charAt(0) there.
        // Otherwise only the first letter is lowered: TicketLayoutConfig becomes
        // ticketLayoutConfig.
        String name = getClass().getSimpleName();
        validateModel(name.isEmpty() ? name : Character.toLowerCase(name.charAt(0)) + name.substring(1));
    }
}
