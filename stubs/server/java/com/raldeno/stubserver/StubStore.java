// Stand-in for the app's server (not reachable here): the records it keeps in memory, seeded from
// the data files (stubs/server/data/<part>.json), and the route table that answers from them.
// The data format: each file's "collections" (records, "key", "hide") and "routes" (a path, its "op" and
// what the op reads), each described below where it is read; the README names the stand-in.
package com.raldeno.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class StubStore {

    /** What the server answers: the envelope's status, msg, info, errorCode and token. */
    public static class Answer {
        public final boolean ok;
        public final String msg;
        public final Object info;
        public final String errorCode;
        public String token;

        Answer(boolean ok, String msg, Object info, String errorCode) {
            this.ok = ok;
            this.msg = msg;
            this.info = info;
            this.errorCode = errorCode;
        }
    }

    /** A file part of a multipart request. */
    public static class Upload {
        public final String part;
        public final String fileName;
        public final byte[] data;

        public Upload(String part, String fileName, byte[] data) {
            this.part = part;
            this.fileName = fileName;
            this.data = data;
        }
    }

    private static final List<String> PAGE_NAMES = Arrays.asList("page", "pageNum", "pageNo", "currentPage", "pageIndex");
    private static final List<String> SIZE_NAMES = Arrays.asList("rows", "pageSize", "size", "limit", "pageCount");

    private final Map<String, String> sources = new LinkedHashMap<>();
    private final Map<String, List<JSONObject>> collections = new LinkedHashMap<>();
    private final Map<String, JSONObject> collectionSpecs = new LinkedHashMap<>();
    private final Map<String, JSONObject> routes = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final List<Object[]> requests = new ArrayList<>();
    /** The files the request being answered uploaded: part name to url. */
    private final Map<String, String> uploaded = new LinkedHashMap<>();
    private int fileCounter;

    /** Adds one data file (its name and JSON text); a later file adds records and replaces routes. */
    public synchronized void load(String name, String json) {
        sources.put(name, json);
        JSONObject root = JSON.parseObject(json, Feature.OrderedField);
        JSONObject colls = root.getJSONObject("collections");
        if (colls != null) {
            for (String coll : colls.keySet()) {
                Object value = colls.get(coll);
                JSONObject spec = value instanceof JSONArray ? new JSONObject() : (JSONObject) value;
                JSONArray records = value instanceof JSONArray ? (JSONArray) value : spec.getJSONArray("records");
                spec.remove("records");
                if (!collectionSpecs.containsKey(coll)) {
                    collectionSpecs.put(coll, spec);
                    collections.put(coll, new ArrayList<JSONObject>());
                } else {
                    // Several files: the hide lists add up, the first key given counts.
                    JSONObject known = collectionSpecs.get(coll);
                    for (String field : spec.keySet()) {
                        if ("hide".equals(field) && known.getJSONArray("hide") != null) {
                            known.getJSONArray("hide").addAll(spec.getJSONArray("hide"));
                        } else if (!known.containsKey(field)) {
                            known.put(field, spec.get(field));
                        }
                    }
                }
                if (records != null) {
                    for (int i = 0; i < records.size(); i++) {
                        collections.get(coll).add(records.getJSONObject(i));
                    }
                }
            }
        }
        JSONObject rts = root.getJSONObject("routes");
        if (rts != null) {
            for (String path : rts.keySet()) {
                if (routes.containsKey(path)) {
                    System.err.println("stand-in server: " + name + " replaces the route " + path);
                }
                routes.put(path, rts.getJSONObject(path));
            }
        }
        JSONObject fls = root.getJSONObject("files");
        if (fls != null) {
            for (String file : fls.keySet()) {
                String spec = fls.getString(file);
                files.put(file, spec.startsWith("base64:")
                        ? java.util.Base64.getDecoder().decode(spec.substring(7)) : png(spec));
            }
        }
    }

    /** Forgets everything that was posted and goes back to the data files' records. */
    public synchronized void reset() {
        Map<String, String> again = new LinkedHashMap<>(sources);
        sources.clear();
        collections.clear();
        collectionSpecs.clear();
        routes.clear();
        files.clear();
        requests.clear();
        for (Map.Entry<String, String> e : again.entrySet()) {
            load(e.getKey(), e.getValue());
        }
    }

    /** Forgets one data file (e.g. routes a test added) and goes back to the others' records. */
    public synchronized void drop(String name) {
        sources.remove(name);
        reset();
    }

    /** The records of a collection as held now (a copy of the list). */
    public synchronized List<JSONObject> records(String collection) {
        List<JSONObject> list = collections.get(collection);
        return list == null ? new ArrayList<JSONObject>() : new ArrayList<>(list);
    }

    /** The (decoded) parameters of the last request to a route path, or null. */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, String> lastParams(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i)[0].equals(path)) {
                return (Map<String, String>) requests.get(i)[1];
            }
        }
        return null;
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    /** Answers a request to a path (relative to the API root) with its decoded parameters. */
    public synchronized Answer answer(String path, Map<String, String> params, List<Upload> uploads) {
        requests.add(new Object[]{path, params});
        JSONObject route = routes.get(path);
        if (route == null) {
            route = matchTemplate(path, params);
        }
        if (route == null) {
            return fail("服务器替身没有此接口: " + path, "404");
        }
        // "json": {param: {key: name}} reads the param as JSON and adds the values of those keys as
        // params under the names (the service an order's serviceJson names); a list gives the values
        // of all its items, joined by "," (the photos a delete names).
        JSONObject json = route.getJSONObject("json");
        for (String param : json == null ? new HashSet<String>() : json.keySet()) {
            Object parsed = params.get(param) == null ? null : JSON.parse(params.get(param));
            JSONObject names = json.getJSONObject(param);
            Map<String, String> values = new LinkedHashMap<>();
            for (Object item : parsed instanceof JSONArray ? (JSONArray) parsed : Collections.singletonList(parsed)) {
                for (String key : item instanceof JSONObject ? names.keySet() : new HashSet<String>()) {
                    if (((JSONObject) item).get(key) != null) {
                        String name = names.getString(key);
                        String value = ((JSONObject) item).getString(key);
                        values.put(name, values.containsKey(name) ? values.get(name) + "," + value : value);
                    }
                }
            }
            params.putAll(values);
        }
        // "by": {"param": p, "routes": {value: route}} answers with the route named by the param's value
        // (e.g. user/collection/change: action "cancel" deletes, any other value adds).
        JSONObject by = route.getJSONObject("by");
        if (by != null && by.getJSONObject("routes").getJSONObject(String.valueOf(params.get(by.getString("param")))) != null) {
            route = by.getJSONObject("routes").getJSONObject(String.valueOf(params.get(by.getString("param"))));
        }
        String op = route.getString("op");
        String coll = route.getString("collection");
        // "defaults": {param: value} fills in parameters the request left out or empty (placeholders as
        // in "set", e.g. {today}).
        JSONObject defaults = route.getJSONObject("defaults");
        if (defaults != null) {
            for (String param : defaults.keySet()) {
                if (params.get(param) == null || params.get(param).isEmpty()) {
                    params.put(param, String.valueOf(expand(defaults.getString(param))));
                }
            }
        }
        // "require": [{"count", "if", "msg"}] refuses the request with msg unless each "if" holds on the
        // record the request would write ("count" adds fields to it for the check only); "errorCode"
        // and "info" (an expression) go into the refusal when given.
        JSONArray require = route.getJSONArray("require");
        JSONObject written = new JSONObject(true);
        if (require != null) {
            fill(route, written, params);
        }
        for (int i = 0; require != null && i < require.size(); i++) {
            JSONObject check = require.getJSONObject(i);
            JSONObject scratch = new JSONObject(true);
            scratch.putAll(written);
            counts(check, scratch, params, scratch);
            if (!Boolean.TRUE.equals(eval(check.getString("if"), params, scratch))) {
                Object info = whole(eval(check.getString("info"), params, scratch));
                return new Answer(false, check.getString("msg"), info == null ? null : String.valueOf(info),
                        check.containsKey("errorCode") ? check.getString("errorCode") : "-1");
            }
        }
        List<String> urls = new ArrayList<>();
        uploaded.clear();
        for (Upload upload : uploads) {
            String url = storeFile(upload.fileName, upload.data);
            params.put(upload.part, url);
            urls.add(url);
            uploaded.put(upload.part, url);
        }
        switch (op) {
            case "list": {
                List<JSONObject> found = select(route, coll, params, false);
                sort(sortField(route, params), found, route, params);
                List<JSONObject> page = page(route, params, found);
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject r : page) {
                    out.add(join(route, r, derive(route, r, params, read(route, coll, r, params))));
                }
                if (route.getString("wrap") != null) {
                    JSONObject wrapped = new JSONObject(true);
                    wrapped.put(route.getString("wrap"), out);
                    wrapped.put("total", found.size());
                    return ok(route, wrapped);
                }
                return ok(route, out);
            }
            case "count":
                return ok(route, String.valueOf(select(route, coll, params, false).size()));
            case "detail": {
                List<JSONObject> found = select(route, coll, params, true);
                sort(sortField(route, params), found, route, params);
                if (found.isEmpty() && route.getBooleanValue("orNull")) {
                    return ok(route, null);
                }
                // "orElse": what is answered when nothing matches (e.g. an empty wallet); a record gets the
                // route's "count" and "calc" (e.g. a day with no log still has its order's log counts).
                if (found.isEmpty() && route.get("orElse") instanceof JSONObject) {
                    JSONObject orElse = new JSONObject(true);
                    orElse.putAll(route.getJSONObject("orElse"));
                    return ok(route, derive(route, orElse, params, orElse));
                }
                if (found.isEmpty() && route.containsKey("orElse")) {
                    return ok(route, route.get("orElse"));
                }
                if (found.isEmpty()) {
                    return fail(route.getString("notFound") == null ? "记录不存在" : route.getString("notFound"), "-1");
                }
                after(route, coll, found.get(0), params);
                JSONObject answer = join(route, found.get(0), derive(route, found.get(0), params, read(route, coll, found.get(0), params)));
                // "only": a field of the record is answered instead of the record (e.g. a question's price).
                return ok(route, route.getString("only") == null ? answer : path(answer, route.getString("only")));
            }
            case "add":
            case "upload": {
                JSONObject record = null;
                JSONObject remove = route.getJSONObject("remove");
                if (remove != null) {
                    for (String param : remove.keySet()) {
                        for (Iterator<JSONObject> it = collection(coll).iterator(); params.get(param) != null && it.hasNext(); ) {
                            if (params.get(param).equals(String.valueOf(path(it.next(), remove.getString(param))))) {
                                it.remove();
                            }
                        }
                    }
                }
                if (coll != null) {
                    record = new JSONObject(true);
                    fill(route, record, params);
                    String key = keyField(coll);
                    if (record.getString(key) == null || record.getString(key).isEmpty()) {
                        record.put(key, UUID.randomUUID().toString());
                    }
                    // "{key}" in a "set" value is the new record's key (e.g. a cart line's id under a second name).
                    JSONObject keyed = route.getJSONObject("set");
                    for (String field : keyed == null ? new HashSet<String>() : keyed.keySet()) {
                        if ("{key}".equals(keyed.get(field))) {
                            put(record, field, record.getString(key));
                        }
                    }
                    replace(route, coll, record);
                    collection(coll).add(record);
                }
                after(route, coll, record, params);
                return answerFor(route, coll, record, urls, "add".equals(op) ? "id" : "url");
            }
            case "update": {
                List<JSONObject> found = select(route, coll, params, true);
                if (found.isEmpty()) {
                    return fail(route.getString("notFound") == null ? "记录不存在" : route.getString("notFound"), "-1");
                }
                // "reset": {"match": {param: field}, "set": {field: value}} first sets those values on
                // every record that matches (e.g. the one default among a user's records).
                JSONObject reset = route.getJSONObject("reset");
                if (reset != null) {
                    JSONObject match = reset.getJSONObject("match");
                    for (JSONObject record : collection(coll)) {
                        boolean same = true;
                        for (String param : match.keySet()) {
                            same &= String.valueOf(params.get(param)).equals(String.valueOf(path(record, match.getString(param))));
                        }
                        JSONObject values = reset.getJSONObject("set");
                        for (String field : values.keySet()) {
                            if (same) {
                                put(record, field, expand(values.get(field)));
                            }
                        }
                    }
                }
                // "toggle": {field: [a, b]} flips the field between the two values; it wins over the
                // params and "set" (follow / unfollow in one call).
                JSONObject toggle = route.getJSONObject("toggle");
                for (JSONObject record : found) {
                    Map<String, Object> flipped = new LinkedHashMap<>();
                    for (String field : toggle == null ? new HashSet<String>() : toggle.keySet()) {
                        JSONArray values = toggle.getJSONArray(field);
                        flipped.put(field, String.valueOf(values.get(0)).equals(String.valueOf(path(record, field))) ? values.get(1) : values.get(0));
                    }
                    fill(route, record, params);
                    for (Map.Entry<String, Object> e : flipped.entrySet()) {
                        put(record, e.getKey(), e.getValue());
                    }
                }
                after(route, coll, found.get(0), params);
                return answerFor(route, coll, found.get(0), urls, "none");
            }
            case "delete": {
                Set<String> ids = new HashSet<>();
                JSONObject key = route.getJSONObject("key");
                String param = key == null ? keyField(coll) : key.keySet().iterator().next();
                String field = key == null ? keyField(coll) : key.getString(param);
                if (params.get(param) != null) {
                    ids.addAll(Arrays.asList(params.get(param).split(",")));
                }
                for (Iterator<JSONObject> it = collection(coll).iterator(); it.hasNext(); ) {
                    if (ids.contains(String.valueOf(path(it.next(), field)))) {
                        it.remove();
                    }
                }
                after(route, coll, null, params);
                return ok(route, null);
            }
            case "login":
                return login(route, coll, params);
            case "value":
                after(route, coll, null, params);
                return ok(route, route.get("info"));
            case "fail":
                return fail(route.getString("msg"), route.getString("errorCode") == null ? "-1" : route.getString("errorCode"));
            case "unpaid":
                return fail(route.getString("msg") == null ? "订单未支付" : route.getString("msg"), "-1");
            default:
                return fail("服务器替身不认识的操作: " + op, "500");
        }
    }

    private Answer login(JSONObject route, String coll, Map<String, String> params) {
        JSONObject account = route.getJSONObject("account");
        String accountParam = account.keySet().iterator().next();
        String value = params.get(accountParam);
        JSONObject user = null;
        for (JSONObject r : collection(coll)) {
            if (value != null && !value.isEmpty() && value.equals(r.getString(account.getString(accountParam)))) {
                user = r;
                break;
            }
        }
        if (user == null) {
            return fail(route.getString("notFound") == null ? "该账号尚未注册" : route.getString("notFound"), "1");
        }
        JSONObject password = route.getJSONObject("password");
        if (password != null) {
            String passwordParam = password.keySet().iterator().next();
            if (!String.valueOf(params.get(passwordParam)).equals(user.getString(password.getString(passwordParam)))) {
                return fail(route.getString("wrongPassword") == null ? "密码错误" : route.getString("wrongPassword"), "2");
            }
        }
        Answer answer = ok(route, out(route, coll, user));
        answer.token = "stub-token-" + user.getString(keyField(coll));
        JSONObject after = route.getJSONObject("after");
        if (after != null) {
            for (String field : after.keySet()) {
                user.put(field, expand(after.get(field)));
            }
        }
        return answer;
    }

    /**
     * What a write answers, its "answer": "id" (the record's key), "record", "url" (the uploads),
     * "none", or a field's name: that field of the record (a dotted path, e.g. "wx" or "orderString").
     */
    private Answer answerFor(JSONObject route, String coll, JSONObject record, List<String> urls, String byDefault) {
        String what = route.getString("answer") == null ? byDefault : route.getString("answer");
        switch (what) {
            case "id":
                return ok(route, record == null ? null : record.getString(keyField(coll)));
            case "record":
                return ok(route, record == null ? null : out(route, coll, record));
            case "url":
                return ok(route, urls.isEmpty() ? null : urls.size() == 1 ? urls.get(0) : urls);
            case "none":
                return ok(route, null);
            default:
                return ok(route, record == null ? null : path(out(route, coll, record), what));
        }
    }

    /** Copies the parameters into a record (renamed by "fields"), then the fixed "set" values. */
    private void fill(JSONObject route, JSONObject record, Map<String, String> params) {
        JSONObject fields = route.getJSONObject("fields");
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey().equals("desString") || e.getKey().equals("appflag")) {
                continue;
            }
            // "fields": {param: field} or {param: [field, ...]} (the value is stored under each of those names).
            Object named = fields == null ? null : fields.get(e.getKey());
            for (Object each : named instanceof JSONArray ? (JSONArray) named : Collections.singletonList(named == null ? e.getKey() : named)) {
                String field = String.valueOf(each);
                JSONObject split = route.getJSONObject("split") == null ? null : route.getJSONObject("split").getJSONObject(e.getKey());
                if (split != null) {
                    put(record, field, splitItems(split, e.getValue()));
                } else {
                    // "append": {param: text} is added to the end of the param's value (e.g. a date gets a time).
                    JSONObject append = route.getJSONObject("append");
                    put(record, field, append != null && append.getString(e.getKey()) != null ? e.getValue() + append.getString(e.getKey()) : e.getValue());
                }
            }
        }
        copy(route, record, params, null);
        JSONObject set = route.getJSONObject("set");
        if (set != null) {
            for (String field : set.keySet()) {
                put(record, field, expand(set.get(field)));
            }
        }
        // "when": {param: {field: value}} sets the fields (unless set already) when the request has the param.
        JSONObject when = route.getJSONObject("when");
        if (when != null) {
            for (String param : when.keySet()) {
                if (params.get(param) != null && !params.get(param).isEmpty()) {
                    JSONObject values = when.getJSONObject(param);
                    for (String field : values.keySet()) {
                        if (path(record, field) == null) {
                            put(record, field, expand(values.get(field)));
                        }
                    }
                }
            }
        }
        derive(route, record, params, record);
    }

    /**
     * "copy": {"collection", "match": {name: field there}, "fields": {field here: field there}} (or a list
     * of them) copies those fields of the first matching record of the other collection. On writes a
     * match name is a param, else a field the record has by then (e.g. the owner an earlier copy gave
     * it); on list and detail routes it is a field of the answered record, else a param (e.g. a
     * community profile's signature on the user it belongs to).
     */
    private void copy(JSONObject route, JSONObject target, Map<String, String> params, JSONObject read) {
        Object copies = route.get("copy");
        for (Object each : copies instanceof JSONArray ? (JSONArray) copies : Collections.singletonList(copies)) {
            JSONObject copy = (JSONObject) each;
            if (copy == null) {
                continue;
            }
            JSONObject match = copy.getJSONObject("match");
            for (JSONObject other : collection(copy.getString("collection"))) {
                boolean same = true;
                for (String name : match.keySet()) {
                    Object value = read != null && path(read, name) != null ? path(read, name)
                            : params.get(name) != null ? params.get(name) : path(target, name);
                    same &= String.valueOf(value).equals(String.valueOf(path(other, match.getString(name))));
                }
                if (same) {
                    JSONObject copied = copy.getJSONObject("fields");
                    for (String here : copied.keySet()) {
                        // "*" copies the whole matched record (e.g. the good an order is for).
                        put(target, here, "*".equals(copied.getString(here)) ? new JSONObject(other) : path(other, copied.getString(here)));
                    }
                    break;
                }
            }
        }
    }

    /**
     * What follows a request that found or wrote a record (null: none): "change" changes other records,
     * "also" adds records, "log" prints a line (e.g. an SMS code, which reaches nobody here).
     */
    private void after(JSONObject route, String coll, JSONObject record, Map<String, String> params) {
        JSONObject written = record == null ? new JSONObject() : record;
        // "change": [{"collection", "match": {name: field}, "in": {name: field}, "exclude": {name: field},
        // "delete", "set", "count", "calc"}] changes the records whose fields equal the named values (a param,
        // else a field of the record; "in": any of its comma-separated values, "exclude": none of them):
        // "delete": true removes them, else "set" and "calc" apply ("calc" reads the changed record with the
        // "count" fields counted for it (see counts, e.g. a good's units in an order), then the record
        // written, then the params; with "prefix" the changed record only as {prefix.field}).
        JSONArray changes = route.getJSONArray("change");
        for (int i = 0; changes != null && i < changes.size(); i++) {
            JSONObject spec = changes.getJSONObject(i);
            for (Iterator<JSONObject> it = collection(spec.getString("collection")).iterator(); it.hasNext(); ) {
                JSONObject other = it.next();
                boolean same = named(spec, params, written, other);
                if (same && spec.getBooleanValue("delete")) {
                    it.remove();
                } else if (same) {
                    JSONObject set = spec.getJSONObject("set");
                    for (String field : set == null ? new HashSet<String>() : set.keySet()) {
                        put(other, field, expand(set.get(field)));
                    }
                    JSONObject counted = new JSONObject(true);
                    counted.putAll(other);
                    calc(spec, params, other, prefixed(spec, other), prefixed(spec, counts(spec, other, params, counted)), written);
                }
            }
        }
        // "also": [{"collection", "fields", "set", "copy", "each", "files", "if", "replace"}] adds one more
        // record to each of those collections from the same params; "{key}" there is the record's key (a new
        // question and its first entry). "each": {"collection", "match", "in", "fields": {field here: field
        // there}} adds one for each record of that collection that the names select (as in "change"), with
        // those fields copied from it (a synced album's photos become the topic's pictures); "files":
        // {"part": field, "url": field} adds one for each file the request uploaded, its part's name and url
        // under those fields (an application's pictures); "if": an expression the new record meets, else it
        // is not added (e.g. points while the task gives them); "replace" as on add.
        JSONArray also = route.getJSONArray("also");
        for (int i = 0; also != null && i < also.size(); i++) {
            JSONObject spec = also.getJSONObject(i);
            JSONObject each = spec.getJSONObject("each");
            JSONObject files = spec.getJSONObject("files");
            for (JSONObject source : each == null ? Collections.singletonList(new JSONObject()) : collection(each.getString("collection"))) {
                if (each != null && !named(each, params, written, source)) {
                    continue;
                }
                for (String part : files == null ? Collections.singletonList((String) null) : new ArrayList<>(uploaded.keySet())) {
                    JSONObject more = new JSONObject(true);
                    fill(spec, more, params);
                    JSONObject copied = each == null ? null : each.getJSONObject("fields");
                    for (String here : copied == null ? new HashSet<String>() : copied.keySet()) {
                        put(more, here, path(source, copied.getString(here)));
                    }
                    if (part != null) {
                        put(more, files.getString("part"), part);
                        put(more, files.getString("url"), uploaded.get(part));
                    }
                    for (String field : new ArrayList<>(more.keySet())) {
                        if ("{key}".equals(more.get(field))) {
                            more.put(field, written.getString(keyField(coll)));
                        }
                    }
                    if (spec.getString("if") != null && !Boolean.TRUE.equals(eval(spec.getString("if"), params, more))) {
                        continue;
                    }
                    String moreKey = keyField(spec.getString("collection"));
                    if (more.getString(moreKey) == null || more.getString(moreKey).isEmpty()) {
                        more.put(moreKey, UUID.randomUUID().toString());
                    }
                    replace(spec, spec.getString("collection"), more);
                    collection(spec.getString("collection")).add(more);
                }
            }
        }
        // "log": a line with {name} replaced by the record's fields or the params.
        String log = route.getString("log");
        if (log != null) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{([^}]+)}").matcher(log);
            StringBuffer line = new StringBuffer();
            while (m.find()) {
                m.appendReplacement(line, java.util.regex.Matcher.quoteReplacement(String.valueOf(value(m.group(1), params, written))));
            }
            System.out.println("stand-in server: " + m.appendTail(line));
        }
    }

    /**
     * "replace": [field, ...] on an add drops the records of the collection whose fields all equal the new
     * record's, so that it takes their place (a good's cart line, its count counted from them first).
     */
    private void replace(JSONObject spec, String coll, JSONObject record) {
        JSONArray fields = spec.getJSONArray("replace");
        for (Iterator<JSONObject> it = collection(coll).iterator(); fields != null && it.hasNext(); ) {
            JSONObject other = it.next();
            boolean same = true;
            for (Object field : fields) {
                same &= String.valueOf(path(other, String.valueOf(field))).equals(String.valueOf(path(record, String.valueOf(field))));
            }
            if (same) {
                it.remove();
            }
        }
    }

    /** Whether a record meets a change's "match", "in" and "exclude" (a param, else a field of the written record). */
    private static boolean named(JSONObject spec, Map<String, String> params, JSONObject written, JSONObject other) {
        boolean same = true;
        for (String kind : new String[]{"match", "in", "exclude"}) {
            JSONObject names = spec.getJSONObject(kind);
            for (String name : names == null ? new HashSet<String>() : names.keySet()) {
                String value = params.get(name) != null ? params.get(name) : String.valueOf(path(written, name));
                String there = String.valueOf(path(other, names.getString(name)));
                same &= "match".equals(kind) ? value.equals(there) : "in".equals(kind) == Arrays.asList(value.split(",")).contains(there);
            }
        }
        return same;
    }

    /** A counted or changed record as its spec's "prefix" names it ({prefix: record}), else the record. */
    private static JSONObject prefixed(JSONObject spec, JSONObject record) {
        if (spec.getString("prefix") == null) {
            return record;
        }
        JSONObject named = new JSONObject();
        named.put(spec.getString("prefix"), record);
        return named;
    }

    /** The route's "count", then its "calc", on a record's answer (or a record being written). */
    private JSONObject derive(JSONObject route, JSONObject record, Map<String, String> params, JSONObject answer) {
        counts(route, record, params, answer);
        calc(route, params, answer, answer, record);
        return answer;
    }

    /**
     * "calc": {field: expression} or {field: [expression, format]} sets each field to the expression's
     * value (see eval) on the target, in order; a number is kept whole when it is, or formatted
     * (String.format, e.g. "%.2f", or "%.1f万" for a count in ten thousands); a text stays as it is.
     */
    private static void calc(JSONObject spec, Map<String, String> params, JSONObject target, JSONObject... records) {
        JSONObject calc = spec.getJSONObject("calc");
        for (String field : calc == null ? new HashSet<String>() : calc.keySet()) {
            Object expr = calc.get(field);
            String format = expr instanceof JSONArray ? ((JSONArray) expr).getString(1) : null;
            Object value = eval(expr instanceof JSONArray ? ((JSONArray) expr).getString(0) : String.valueOf(expr), params, records);
            if (value instanceof Number && format != null) {
                value = String.format(java.util.Locale.ROOT, format, ((Number) value).doubleValue());
            } else {
                value = whole(value);
            }
            put(target, field, value);
        }
    }

    /** A number that is whole as a long (3.0 as 3), else the value itself. */
    private static Object whole(Object value) {
        return value instanceof Double && ((Double) value) == Math.rint((Double) value) ? (Object) ((Double) value).longValue() : value;
    }

    /** A name's value: the first record that holds the field, else the param, else today / now. */
    private static Object value(String name, Map<String, String> params, JSONObject... records) {
        for (JSONObject record : records) {
            if (record != null && path(record, name) != null) {
                return path(record, name);
            }
        }
        if (params != null && params.get(name) != null) {
            return params.get(name);
        }
        return "today".equals(name) || "now".equals(name) ? expand("{" + name + "}") : null;
    }

    /**
     * The value of an expression: numbers, 'text', {name} (see value), + - * /, comparisons (== != < <= > >=,
     * numbers and versions such as 1.2.10 by value), days(date) (its day number), sub(text, from, to) (its
     * characters from..to, e.g. the time of day of {now}), if(test, a, b) and parentheses. A missing name
     * is null: 0 in arithmetic, and a comparison with it is null (unknown).
     */
    static Object eval(String expr, Map<String, String> params, JSONObject... records) {
        return expr == null ? null : new Expression(expr, params, records).comparison();
    }

    private static final class Expression {
        private final String text;
        private final Map<String, String> params;
        private final JSONObject[] records;
        private int at;

        Expression(String text, Map<String, String> params, JSONObject[] records) {
            this.text = text;
            this.params = params;
            this.records = records;
        }

        private boolean next(String token) {
            while (at < text.length() && text.charAt(at) == ' ') {
                at++;
            }
            if (text.startsWith(token, at)) {
                at += token.length();
                return true;
            }
            return false;
        }

        Object comparison() {
            Object a = sum();
            for (String op : new String[]{"==", "!=", "<=", ">=", "<", ">"}) {
                if (next(op)) {
                    Object b = sum();
                    if (a == null || b == null) {
                        return null;
                    }
                    int c = compare(String.valueOf(a), String.valueOf(b));
                    return op.equals("==") ? c == 0 : op.equals("!=") ? c != 0 : op.equals("<=") ? c <= 0
                            : op.equals(">=") ? c >= 0 : op.equals("<") ? c < 0 : c > 0;
                }
            }
            return a;
        }

        private Object sum() {
            Object a = term();
            while (true) {
                if (next("+")) {
                    Object b = term();
                    a = isText(a) || isText(b) ? String.valueOf(a) + b : number(a) + number(b);
                } else if (next("-")) {
                    a = number(a) - number(term());
                } else {
                    return a;
                }
            }
        }

        private Object term() {
            Object a = factor();
            while (true) {
                if (next("*")) {
                    a = number(a) * number(factor());
                } else if (next("/")) {
                    double b = number(factor());
                    a = b == 0 ? 0.0 : number(a) / b;
                } else {
                    return a;
                }
            }
        }

        private Object factor() {
            if (next("(")) {
                Object a = comparison();
                next(")");
                return a;
            }
            if (next("-")) {
                return -number(factor());
            }
            if (next("{")) {
                int end = text.indexOf('}', at);
                String name = text.substring(at, end);
                at = end + 1;
                return value(name, params, records);
            }
            if (next("'")) {
                int end = text.indexOf('\'', at);
                String literal = text.substring(at, end);
                at = end + 1;
                return literal;
            }
            if (next("days(")) {
                Object date = comparison();
                next(")");
                try {
                    return date == null ? null : (double) java.time.LocalDate.parse(String.valueOf(date).substring(0, 10)).toEpochDay();
                } catch (RuntimeException e) {
                    return null;
                }
            }
            if (next("sub(")) {
                Object text = comparison();
                next(",");
                int from = (int) number(comparison());
                next(",");
                int to = (int) number(comparison());
                next(")");
                String value = String.valueOf(text);
                return text == null ? null : value.substring(Math.min(from, value.length()), Math.min(Math.max(from, to), value.length()));
            }
            if (next("if(")) {
                Object test = comparison();
                next(",");
                Object yes = comparison();
                next(",");
                Object no = comparison();
                next(")");
                return Boolean.TRUE.equals(test) ? yes : no;
            }
            int start = at;
            while (at < text.length() && (Character.isDigit(text.charAt(at)) || text.charAt(at) == '.')) {
                at++;
            }
            if (start == at) {
                throw new IllegalArgumentException("stand-in server: can't read the expression " + text + " at " + at);
            }
            return Double.parseDouble(text.substring(start, at));
        }

        private static boolean isText(Object value) {
            return value instanceof String && !String.valueOf(value).matches("-?\\d+(\\.\\d+)?");
        }

        private static double number(Object value) {
            if (value instanceof Boolean) {
                return (Boolean) value ? 1 : 0;
            }
            String text = String.valueOf(value);
            return text.matches("-?\\d+(\\.\\d+)?") ? Double.parseDouble(text) : 0;
        }

        /** Numbers by value, versions (1.2.10) part by part, any other text as text. */
        private static int compare(String a, String b) {
            if (a.matches("-?\\d+(\\.\\d+)?") && b.matches("-?\\d+(\\.\\d+)?")
                    && !(a.matches("\\d+\\.\\d+\\.\\d+.*") || b.matches("\\d+\\.\\d+\\.\\d+.*"))) {
                return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
            }
            if (a.matches("\\d+(\\.\\d+)*") && b.matches("\\d+(\\.\\d+)*")) {
                String[] x = a.split("\\.");
                String[] y = b.split("\\.");
                for (int i = 0; i < Math.max(x.length, y.length); i++) {
                    int c = Long.compare(i < x.length ? Long.parseLong(x[i]) : 0, i < y.length ? Long.parseLong(y[i]) : 0);
                    if (c != 0) {
                        return c;
                    }
                }
                return 0;
            }
            return a.compareTo(b);
        }
    }

    /**
     * A "split" param as a list: the parts of the value between "sep" (each {"item": part}), or with
     * "json": true the objects of the JSON array the value is. "from": {"collection", "field", "key"}
     * adds to each item the record of that collection whose field equals the part (or the item's "key");
     * a list of them adds one after another, a later "key" naming a field of what was added (a cart
     * line's good).
     */
    private JSONArray splitItems(JSONObject split, String value) {
        JSONArray items = new JSONArray();
        List<Object> parts = new ArrayList<>();
        if (split.getBooleanValue("json")) {
            parts.addAll(JSON.parseArray(value));
        } else {
            for (String part : value.split(java.util.regex.Pattern.quote(split.getString("sep")))) {
                if (!part.isEmpty()) {
                    parts.add(part);
                }
            }
        }
        for (Object part : parts) {
            JSONObject item = new JSONObject(true);
            Object froms = split.get("from");
            for (Object each : froms instanceof JSONArray ? (JSONArray) froms : Collections.singletonList(froms)) {
                JSONObject from = (JSONObject) each;
                String key = from == null ? null : from.getString("key");
                Object wanted = key != null && item.containsKey(key) ? item.get(key) : part instanceof JSONObject ? ((JSONObject) part).get(key) : part;
                for (JSONObject other : from == null ? new ArrayList<JSONObject>() : collection(from.getString("collection"))) {
                    if (String.valueOf(wanted).equals(String.valueOf(path(other, from.getString("field"))))) {
                        item.putAll(other);
                        break;
                    }
                }
            }
            if (part instanceof JSONObject) {
                item.putAll((JSONObject) part);
            } else {
                item.put(split.getString("item"), part);
            }
            items.add(item);
        }
        return items;
    }

    /**
     * "join": {field: {"collection", "match": {field here: field there}, "if", "sort"}} gives the answer
     * that field (on list and detail routes): the list of the other collection's records that match the
     * record (a question's entries, a topic's pictures) and meet the expression "if" (their fields, then
     * the record's); the spec's own "join" adds to each of them (an entry's pictures).
     */
    private JSONObject join(JSONObject route, JSONObject record, JSONObject answer) {
        JSONObject join = route.getJSONObject("join");
        for (String field : join == null ? new HashSet<String>() : join.keySet()) {
            JSONObject spec = join.getJSONObject(field);
            JSONObject match = spec.getJSONObject("match");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject other : collection(spec.getString("collection"))) {
                boolean same = spec.getString("if") == null || Boolean.TRUE.equals(eval(spec.getString("if"), null, other, record));
                for (String here : match == null ? new HashSet<String>() : match.keySet()) {
                    same &= String.valueOf(path(record, here)).equals(String.valueOf(path(other, match.getString(here))));
                }
                if (same) {
                    list.add(join(spec, other, out(spec, spec.getString("collection"), other)));
                }
            }
            put(answer, field, sort(spec.getString("sort"), list, null));
        }
        return answer;
    }

    /**
     * "count": {field: {"collection", "match": {field here: field there}, "params": {param: field there}}}
     * gives the answer that field: how many of the other collection's records match the record and the
     * request (1 when the signed-in user has collected the shop, else 0). "list": a list field of the
     * record counted instead of a collection (with "collection": the items of that list field in each
     * matching record of the collection, e.g. the entries of a user's saved order); "if": an expression
     * each counted item meets (its fields, then the record's; with "prefix" the item's only as
     * {prefix.field}, e.g. the items with more votes than the record); "sum": an expression added up over
     * them instead; "as": [none, some] answers one of two values instead of the number (a per-user flag).
     */
    private JSONObject counts(JSONObject route, JSONObject record, Map<String, String> params, JSONObject answer) {
        JSONObject count = route.getJSONObject("count");
        for (String field : count == null ? new HashSet<String>() : count.keySet()) {
            JSONObject spec = count.getJSONObject(field);
            boolean nested = spec.getString("list") != null && spec.getString("collection") != null;
            double n = 0;
            Object list = spec.getString("list") == null ? collection(spec.getString("collection")) : path(answer, spec.getString("list"));
            if (nested) {
                List<Object> items = new ArrayList<>();
                for (JSONObject owner : collection(spec.getString("collection"))) {
                    Object owned = matches(spec, record, params, owner) ? path(owner, spec.getString("list")) : null;
                    items.addAll(owned instanceof List ? (List<?>) owned : new ArrayList<Object>());
                }
                list = items;
            }
            for (Object item : list instanceof List ? (List<?>) list : new ArrayList<Object>()) {
                JSONObject other = item instanceof JSONObject ? (JSONObject) item : new JSONObject();
                JSONObject seen = prefixed(spec, other);
                boolean same = spec.getString("if") == null || Boolean.TRUE.equals(eval(spec.getString("if"), params, seen, answer));
                same &= nested || matches(spec, record, params, other);
                n += !same ? 0 : spec.getString("sum") == null ? 1 : Expression.number(eval(spec.getString("sum"), params, seen, answer));
            }
            JSONArray as = spec.getJSONArray("as");
            put(answer, field, as != null ? as.get(n == 0 ? 0 : 1) : n == Math.rint(n) ? (Object) (long) n : (Object) n);
        }
        return answer;
    }

    /** Whether another record meets a count's "match" (against the record) and "params" (the request's). */
    private static boolean matches(JSONObject spec, JSONObject record, Map<String, String> params, JSONObject other) {
        boolean same = true;
        JSONObject match = spec.getJSONObject("match");
        for (String here : match == null ? new HashSet<String>() : match.keySet()) {
            same &= String.valueOf(path(record, here)).equals(String.valueOf(path(other, match.getString(here))));
        }
        JSONObject byParam = spec.getJSONObject("params");
        for (String param : byParam == null ? new HashSet<String>() : byParam.keySet()) {
            same &= String.valueOf(params.get(param)).equals(String.valueOf(path(other, byParam.getString(param))));
        }
        return same;
    }

    /** A field of a record; "a.b" is field b of the object in field a, "a.0.b" that of the list a's first item. */
    private static Object path(JSONObject record, String field) {
        Object value = record;
        for (String name : field.split("\\.")) {
            value = value instanceof JSONObject ? ((JSONObject) value).get(name)
                    : value instanceof List && name.matches("\\d+") && Integer.parseInt(name) < ((List<?>) value).size()
                    ? ((List<?>) value).get(Integer.parseInt(name)) : null;
        }
        return value;
    }

    /**
     * Sets a field of a record; "a.b" sets field b of the object in field a (made when missing). The
     * object is replaced by a copy first, so that a read's answer (a shallow copy of the record held)
     * never writes into the record, nor a record into another that shares the object.
     */
    private static void put(JSONObject record, String field, Object value) {
        String[] names = field.split("\\.");
        JSONObject target = record;
        for (int i = 0; i < names.length - 1; i++) {
            JSONObject inner = new JSONObject(true);
            if (target.get(names[i]) instanceof JSONObject) {
                inner.putAll(target.getJSONObject(names[i]));
            }
            target.put(names[i], inner);
            target = inner;
        }
        target.put(names[names.length - 1], value);
    }

    /**
     * The records of the route's collection that match "where" (fixed values), "filters" and
     * "key" (request parameter to field; a filter whose parameter is missing or empty is skipped,
     * a missing key matches nothing) and "search" (parameter to fields, any containing the text).
     */
    private List<JSONObject> select(JSONObject route, String coll, Map<String, String> params, boolean withKey) {
        List<JSONObject> out = new ArrayList<>();
        JSONObject where = route.getJSONObject("where");
        JSONObject filters = route.getJSONObject("filters");
        JSONObject key = route.getJSONObject("key");
        if (withKey && key == null) {
            key = new JSONObject();
            key.put(keyField(coll), keyField(coll));
        }
        JSONObject search = route.getJSONObject("search");
        JSONObject exclude = route.getJSONObject("exclude");
        for (JSONObject r : collection(coll)) {
            boolean match = true;
            if (where != null) {
                for (String field : where.keySet()) {
                    match &= String.valueOf(where.get(field)).equals(String.valueOf(path(r, field)));
                }
            }
            if (filters != null) {
                for (String param : filters.keySet()) {
                    String value = params.get(param);
                    if (value != null && !value.isEmpty()) {
                        match &= value.equals(String.valueOf(path(r, filters.getString(param))));
                    }
                }
            }
            if (withKey) {
                for (String param : key.keySet()) {
                    match &= String.valueOf(params.get(param)).equals(String.valueOf(path(r, key.getString(param))));
                }
            }
            if (search != null) {
                for (String param : search.keySet()) {
                    String text = params.get(param);
                    if (text != null && !text.isEmpty()) {
                        boolean any = false;
                        for (Object field : search.getJSONArray(param)) {
                            any |= String.valueOf(path(r, String.valueOf(field))).contains(text);
                        }
                        match &= any;
                    }
                }
            }
            JSONObject in = route.getJSONObject("in");
            for (String param : in == null ? new HashSet<String>() : in.keySet()) {
                String value = params.get(param);
                if (value != null && !value.isEmpty()) {
                    match &= Arrays.asList(value.split(",")).contains(String.valueOf(path(r, in.getString(param))));
                }
            }
            if (exclude != null) {
                for (String param : exclude.keySet()) {
                    String value = params.get(param);
                    if (value != null && !value.isEmpty()) {
                        match &= !Arrays.asList(value.split(",")).contains(String.valueOf(path(r, exclude.getString(param))));
                    }
                }
            }
            // "if": [expression, ...] each holds on the record with its counted and calculated fields
            // (see view), or is unknown (a param it names is missing).
            JSONArray tests = route.getJSONArray("if");
            JSONObject seen = tests == null || !match ? r : view(route, r, params);
            for (int i = 0; tests != null && i < tests.size(); i++) {
                match &= !Boolean.FALSE.equals(eval(tests.getString(i), params, seen));
            }
            if (match) {
                out.add(r);
            }
        }
        return out;
    }

    /**
     * The route's "sort": "field", or {"param": name, "values": {value: "field"}} (the order the
     * request asks for; none when it names none).
     */
    private static String sortField(JSONObject route, Map<String, String> params) {
        JSONObject bySort = route.get("sort") instanceof JSONObject ? route.getJSONObject("sort") : null;
        return bySort == null ? route.getString("sort") : bySort.getJSONObject("values").getString(String.valueOf(params.get(bySort.getString("param"))));
    }

    /**
     * "sort": "field" or "-field" (descending); numbers compare as numbers. With views (a record's
     * derived fields, see view), the field is read there (e.g. an order counted per user).
     */
    private List<JSONObject> sort(final String sort, List<JSONObject> list, final Map<JSONObject, JSONObject> views) {
        if (sort != null) {
            final boolean desc = sort.startsWith("-");
            final String field = desc ? sort.substring(1) : sort;
            Collections.sort(list, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    String x = String.valueOf(path(views == null ? a : views.get(a), field));
                    String y = String.valueOf(path(views == null ? b : views.get(b), field));
                    int c = x.matches("-?\\d+(\\.\\d+)?") && y.matches("-?\\d+(\\.\\d+)?")
                            ? Double.compare(Double.parseDouble(x), Double.parseDouble(y)) : x.compareTo(y);
                    return desc ? -c : c;
                }
            });
        }
        return list;
    }

    /** Sorts a read route's records by their views (see view). */
    private void sort(String sort, List<JSONObject> found, JSONObject route, Map<String, String> params) {
        Map<JSONObject, JSONObject> views = new java.util.IdentityHashMap<>();
        for (JSONObject r : sort == null ? new ArrayList<JSONObject>() : found) {
            views.put(r, view(route, r, params));
        }
        sort(sort, found, views);
    }

    /**
     * A record as a read route sees it: with the route's "count" and "calc" fields (on a copy), so that
     * its "if" tests and its "sort" can use them (e.g. only the articles the user has read).
     */
    private JSONObject view(JSONObject route, JSONObject record, Map<String, String> params) {
        if (route.get("count") == null && route.get("calc") == null) {
            return record;
        }
        JSONObject copy = new JSONObject(true);
        copy.putAll(record);
        return derive(route, record, params, copy);
    }

    /**
     * Pages when the request names a page and a page size ("page": {"page": name, "size": name}
     * in the route, else the usual names); "page": false turns paging off.
     */
    private List<JSONObject> page(JSONObject route, Map<String, String> params, List<JSONObject> list) {
        Object spec = route.get("page");
        if (Boolean.FALSE.equals(spec)) {
            return list;
        }
        JSONObject names = spec instanceof JSONObject ? (JSONObject) spec : null;
        String page = names != null ? params.get(names.getString("page")) : first(params, PAGE_NAMES);
        String size = names != null && names.get("perPage") != null ? names.getString("perPage")
                : names != null ? params.get(names.getString("size")) : first(params, SIZE_NAMES);
        if (page == null || size == null || !page.matches("\\d+") || !size.matches("\\d+") || Integer.parseInt(size) == 0) {
            return list;
        }
        int from = Math.max(Integer.parseInt(page) - 1, 0) * Integer.parseInt(size);
        return from >= list.size() ? new ArrayList<JSONObject>()
                : list.subList(from, Math.min(from + Integer.parseInt(size), list.size()));
    }

    private static String first(Map<String, String> params, List<String> names) {
        for (String name : names) {
            if (params.get(name) != null && !params.get(name).isEmpty()) {
                return params.get(name);
            }
        }
        return null;
    }

    /** A record's answer on a read: its fields (less the hidden ones) and what the route's "copy" adds. */
    private JSONObject read(JSONObject route, String coll, JSONObject record, Map<String, String> params) {
        JSONObject answer = out(route, coll, record);
        copy(route, answer, params, record);
        return answer;
    }

    /** A copy of a record without the collection's and the route's "hide" fields. */
    private JSONObject out(JSONObject route, String coll, JSONObject record) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(record);
        for (JSONObject spec : new JSONObject[]{collectionSpecs.get(coll), route}) {
            JSONArray hide = spec == null ? null : spec.getJSONArray("hide");
            if (hide != null) {
                for (Object field : hide) {
                    copy.remove(String.valueOf(field));
                }
            }
        }
        return copy;
    }

    /** Route templates: "a/b/{name}" matches "a/b/<value>" and adds the parameter name=value. */
    private JSONObject matchTemplate(String path, Map<String, String> params) {
        String[] segments = path.split("/", -1);
        for (Map.Entry<String, JSONObject> e : routes.entrySet()) {
            String[] template = e.getKey().split("/", -1);
            if (!e.getKey().contains("{") || template.length != segments.length) {
                continue;
            }
            Map<String, String> found = new LinkedHashMap<>();
            boolean match = true;
            for (int i = 0; i < template.length && match; i++) {
                if (template[i].startsWith("{") && template[i].endsWith("}")) {
                    found.put(template[i].substring(1, template[i].length() - 1), segments[i]);
                } else {
                    match = template[i].equals(segments[i]);
                }
            }
            if (match) {
                params.putAll(found);
                return e.getValue();
            }
        }
        return null;
    }

    private List<JSONObject> collection(String coll) {
        if (coll == null) {
            return new ArrayList<>();
        }
        if (!collections.containsKey(coll)) {
            collections.put(coll, new ArrayList<JSONObject>());
            collectionSpecs.put(coll, new JSONObject());
        }
        return collections.get(coll);
    }

    private String keyField(String coll) {
        JSONObject spec = collectionSpecs.get(coll);
        return spec == null || spec.getString("key") == null ? "id" : spec.getString("key");
    }

    private String storeFile(String fileName, byte[] data) {
        String base = fileName.replace('\\', '/');
        base = base.substring(base.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "_");
        String name = "upload" + (++fileCounter) + "-" + base;
        files.put(name, data);
        return "{server}/files/" + name;
    }

    /** Placeholders in "set"/"after" values: {now}, {today}, {uuid}, {code} (six random digits). */
    private static Object expand(Object value) {
        if (!(value instanceof String)) {
            return value;
        }
        Date now = new Date();
        return ((String) value).replace("{now}", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now))
                .replace("{today}", new SimpleDateFormat("yyyy-MM-dd").format(now))
                .replace("{uuid}", UUID.randomUUID().toString())
                .replace("{code}", String.format("%06d", new java.util.Random().nextInt(1000000)));
    }

    private static Answer ok(JSONObject route, Object info) {
        return new Answer(true, route.getString("msg") == null ? "操作成功" : route.getString("msg"), info, "0");
    }

    private static Answer fail(String msg, String errorCode) {
        return new Answer(false, msg, null, errorCode);
    }

    /** A 32x32 PNG of one colour ("#rrggbb"), so seed records can point at real images. */
    static byte[] png(String color) {
        try {
            int rgb = Integer.parseInt(color.replace("#", ""), 16);
            int size = 32;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            DeflaterOutputStream deflate = new DeflaterOutputStream(raw);
            for (int y = 0; y < size; y++) {
                deflate.write(0);
                for (int x = 0; x < size; x++) {
                    deflate.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
            deflate.close();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
            chunk(png, "IDAT", raw.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws java.io.IOException {
        byte[] length = {(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length};
        out.write(length);
        byte[] typeBytes = type.getBytes("US-ASCII");
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
