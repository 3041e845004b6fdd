/*
 * Base presenter that holds one nullable view reference and offers empty lifecycle hooks. The view
 * is set by attachView and cleared by detachView, so code that runs after detach sees null and
 * must check for it. The hooks do nothing by default, so subclasses override only the ones they
 * need and need not call super.
 */
package com.cynenix.mvp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The presenter half of a screen: it holds the attached view between {@link #attachView} and
 * {@link #detachView}, and follows the lifecycle of the activity or fragment that hosts it. Java,
 * so Kotlin subclasses can reach the view both as {@code view} and through {@code getView()}.
 *
 * @param <V> the view this presenter drives
 */
public abstract class MvpPresenter<V extends CynenixBaseView> {
    /**
     * Set only between attach and detach; any other time it is null.
     */
    @Nullable
    private V view;

    /**
     * Attaches {@code view}, replacing any view attached before.
     */
    public void attachView(@NonNull V view) {
        this.view = view;
    }

    /**
     * Drops the view, after which {@link #getView()} returns null.
     */
    public void detachView() {
        // Keeps the presenter from holding the view after its host is gone.
        view = null;
    }

    /**
     * The attached view, or null when none is attached.
     */
    @Nullable
    public V getView() {
        return view;
    }

    /**
     * @param savedInstanceState the host's saved state; an empty Bundle on a first creation
     */
    public void onCreate(@NonNull Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
