// Working replacement for Firebase Realtime Database (no registry serves Firebase): the process's
// one in-memory JSON tree, loaded at first use from a JSON data file, and its value listeners.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Nodes are immutable once stored: a Map (String key to node, never empty), Long, Double, String or
 * Boolean; a missing node is null. A write copies the maps along its path, so a snapshot keeps the
 * node it was given.
 */
final class DatabaseTree {

    private static final String TAG = "FirebaseDatabase";

    /** Path of the JSON data file the tree is loaded from; relative to the working directory. */
    static final String DATA_FILE_PROPERTY = "superstore.database";
    static final String DEFAULT_DATA_FILE = "stubs/database.json";

    private static Object root;
    private static boolean loaded;
    private static final List<Registration> registrations = new ArrayList<>();

    private DatabaseTree() {
    }

    static final class Registration {
        final Query query;
        final ValueEventListener listener;
        final boolean once;
        boolean active = true;
        Object lastView;

        Registration(Query query, ValueEventListener listener, boolean once) {
            this.query = query;
            this.listener = listener;
            this.once = once;
        }
    }

    // ---- reading and writing ----

    static synchronized Object nodeAt(List<String> path) {
        ensureLoaded();
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** Stores an already converted node (null deletes) and tells the listeners it changed. */
    static synchronized void write(List<String> path, Object node) {
        ensureLoaded();
        // Writes stay in this process's memory and are never saved back to the data file; Firebase
        // also sends them to its server, where they outlast the process.
        root = setAt(root, path, 0, node);
        for (Registration registration : new ArrayList<>(registrations)) {
            if (!registration.active || !related(registration.query.path, path)) {
                continue;
            }
            Object view = view(registration.query);
            if (!Objects.equals(view, registration.lastView)) {
                registration.lastView = view;
                post(registration, view);
            }
        }
    }

    private static Object setAt(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        Map<String, Object> children = new HashMap<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                children.put((String) entry.getKey(), entry.getValue());
            }
        }
        String key = path.get(index);
        Object child = setAt(children.get(key), path, index + 1, value);
        if (child == null) {
            children.remove(key);
        } else {
            children.put(key, child);
        }
        return children.isEmpty() ? null : Collections.unmodifiableMap(children);
    }

    /** A change at one path is seen by listeners at, above or below it. */
    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    // ---- listeners ----

    static synchronized void addListener(Query query, ValueEventListener listener, boolean once) {
        ensureLoaded();
        Registration registration = new Registration(query, listener, once);
        registration.lastView = view(query);
        if (!once) {
            registrations.add(registration);
        }
        post(registration, registration.lastView);
    }

    /**
     * Removes the listener from this query; from a plain location (no ordering or limit) it is
     * removed from every query at that location, as Firebase does.
     */
    static synchronized void removeListener(Query query, ValueEventListener listener) {
        Iterator<Registration> it = registrations.iterator();
        while (it.hasNext()) {
            Registration registration = it.next();
            if (registration.listener == listener
                    && (query.isDefault() ? registration.query.path.equals(query.path)
                            : registration.query.sameSpec(query))) {
                registration.active = false;
                it.remove();
            }
        }
    }

    private static void post(final Registration registration, Object view) {
        final DataSnapshot snapshot = registration.query.snapshotOf(view);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (DatabaseTree.class) {
                    if (!registration.active) {
                        return;
                    }
                    if (registration.once) {
                        registration.active = false;
                    }
                }
                // Only onDataChange is ever called here; Firebase also calls onCancelled when the
                // server refuses or cancels the listen.
                registration.listener.onDataChange(snapshot);
            }
        });
    }

    // ---- queries ----

    /**
     * What a query sees: the node at its location, or for an ordered, filtered or limited query
     * the matching children in query order (null when none match).
     */
    static synchronized Object view(Query query) {
        Object node = nodeAt(query.path);
        if (query.isDefault()) {
            return node;
        }
        if (!(node instanceof Map)) {
            return null;
        }
        List<Map.Entry<String, Object>> entries = new ArrayList<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            entries.add(new java.util.AbstractMap.SimpleImmutableEntry<>((String) entry.getKey(),
                    entry.getValue()));
        }
        final String orderBy = query.orderByChild;
        Collections.sort(entries, new Comparator<Map.Entry<String, Object>>() {
            @Override
            public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
                int c = compareValues(orderValue(a.getValue(), orderBy), orderValue(b.getValue(), orderBy));
                return c != 0 ? c : compareKeys(a.getKey(), b.getKey());
            }
        });
        if (query.hasEqualTo) {
            Iterator<Map.Entry<String, Object>> it = entries.iterator();
            while (it.hasNext()) {
                if (compareValues(orderValue(it.next().getValue(), orderBy), query.equalTo) != 0) {
                    it.remove();
                }
            }
        }
        if (query.limitToLast >= 0 && entries.size() > query.limitToLast) {
            entries = entries.subList(entries.size() - query.limitToLast, entries.size());
        }
        if (entries.isEmpty()) {
            return null;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : entries) {
            result.put(entry.getKey(), entry.getValue());
        }
        return Collections.unmodifiableMap(result);
    }

    /** The value a child is ordered by: the node at the orderByChild path, else its priority (none). */
    private static Object orderValue(Object node, String orderByChild) {
        if (orderByChild == null) {
            return null;
        }
        for (String key : Query.segments(orderByChild)) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** Firebase's value order: missing, false, true, numbers, strings, objects. */
    static int compareValues(Object a, Object b) {
        int rankA = rank(a);
        int rankB = rank(b);
        if (rankA != rankB) {
            return Integer.compare(rankA, rankB);
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 2 : 1;
        }
        if (value instanceof Number) {
            return 3;
        }
        if (value instanceof String) {
            return 4;
        }
        return 5;
    }

    /** Firebase's key order: keys that read as 32-bit integers first, by value; then the rest. */
    static int compareKeys(String a, String b) {
        Integer intA = tryParseInt(a);
        Integer intB = tryParseInt(b);
        if (intA != null && intB != null) {
            int c = Integer.compare(intA, intB);
            return c != 0 ? c : Integer.compare(a.length(), b.length());
        }
        if (intA != null) {
            return -1;
        }
        if (intB != null) {
            return 1;
        }
        return a.compareTo(b);
    }

    static Integer tryParseInt(String s) {
        if (s.length() == 0 || s.length() > 11) {
            return null;
        }
        int i = 0;
        boolean negative = false;
        if (s.charAt(0) == '-') {
            if (s.length() == 1) {
                return null;
            }
            negative = true;
            i = 1;
        }
        long number = 0;
        for (; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < '0' || c > '9') {
                return null;
            }
            number = number * 10 + (c - '0');
        }
        if (negative) {
            number = -number;
        }
        if (number < Integer.MIN_VALUE || number > Integer.MAX_VALUE) {
            return null;
        }
        return (int) number;
    }

    static List<String> sortedKeys(Map<?, ?> map) {
        List<String> keys = new ArrayList<>();
        for (Object key : map.keySet()) {
            keys.add((String) key);
        }
        Collections.sort(keys, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return compareKeys(a, b);
            }
        });
        return keys;
    }

    // ---- loading ----

    private static void ensureLoaded() {
        if (!loaded) {
            root = loadDataFile();
            loaded = true;
        }
    }

    /** Replaces the tree (from the JSON text, or from the data file when it is null) and drops every listener. */
    static synchronized void reset(String json) {
        for (Registration registration : registrations) {
            registration.active = false;
        }
        registrations.clear();
        root = json == null ? loadDataFile() : parse(json);
        loaded = true;
    }

    private static Object loadDataFile() {
        File file = new File(System.getProperty(DATA_FILE_PROPERTY, DEFAULT_DATA_FILE));
        if (!file.isFile()) {
            Log.w(TAG, "No database file at " + file.getAbsolutePath() + "; the database starts empty");
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return parse(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new DatabaseException("Could not read the database file " + file, e);
        }
    }

    private static Object parse(String json) {
        try {
            Object value = new JSONTokener(json).nextValue();
            return ClassMapper.toNode(fromJson(value));
        } catch (JSONException e) {
            throw new DatabaseException("Could not parse the database JSON: " + e.getMessage(), e);
        }
    }

    private static Object fromJson(Object value) throws JSONException {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        return value;
    }
}
