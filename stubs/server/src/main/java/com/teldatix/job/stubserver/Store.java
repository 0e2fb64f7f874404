// Stand-in backend written from the app's calls: the in-memory store shared by the HTTP part and the
// chat socket. One table per resource (a list of maps with auto ids and created times), loaded with
// the operator's seed data (seed.json) at start.
package com.teldatix.job.stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class Store {
    public final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(100);
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, Object> version = new LinkedHashMap<>();

    public Store() {
        Reader in = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8);
        Map<String, Object> seed = new Gson().fromJson(in, new TypeToken<LinkedHashMap<String, Object>>() {
        }.getType());
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            if (e.getKey().equals("version")) {
                version.putAll((Map<String, Object>) e.getValue());
                continue;
            }
            for (Object o : (List<Object>) e.getValue()) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (Map.Entry<String, Object> f : ((Map<String, Object>) o).entrySet()) {
                    row.put(f.getKey(), plain(f.getValue()));
                }
                if (!row.containsKey("id")) {
                    row.put("id", String.valueOf(ids.incrementAndGet()));
                }
                if (!row.containsKey("addTime")) {
                    row.put("addTime", now());
                }
                table(e.getKey()).add(row);
            }
        }
        ids.set(100000);
    }

    // Gson reads every number as a double: keep whole numbers as "12" rather than "12.0".
    private static Object plain(Object v) {
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) {
            return String.valueOf(((Double) v).longValue());
        }
        return v;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public synchronized List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
    }

    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public synchronized Map<String, Object> insert(String table, Map<String, ?> fields) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", nextId());
        row.putAll(fields);
        row.put("addTime", now());
        row.put("create_time", row.get("addTime"));
        table(table).add(row);
        return row;
    }

    public synchronized Map<String, Object> find(String table, String key, Object value) {
        if (value == null) {
            return null;
        }
        for (Map<String, Object> r : table(table)) {
            if (value.toString().equals(String.valueOf(r.get(key)))) {
                return r;
            }
        }
        return null;
    }

    public synchronized List<Map<String, Object>> where(String table, Object... keyValues) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(table)) {
            boolean ok = true;
            for (int i = 0; i < keyValues.length; i += 2) {
                if (!String.valueOf(keyValues[i + 1]).equals(String.valueOf(r.get((String) keyValues[i])))) {
                    ok = false;
                }
            }
            if (ok) {
                out.add(r);
            }
        }
        return out;
    }

    public synchronized boolean remove(String table, Map<String, Object> row) {
        return table(table).remove(row);
    }

    public Map<String, Object> user(String userId) {
        return find("users", "userID", userId);
    }

    public static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    public static double num(Object o) {
        try {
            return Double.parseDouble(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String money(double d) {
        return String.format("%.2f", d);
    }
}
