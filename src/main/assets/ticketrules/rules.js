/*
 * The catalog's ticket rules, run by DuktapeRulesEngine. Every time here is "local seconds": epoch
 * seconds shifted by the catalog zone's offset, so the UTC fields of a Date read as local fields.
 * Each entry point takes JSON-ready values and returns a JSON string.
 */
var DAY_SECONDS = 86400;
var WEEK_SECONDS = 7 * DAY_SECONDS;
var WEEK_DAYS = ["MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"];

/* "HH:mm" or "HH:mm:ss" to seconds of the day; a missing time is midnight. */
function secondsOfDay(time) {
    if (!time) return 0;
    var parts = String(time).split(":");
    return (parseInt(parts[0], 10) || 0) * 3600 + (parseInt(parts[1], 10) || 0) * 60 + (parseInt(parts[2], 10) || 0);
}

/* "yyyy-MM-dd" to the local seconds of its midnight. */
function dateSeconds(date) {
    var parts = String(date).split("-");
    return Date.UTC(parseInt(parts[0], 10), parseInt(parts[1], 10) - 1, parseInt(parts[2], 10)) / 1000;
}

/* Seconds since Monday 00:00 of the week holding localNow. */
function weekPosition(localNow) {
    var dayIndex = (new Date(localNow * 1000).getUTCDay() + 6) % 7;
    return dayIndex * DAY_SECONDS + ((localNow % DAY_SECONDS) + DAY_SECONDS) % DAY_SECONDS;
}

/* Where a bound sits: on the timeline (date), in the week (day) or in the day (time only). */
function boundKind(bound) {
    if (bound.date) return "date";
    if (bound.day) return "week";
    return "day";
}

function boundPosition(bound, isEnd) {
    var kind = boundKind(bound);
    // An end without a time covers its whole day or date.
    var seconds = (isEnd && !bound.time) ? DAY_SECONDS - 1 : secondsOfDay(bound.time);
    if (kind === "date") return dateSeconds(bound.date) + seconds;
    if (kind === "week") return WEEK_DAYS.indexOf(String(bound.day).toUpperCase()) * DAY_SECONDS + seconds;
    return seconds;
}

function nowPosition(kind, localNow) {
    if (kind === "date") return localNow;
    if (kind === "week") return weekPosition(localNow);
    return ((localNow % DAY_SECONDS) + DAY_SECONDS) % DAY_SECONDS;
}

/* True when localNow lies in [start, end]; a missing bound leaves that side open. */
function inWindow(start, end, localNow) {
    if (!start && !end) return true;
    if (start && end && boundKind(start) === boundKind(end) && boundKind(start) !== "date") {
        var kind = boundKind(start);
        var s = boundPosition(start, false);
        var e = boundPosition(end, true);
        var n = nowPosition(kind, localNow);
        return s <= e ? (n >= s && n <= e) : (n >= s || n <= e);
    }
    var afterStart = !start || nowPosition(boundKind(start), localNow) >= boundPosition(start, false);
    var beforeEnd = !end || nowPosition(boundKind(end), localNow) <= boundPosition(end, true);
    return afterStart && beforeEnd;
}

function byName(list, key) {
    var map = {};
    for (var i = 0; i < list.length; i++) map[list[i][key]] = list[i];
    return map;
}

/* {allowed, invalidMessageSlugs}: every named rule must allow; a name the catalog lacks is skipped. */
function canActivate(activations, rules, localNow) {
    var rulesByName = byName(rules, "rule");
    var slugs = [];
    var allowed = true;
    for (var i = 0; i < activations.length; i++) {
        var rule = rulesByName[activations[i]];
        if (!rule) continue;
        var inside = inWindow(rule.start, rule.end, localNow);
        if (rule.type === "DENY" ? inside : !inside) {
            allowed = false;
            if (rule.invalidMessageSlug) slugs.push(rule.invalidMessageSlug);
        }
    }
    return JSON.stringify({ allowed: allowed, invalidMessageSlugs: slugs });
}

/*
 * {absolute} or {local} seconds at which a ticket activated now expires, from the first named rule
 * whose window holds now; {} when none applies.
 */
function computeExpiration(expirations, rules, now, localNow, businessEndOfDay) {
    var rulesByName = byName(rules, "rule");
    for (var i = 0; i < expirations.length; i++) {
        var rule = rulesByName[expirations[i]];
        if (!rule || !inWindow(rule.start, rule.end, localNow)) continue;
        if (rule.type === "MINUTES") {
            return JSON.stringify({ absolute: now + (rule.minutes || 0) * 60 });
        }
        if (rule.type === "END_OF_BUSINESS_DAY") {
            var midnight = localNow - nowPosition("day", localNow);
            var end = midnight + secondsOfDay(businessEndOfDay);
            if (end <= localNow) end += DAY_SECONDS;
            return JSON.stringify({ local: end });
        }
        if (rule.type === "DATE" && rule.date) {
            var parts = String(rule.date).split("T");
            var local = parts.length > 1
                ? dateSeconds(parts[0]) + secondsOfDay(parts[1])
                : dateSeconds(parts[0]) + DAY_SECONDS - 1;
            return JSON.stringify({ local: local });
        }
    }
    return JSON.stringify({});
}

/* {met, unmet}: the names of the dependencies in force that no held product satisfies. */
function meetDependencies(securableUids, ticketsToVerify, dependencies, localNow) {
    var dependenciesByName = byName(dependencies, "name");
    var held = {};
    for (var i = 0; i < securableUids.length; i++) held[securableUids[i]] = true;
    var unmet = [];
    for (var t = 0; t < ticketsToVerify.length; t++) {
        var names = ticketsToVerify[t].dependencies || [];
        for (var d = 0; d < names.length; d++) {
            var dependency = dependenciesByName[names[d]];
            if (!dependency || !inWindow(dependency.start, dependency.end, localNow)) continue;
            var required = dependency.requiredProducts || [];
            var met = false;
            for (var r = 0; r < required.length; r++) {
                if (held[required[r]]) { met = true; break; }
            }
            if (!met && unmet.indexOf(dependency.name) < 0) unmet.push(dependency.name);
        }
    }
    return JSON.stringify({ met: unmet.length === 0, unmet: unmet });
}
