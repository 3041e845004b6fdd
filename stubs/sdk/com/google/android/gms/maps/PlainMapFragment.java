// Stands in for the map that Google Maps draws through Google Play services (not on this device nor under
// Robolectric, where SupportMapFragment draws nothing and never calls onMapReady): a plain map fragment that draws
// only a background. Its GoogleMap (the served play-services-maps class, over a delegate made here) keeps the
// camera's target and zoom, answers the visible region for the view's size (Web Mercator, 256 dp tiles), and takes
// markers and listeners without showing them.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** A map fragment whose map is handed out on the main thread once its view exists. */
public class PlainMapFragment extends Fragment {
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;
    private LatLng target = new LatLng(0, 0);
    private float zoom;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = new View(requireContext());
        view.setBackgroundColor(0xFFE5E3DF);
        view.post(this::handOut);
        return view;
    }

    /**
     * SupportMapFragment throws IllegalStateException when getMapAsync is called off the main
     * thread; this stub has no such check, though callbacks still run on the main thread through
     * the view's post.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        waiting.add(callback);
        if (getView() != null) {
            getView().post(this::handOut);
        }
    }

    private void handOut() {
        if (map == null) {
            // what MapsInitializer does with Play services: camera updates are made by this map's delegate
            CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (p, m, a) ->
                    m.getReturnType() == IObjectWrapper.class ? ObjectWrapper.wrap(new Object[]{m.getName(), a}) : answer(p, m, a)));
            map = new GoogleMap(proxy(IGoogleMapDelegate.class, this::onMap));
        }
        List<OnMapReadyCallback> ready = new ArrayList<>(waiting);
        waiting.clear();
        for (OnMapReadyCallback callback : ready) {
            callback.onMapReady(map);
        }
    }

    private Object onMap(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "getCameraPosition":
                return new CameraPosition(target, zoom, 0, 0);
            case "moveCamera":
            case "animateCamera":
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback":
                // Animations end at once here, and the callback passed to the animate variants is
                // never called, unlike GoogleMap, which calls its onFinish or onCancel.
                move(ObjectWrapper.unwrap((IObjectWrapper) args[0]));
                return null;
            case "getProjection":
                return proxy(IProjectionDelegate.class, (p, m, a) ->
                        m.getName().equals("getVisibleRegion") ? visibleRegion() : answer(p, m, a));
            case "addMarker":
                // Markers keep nothing here: the returned delegate answers null, 0 or false to
                // every getter, so a marker's getPosition gives null, unlike GoogleMap.
                return proxy(method.getReturnType(), PlainMapFragment::answer);
            default:
                return answer(proxy, method, args);
        }
    }

    /** Applies a camera update: its factory method's name and arguments. */
    private void move(Object[] update) {
        Object[] args = (Object[]) update[1];
        // Only newLatLng and zoomTo are applied; any other camera update throws
        // UnsupportedOperationException here, while the real GoogleMap applies every
        // CameraUpdateFactory update.
        switch ((String) update[0]) {
            case "newLatLng":
                target = (LatLng) args[0];
                break;
            case "zoomTo":
                zoom = (Float) args[0];
                break;
            default:
                throw new UnsupportedOperationException("camera update " + update[0]);
        }
    }

    private VisibleRegion visibleRegion() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        View view = getView();
        int width = view != null && view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
        int height = view != null && view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
        double world = 256 * metrics.density * Math.pow(2, zoom);
        double halfWidthDegrees = width / 2.0 / world * 360;
        double y = 0.5 - Math.log(Math.tan(Math.PI / 4 + Math.toRadians(target.latitude) / 2)) / (2 * Math.PI);
        LatLng southwest = new LatLng(latitude(y + height / 2.0 / world), target.longitude - halfWidthDegrees);
        LatLng northeast = new LatLng(latitude(y - height / 2.0 / world), target.longitude + halfWidthDegrees);
        return new VisibleRegion(southwest, new LatLng(southwest.latitude, northeast.longitude),
                new LatLng(northeast.latitude, southwest.longitude), northeast, new LatLngBounds(southwest, northeast));
    }

    /** The latitude at a Mercator y (0 at the north edge of the world, 1 at the south). */
    private static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    /** What a delegate answers to a call this map does nothing for. */
    private static Object answer(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return "plain map part";
            default:
                Class<?> type = method.getReturnType();
                if (type == boolean.class) return false;
                if (type == int.class) return 0;
                if (type == float.class) return 0f;
                return null;
        }
    }
}
