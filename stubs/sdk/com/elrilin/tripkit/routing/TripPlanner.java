// Stands in for the trip-planner SDK's routing and its server (neither can be had here): finds places, plans trips
// and lists a stop's next departures, computed from the transit network that ships in the app's assets
// (tripkit/network.json: stops, places, and routes with their running times and timetables). A trip rides one route,
// either way along it, with a walk at each end; no server is asked.
package com.elrilin.tripkit.routing;

import android.content.Context;

import com.elrilin.routepersistence.RouteStore;
import com.elrilin.tripkit.common.model.Location;
import com.elrilin.tripkit.common.model.ScheduledStop;
import com.elrilin.tripkit.common.model.TimeTag;
import com.elrilin.tripkit.common.model.TimetableEntry;
import com.elrilin.tripkit.model.ViewTrip;
import com.elrilin.tripkit.time.GetNow;
import com.elrilin.tripkit.ui.routingresults.TripGroupRepository;
import com.elrilin.tripkit.ui.search.FetchLocationsParameters;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/** Places, trips and departures of the bundled transit network. */
public class TripPlanner {
    static final double WALK_METRES_PER_MINUTE = 80;
    static final int MAX_WALK_MINUTES = 15;
    static final int TRIPS_PER_RIDE = 3;
    static final int DEPARTURES = 30;
    private static final long MINUTE = 60_000L;

    private static TripPlanner instance;

    private final Network network;
    private final Map<String, Point> stops = new LinkedHashMap<>();
    private final TripGroupRepository tripGroups = new TripGroupRepository(new RouteStore(), new GetNow());

    /** The network file's shape: stops (with a code), places (with an address) and routes. */
    static class Network {
        List<Point> stops;
        List<Point> places;
        List<Route> routes;
    }

    static class Point {
        String code;
        String name;
        String address;
        double lat;
        double lon;
    }

    /** Stops in order, minutes from the first, and departures from the first stop: first to last, every n minutes. */
    static class Route {
        String name;
        List<String> stops;
        int[] minutes;
        String first;
        String last;
        int every;
    }

    TripPlanner(Network network) {
        this.network = network;
        for (Point stop : network.stops) {
            stops.put(stop.code, stop);
        }
    }

    /** The planner over the app's bundled network. */
    public static synchronized TripPlanner get(Context context) {
        if (instance == null) {
            try (Reader reader = new InputStreamReader(context.getAssets().open("tripkit/network.json"), StandardCharsets.UTF_8)) {
                instance = new TripPlanner(new Gson().fromJson(reader, Network.class));
            } catch (IOException e) {
                throw new IllegalStateException("The transit network can't be read", e);
            }
        }
        return instance;
    }

    /** The trips planned so far, by trip group. */
    public TripGroupRepository tripGroups() {
        return tripGroups;
    }

    /** Stops and places in the search area whose name or address holds the term, nearest first. */
    public List<Location> findLocations(FetchLocationsParameters parameters) {
        LatLngBounds area = new LatLngBounds(new LatLng(parameters.southwestLat(), parameters.southwestLon()),
                new LatLng(parameters.northeastLat(), parameters.northeastLon()));
        String term = parameters.term().toLowerCase(Locale.ROOT);
        List<Location> found = new ArrayList<>();
        List<Point> points = new ArrayList<>(network.stops);
        points.addAll(network.places);
        for (Point point : points) {
            String text = (point.name + " " + (point.address == null ? "" : point.address)).toLowerCase(Locale.ROOT);
            if (area.contains(new LatLng(point.lat, point.lon)) && text.contains(term)) {
                found.add(location(point));
            }
        }
        Location near = new Location(parameters.nearbyLat(), parameters.nearbyLon());
        found.sort(Comparator.comparingDouble(location -> metres(location, near)));
        return found;
    }

    /**
     * Trips from one place to another, each in one trip group: for every route and way along it, the best stops to
     * board and leave it (least walking and riding), taken by the next departures after the time (leave after, or
     * now) or the last ones that arrive by it. None from a place to itself.
     */
    public List<ViewTrip> planTrips(Location from, Location to, TimeTag time) {
        String group = UUID.randomUUID().toString();
        boolean arriveBy = time.getType() == TimeTag.Type.ARRIVE_BY;
        List<ViewTrip> trips = new ArrayList<>();
        if (metres(from, to) == 0) {
            return trips;
        }
        for (Route route : network.routes) {
            for (boolean back : new boolean[]{false, true}) {
                trips.addAll(ride(route, back, from, to, time.getMillis(), arriveBy, group));
            }
        }
        trips.sort(arriveBy ? Comparator.comparingLong((ViewTrip trip) -> -trip.getDepartureMillis())
                : Comparator.comparingLong(ViewTrip::getArrivalMillis));
        for (ViewTrip trip : trips) {
            tripGroups.addTrip(trip);
        }
        return trips;
    }

    /** The next departures from a stop at or after a time; none for a stop the network doesn't have. */
    public List<TimetableEntry> departures(String stopCode, long fromMillis) {
        List<TimetableEntry> entries = new ArrayList<>();
        for (Route route : network.routes) {
            for (boolean back : new boolean[]{false, true}) {
                int position = back ? route.stops.size() - 1 - route.stops.indexOf(stopCode) : route.stops.indexOf(stopCode);
                if (!route.stops.contains(stopCode) || position == route.stops.size() - 1) {
                    continue;
                }
                for (long departure : departures(route, back, position, fromMillis)) {
                    if (departure >= fromMillis) {
                        long tripStart = departure - minutesAt(route, back, position) * MINUTE;
                        entries.add(new TimetableEntry(serviceName(route, back) + "@" + tripStart,
                                serviceName(route, back), departure / 1000));
                    }
                }
            }
        }
        entries.sort(Comparator.comparingLong(TimetableEntry::getDepartureSecs));
        return entries.subList(0, Math.min(DEPARTURES, entries.size()));
    }

    private List<ViewTrip> ride(Route route, boolean back, Location from, Location to, long millis, boolean arriveBy,
                                String group) {
        int board = -1;
        int alight = -1;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < route.stops.size(); i++) {
            for (int j = i + 1; j < route.stops.size(); j++) {
                int walkIn = walkMinutes(from, stop(route, back, i));
                int walkOut = walkMinutes(stop(route, back, j), to);
                int minutes = walkIn + minutesAt(route, back, j) - minutesAt(route, back, i) + walkOut;
                if (walkIn <= MAX_WALK_MINUTES && walkOut <= MAX_WALK_MINUTES && minutes < best) {
                    board = i;
                    alight = j;
                    best = minutes;
                }
            }
        }
        List<ViewTrip> trips = new ArrayList<>();
        if (board < 0) {
            return trips;
        }
        ScheduledStop boarding = stop(route, back, board);
        long walkIn = walkMinutes(from, boarding) * MINUTE;
        long toArrival = best * MINUTE - walkIn;
        List<Long> departures = departures(route, back, board, millis);
        for (int k = 0; k < departures.size() && trips.size() < TRIPS_PER_RIDE; k++) {
            long departure = departures.get(arriveBy ? departures.size() - 1 - k : k);
            if (arriveBy ? departure + toArrival <= millis : departure - walkIn >= millis) {
                trips.add(new ViewTrip(group, UUID.randomUUID().toString(), departure - walkIn, departure + toArrival,
                        from.getDisplayName(), to.getDisplayName(), serviceName(route, back), boarding));
            }
        }
        return trips;
    }

    /** The departures (epoch milliseconds) of a route's way from its stop at a position, the day before to the day after. */
    private static List<Long> departures(Route route, boolean back, int position, long around) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(around);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, -1);
        List<Long> departures = new ArrayList<>();
        for (int d = 0; d < 3; d++) {
            for (int start = minuteOfDay(route.first); start <= minuteOfDay(route.last); start += route.every) {
                departures.add(day.getTimeInMillis() + (start + minutesAt(route, back, position)) * MINUTE);
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return departures;
    }

    /** Minutes from the start of the route's way to its stop at a position. */
    private static int minutesAt(Route route, boolean back, int position) {
        int last = route.stops.size() - 1;
        return back ? route.minutes[last] - route.minutes[last - position] : route.minutes[position];
    }

    private ScheduledStop stop(Route route, boolean back, int position) {
        return (ScheduledStop) location(stops.get(route.stops.get(back ? route.stops.size() - 1 - position : position)));
    }

    private String serviceName(Route route, boolean back) {
        return route.name + " to " + stops.get(route.stops.get(back ? 0 : route.stops.size() - 1)).name;
    }

    private static Location location(Point point) {
        Location location = point.code != null ? new ScheduledStop(point.code, point.lat, point.lon)
                : new Location(point.lat, point.lon);
        location.setName(point.name);
        location.setAddress(point.address);
        return location;
    }

    private static int minuteOfDay(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    private static int walkMinutes(Location a, Location b) {
        return (int) Math.ceil(metres(a, b) / WALK_METRES_PER_MINUTE);
    }

    /** The distance between two places, on a plane through them (good for a town). */
    private static double metres(Location a, Location b) {
        double north = (a.getLat() - b.getLat()) * 111_200;
        double east = (a.getLon() - b.getLon()) * 111_200 * Math.cos(Math.toRadians((a.getLat() + b.getLat()) / 2));
        return Math.hypot(north, east);
    }
}
