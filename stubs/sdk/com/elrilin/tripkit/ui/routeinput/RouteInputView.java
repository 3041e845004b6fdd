// Stands in for the trip-planner SDK (not served here): the start / destination / time input above the map.
package com.elrilin.tripkit.ui.routeinput;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrilin.tripkit.ui.R;

/** Shows the trip's start, destination and time; tapping one tells the listener which. */
public class RouteInputView extends LinearLayout {
    /** The parts of the route input a rider can tap. */
    public enum Element {
        START,
        DESTINATION,
        TIME
    }

    /** Told which part was tapped. */
    public interface OnRouteWidgetClickedListener {
        void onRouteWidgetClicked(Element element);
    }

    private final TextView startView;
    private final TextView destinationView;
    private final Button timeButton;
    private OnRouteWidgetClickedListener listener;

    public RouteInputView(Context context) {
        this(context, null);
    }

    public RouteInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        startView = new TextView(context);
        startView.setHint(R.string.tripkit_start_hint);
        destinationView = new TextView(context);
        destinationView.setHint(R.string.tripkit_destination_hint);
        timeButton = new Button(context);
        timeButton.setText(R.string.tripkit_leave_now);
        addView(startView);
        addView(destinationView);
        addView(timeButton);
        startView.setOnClickListener(v -> notifyClicked(Element.START));
        destinationView.setOnClickListener(v -> notifyClicked(Element.DESTINATION));
        timeButton.setOnClickListener(v -> notifyClicked(Element.TIME));
    }

    public void setOnRouteWidgetClickedListener(OnRouteWidgetClickedListener listener) {
        this.listener = listener;
    }

    public void setStartText(String text) {
        startView.setText(text);
    }

    public void setDestinationText(String text) {
        destinationView.setText(text);
    }

    public void setTimeButton(String text) {
        timeButton.setText(text);
    }

    private void notifyClicked(Element element) {
        if (listener != null) {
            listener.onRouteWidgetClicked(element);
        }
    }
}
