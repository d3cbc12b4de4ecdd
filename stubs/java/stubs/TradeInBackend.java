/*
 * Each request passes through the synchronized dispatch. It first reads form fields, or the text
 * parts of a multipart body, into one map and file parts into another, then routes on the exact
 * path to a single handler. Handlers read the fields they require through need, whose
 * MissingParameter becomes the 400 answer, and most of them reply through ok, fail and answer,
 * which share one JSON envelope. The checks map is the state that calls share: grading stores a
 * check under the id one above the map's size, and the photo and pickup calls only add to a check
 * already stored, so they fail until a grading call has made one.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the trade-in backend (api.shop.example), which can't be had here: an HTTP server on
 * 127.0.0.1 that answers the app's ten endpoints from backend.json (users, promos per id_te, price
 * rows per promo, new phones per promo, the app's version) and from the checks that earlier calls
 * stored. MockWebServer serves HTTP, okhttp3.MultipartReader reads multipart bodies, Gson the JSON.
 *
 * Answers: HTTP 200 with error_code 0 and the data, or error_code 1 and a message when the data
 * says no (wrong password, no price row, unknown check); HTTP 400 or 404 with an ApiBasic body for
 * a request it cannot serve (missing parameter, unknown path).
 *
 * Grading (members/cek_smartwatch): cek_fisik_1..3 and cek_kelengkapan that are "1" are good
 * answers. Four good: grade A, three: B, two: C, one: D, none: Reject. The price (harga_apps) is
 * the row's grade_a..grade_d; the subsidy is the row's subsidi_a..subsidi_d when the row's subsidi
 * flag is set, else 0 (an empty subsidi_x is 0). Reject is priced 0 with no subsidy.
 */
public class TradeInBackend extends Dispatcher {

    private static final Pattern PART_NAME = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"");
    private static final String[] GRADES = {"Reject", "D", "C", "B", "A"};

    private final MockWebServer server = new MockWebServer();
    private final JsonObject data;
    /** The stored checks by id_cek: the DataPhone fields, plus "photos" and "pickup" once sent. */
    private final Map<String, JsonObject> checks = new LinkedHashMap<>();
    private final Gson gson = new Gson();

    public TradeInBackend() {
        data = gson.fromJson(new InputStreamReader(
                TradeInBackend.class.getResourceAsStream("/backend.json"), StandardCharsets.UTF_8), JsonObject.class);
    }

    /** Starts on a free loopback port and returns the base URL to give the app as api.url. */
    public String start() throws IOException {
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return server.url("/").toString();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** A stored check, with the photos and pickup that later calls recorded; null if unknown. */
    public synchronized JsonObject check(String idCek) {
        return checks.get(idCek);
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        Map<String, String> p = new HashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        try {
            readParameters(request, p, files);
            switch (request.getRequestUrl().encodedPath()) {
                case "/members/login_new": return login(p);
                case "/members/pameran": return promos(p);
                case "/members/merk": return brands(p);
                case "/members/type": return types(p);
                case "/members/hrg_awal": return priceRow(p);
                case "/members/cek_smartwatch": return grade(p);
                case "/members/upl_photo": return photos(p, files);
                case "/members/newphone": return newPhones(p);
                case "/members/req_pickup_smart": return pickup(p);
                case "/check_version": return ok("OK", data.get("version"));
                default: return answer(404, 404, "Tidak ditemukan: " + request.getPath(), null);
            }
        } catch (MissingParameter e) {
            return answer(400, 400, "Parameter " + e.getMessage() + " wajib diisi", null);
        } catch (IOException e) {
            return answer(400, 400, "Permintaan tidak terbaca: " + e.getMessage(), null);
        }
    }

    private MockResponse login(Map<String, String> p) {
        String username = need(p, "username");
        String password = need(p, "password");
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            JsonObject info = user.getAsJsonObject("info");
            if (info.get("username").getAsString().equals(username)
                    && user.get("password").getAsString().equals(password)) {
                return ok("Login berhasil", info);
            }
        }
        return fail("Username atau password salah");
    }

    private MockResponse promos(Map<String, String> p) {
        String idTe = need(p, "id_te");
        String tipe = need(p, "tipe");
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("promos")) {
            JsonObject promo = e.getAsJsonObject();
            if (promo.get("tipe").getAsString().equals(tipe)
                    && promo.getAsJsonArray("id_te").contains(new JsonPrimitive(idTe))) {
                list.add(pick(promo, "id_pameran", "nama_pameran"));
            }
        }
        return ok("OK", list);
    }

    private MockResponse brands(Map<String, String> p) {
        String idPameran = need(p, "id_pameran");
        JsonArray list = new JsonArray();
        for (JsonObject row : rows(idPameran, null)) {
            JsonObject brand = pick(row, "merk");
            if (!list.contains(brand)) {
                list.add(brand);
            }
        }
        return list.isEmpty() ? fail("Merek tidak ditemukan") : ok("OK", list);
    }

    private MockResponse types(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows(need(p, "id_pameran"), need(p, "merk"))) {
            JsonObject type = new JsonObject();
            type.add("type", row.get("tipe"));
            list.add(type);
        }
        return list.isEmpty() ? fail("Tipe tidak ditemukan") : ok("OK", list);
    }

    private MockResponse priceRow(Map<String, String> p) {
        String merk = need(p, "merk");
        String tipe = need(p, "tipe");
        for (JsonObject row : rows(need(p, "id_pameran"), merk)) {
            if (row.get("tipe").getAsString().equals(tipe)) {
                JsonObject answer = new JsonObject();
                answer.addProperty("error_code", 0);
                answer.addProperty("message", "OK");
                answer.add("data_smartwatch", row);
                return json(200, answer);
            }
        }
        return fail("Harga " + merk + " " + tipe + " tidak ditemukan");
    }

    private MockResponse grade(Map<String, String> p) {
        JsonObject row = null;
        String idHarga = need(p, "id_harga");
        for (JsonElement e : data.getAsJsonArray("prices")) {
            if (e.getAsJsonObject().get("id_harga").getAsString().equals(idHarga)) {
                row = e.getAsJsonObject();
            }
        }
        if (row == null) {
            return fail("Harga tidak ditemukan");
        }
        String[] answers = {"cek_fisik_1", "cek_fisik_2", "cek_fisik_3", "cek_kelengkapan"};
        int good = 0;
        JsonObject check = new JsonObject();
        for (String key : answers) {
            int value = need(p, key).equals("1") ? 1 : 0;
            good += value;
            check.addProperty(key, value);
        }
        String grade = GRADES[good];
        int price = 0;
        int subsidy = 0;
        if (good > 0) {
            String x = grade.toLowerCase();
            price = Integer.parseInt(row.get("grade_" + x).getAsString());
            String s = row.get("subsidi_" + x).getAsString();
            subsidy = row.get("subsidi").getAsBoolean() && !s.isEmpty() ? Integer.parseInt(s) : 0;
        }
        int id = checks.size() + 1;
        check.addProperty("id_cek", id);
        check.addProperty("kode_tradein", String.format("TI%05d", id));
        check.addProperty("user_id", need(p, "user_id"));
        check.addProperty("imei", need(p, "imei"));
        check.addProperty("merk", need(p, "merk"));
        check.addProperty("tipe", need(p, "tipe"));
        check.addProperty("id_pameran", need(p, "id_pameran"));
        check.addProperty("id_harga", Integer.parseInt(idHarga));
        check.addProperty("harga_awal", row.get("grade_a").getAsString());
        check.addProperty("kelengkapan", check.get("cek_kelengkapan").getAsInt() == 1 ? "Ada" : "Tidak");
        check.addProperty("grade", grade);
        check.addProperty("harga_apps", price);
        check.addProperty("subsidi", subsidy);
        checks.put(String.valueOf(id), check);
        return ok("OK", check);
    }

    private MockResponse photos(Map<String, String> p, Map<String, byte[]> files) {
        JsonObject check = checks.get(need(p, "id_cek"));
        if (check == null) {
            return fail("Data cek " + p.get("id_cek") + " tidak ditemukan");
        }
        if (!check.has("photos")) {
            check.add("photos", new JsonObject());
        }
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            check.getAsJsonObject("photos").addProperty(file.getKey(), file.getValue().length);
        }
        String newPhone = p.getOrDefault("new_phone", "");
        if (!newPhone.isEmpty()) {
            check.addProperty("id_newhp", newPhone);
        }
        return ok(files.size() + " foto tersimpan", null);
    }

    private MockResponse newPhones(Map<String, String> p) {
        String idPameran = need(p, "id_pameran");
        String keyword = need(p, "keyword").toLowerCase();
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("new_phones")) {
            JsonObject phone = e.getAsJsonObject();
            if (phone.get("id_pameran").getAsString().equals(idPameran)
                    && phone.get("newphone").getAsString().toLowerCase().contains(keyword)) {
                list.add(phone);
            }
        }
        return list.isEmpty() ? fail("Jenis HP tidak ditemukan") : ok("OK", list);
    }

    private MockResponse pickup(Map<String, String> p) {
        String uid = need(p, "uid");
        JsonObject check = checks.get(need(p, "id_cek"));
        if (check == null) {
            return fail("Data cek " + p.get("id_cek") + " tidak ditemukan");
        }
        check.addProperty("pickup", uid);
        return ok("Request pickup " + check.get("kode_tradein").getAsString() + " berhasil dikirim", null);
    }

    /** The price rows of a promo, of one brand when merk is given. */
    private List<JsonObject> rows(String idPameran, String merk) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("prices")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("id_pameran").getAsString().equals(idPameran)
                    && (merk == null || row.get("merk").getAsString().equals(merk))) {
                list.add(row);
            }
        }
        return list;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            to.add(key, from.get(key));
        }
        return to;
    }

    /** Form fields, or the text parts and files of a multipart body. */
    private static void readParameters(RecordedRequest request, Map<String, String> p, Map<String, byte[]> files)
            throws IOException {
        String type = request.getHeader("Content-Type");
        if (type == null) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : request.getBody().readUtf8().split("&")) {
                if (!pair.isEmpty()) {
                    String[] kv = pair.split("=", 2);
                    p.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
        } else if (type.startsWith("multipart/")) {
            String boundary = MediaType.get(type).parameter("boundary");
            try (MultipartReader reader = new MultipartReader(request.getBody(), boundary)) {
                for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                    String disposition = part.headers().get("Content-Disposition");
                    Matcher name = PART_NAME.matcher(disposition == null ? "" : disposition);
                    if (!name.find()) {
                        continue;
                    }
                    byte[] body = part.body().readByteArray();
                    if (disposition.contains("filename=")) {
                        files.put(name.group(1), body);
                    } else {
                        p.put(name.group(1), new String(body, StandardCharsets.UTF_8));
                    }
                }
            }
        }
    }

    private static String need(Map<String, String> p, String name) {
        String value = p.get(name);
        if (value == null) {
            throw new MissingParameter(name);
        }
        return value;
    }

    private MockResponse ok(String message, JsonElement payload) {
        return answer(200, 0, message, payload);
    }

    private MockResponse fail(String message) {
        return answer(200, 1, message, null);
    }

    private MockResponse answer(int status, int errorCode, String message, JsonElement payload) {
        JsonObject body = new JsonObject();
        body.addProperty("error_code", errorCode);
        body.addProperty("message", message);
        if (payload != null) {
            body.add("data", payload);
        }
        return json(status, body);
    }

    private MockResponse json(int status, JsonObject body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(body));
    }

    private static class MissingParameter extends RuntimeException {
        MissingParameter(String name) {
            super(name);
        }
    }
}
