// Stand-in for the app's backend server (not available): answers every call of ZSKuaiCheNetUtils at /api/<methodName>, with state kept in memory and seeded from seed.json beside this class.
package com.brirora.zskuaiche.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The app's server. Every answer is a JSON object with a boolean "success"; a refusal carries an
 * integer "status_code" and a "reason" (HTTP 200), except a missing or stale token (HTTP 401) and a
 * wrong account or password on login (HTTP 400). Ids and phones are strings, lists are never null.
 * The README says how to start it and lists the seeded accounts.
 */
public class StubServer {

    public static final int DEFAULT_PORT = 18089;
    public static final int PAGE_SIZE = 10;
    public static final double NEARBY_METRES = 5000;

    public static final String OWNER = "Owner";
    public static final String DRIVER = "Driver";

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter ORDER_DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final List<String> OWNER_PHOTOS = Arrays.asList("Business", "Shop");
    private static final List<String> DRIVER_PHOTOS = Arrays.asList("License", "Truck");

    /** A registered account with its details (owner or driver). */
    public static class User {
        public String id, phone, passwordHash, role, name = "", status, portrait, deviceId, token;
        /** Every token a login gave since the last password reset: a new login leaves the earlier ones valid. */
        public final List<String> tokens = new ArrayList<String>();
        public int score;
        public float level;
        public boolean information;
        public Map<String, String> feedbacks;
        public final Map<String, byte[]> photos = new LinkedHashMap<String, byte[]>();
        public String idCard = "";
        // owner detail
        public String cityId = "", address = "";
        // driver detail and van
        public List<String> cityIds = new ArrayList<String>();
        public String carId, carNo = "", carModelId = "";
        public boolean cityDistribution, online = true;
        public Double latitude, longitude;
        public String coordinatesTime = "";
        public String payAccount = "";
        public final List<String> recommended = new ArrayList<String>();
        public String recommendedBy;

        public boolean isDriver() {
            return DRIVER.equals(role);
        }

        /** Both photos of the role are uploaded. */
        public boolean hasPhotos() {
            return photos.keySet().containsAll(isDriver() ? DRIVER_PHOTOS : OWNER_PHOTOS);
        }
    }

    /** An order: kind "owner" (published by an owner) or "trip" (a driver's published van). */
    public static class Order {
        public String id, number, kind, status, ownerId = "", driverId = "", assignedDriverId = "";
        public String startCity = "", startAddress = "", endCity = "", endAddress = "", deliveryTime = "";
        public String carType = "", carModel = "", volume = "", goodsType = "", weight = "";
        public String price = "0", originalPrice = "0", message = "", kilometres = "";
        public int integral;
        public boolean safeOrder, assignedCar, notification, commented;
        public LocalDateTime created, validUntil;
    }

    public static class Comment {
        public String id, orderId, fromUserId, aboutUserId, createTime, fromCity, toCity, comment;
        public float level;
    }

    public static class FamiliarCar {
        public String id, ownerId, driverId;
    }

    public static class ScoreRecord {
        public String id, userId, recordTime, reason, score;
    }

    public static class Exchange {
        public String id, userId, goodsId, name, phone, address, time;
    }

    /** A refused call: HTTP status, status_code and reason of the answer. */
    private static class Refusal extends RuntimeException {
        final int httpStatus;
        final int statusCode;

        Refusal(int httpStatus, int statusCode, String reason) {
            super(reason);
            this.httpStatus = httpStatus;
            this.statusCode = statusCode;
        }
    }

    private static Refusal refuse(int statusCode, String reason) {
        return new Refusal(200, statusCode, reason);
    }

    /** One call: its parameters, uploaded files and caller. */
    private class Call {
        final String method;
        final Map<String, String> params;
        final Map<String, byte[]> files;
        final String token;
        final boolean hasAuthorization;
        final User asUser;
        final String host;

        Call(String method, Map<String, String> params, Map<String, byte[]> files, String authorization, User asUser, String host) {
            this.method = method;
            this.params = params;
            this.files = files;
            this.hasAuthorization = authorization != null;
            this.token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : null;
            this.asUser = asUser;
            this.host = host;
        }

        String s(String key) {
            String value = params.get(key);
            return value == null ? "" : value.trim();
        }

        String required(String key, String reason) {
            String value = s(key);
            if (value.isEmpty()) {
                throw refuse(400, reason);
            }
            return value;
        }

        int integer(String key, int defaultValue) {
            String value = s(key);
            if (value.isEmpty()) {
                return defaultValue;
            }
            try {
                return (int) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw refuse(400, "参数格式错误：" + key);
            }
        }

        double number(String key) {
            try {
                return Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                throw refuse(400, "参数格式错误：" + key);
            }
        }

        boolean flag(String key) {
            return "true".equalsIgnoreCase(s(key));
        }

        /** The caller given by the token; 401 when it is missing or stale. */
        User user() {
            if (asUser != null) {
                return asUser;
            }
            User user = token == null ? null : userByToken(token);
            if (user == null) {
                throw new Refusal(401, 401, "登录已失效，请重新登录");
            }
            return user;
        }

        /** The caller when a token is sent (401 when stale), null when none is sent. */
        User optionalUser() {
            return asUser != null || hasAuthorization ? user() : null;
        }

        User role(String role) {
            User user = user();
            if (!role.equals(user.role)) {
                throw refuse(403, OWNER.equals(role) ? "仅货主可以操作" : "仅司机可以操作");
            }
            return user;
        }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private ExecutorService executor;

    // fixed data from the seed file
    private JsonArray places, carModels, volumes, goodsTypes, advertisements, scoreGoods;
    private JsonObject pricingFormulas;
    private String scoreDeductFormulas, carModelVersion, appDownloadPath;
    private final Map<String, String> cityNames = new HashMap<String, String>();
    private final Map<String, JsonObject> cityById = new HashMap<String, JsonObject>();
    private final Map<String, JsonObject> modelById = new HashMap<String, JsonObject>();
    private final Map<String, String> typeOfModel = new HashMap<String, String>();

    // state
    private String appVersion;
    private final Map<String, User> users = new LinkedHashMap<String, User>();
    private final List<Order> orders = new ArrayList<Order>();
    private final List<Comment> comments = new ArrayList<Comment>();
    private final List<FamiliarCar> familiarCars = new ArrayList<FamiliarCar>();
    private final List<ScoreRecord> scoreRecords = new ArrayList<ScoreRecord>();
    private final List<Exchange> exchanges = new ArrayList<Exchange>();
    private final Map<String, String> verifyCodes = new HashMap<String, String>();
    private final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
    private long nextId;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer server = new StubServer();
        server.start(port);
        System.out.println("[stub-server] listening on http://127.0.0.1:" + port + "/");
    }

    public StubServer() {
        reset();
    }

    /* ======================== test API ======================== */

    /** Starts listening on 127.0.0.1:port. */
    private int answered;

    public synchronized void start(int port) throws IOException {
        if (http != null) {
            return;
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public synchronized int port() {
        return http == null ? -1 : http.getAddress().getPort();
    }

    /** Back to the seed data: every account, order, token, code and upload made since is gone. */
    public synchronized void reset() {
        JsonObject seed;
        InputStream in = StubServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IllegalStateException("seed.json not found beside " + StubServer.class.getName());
        }
        try {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
        places = seed.getAsJsonArray("places");
        carModels = seed.getAsJsonArray("car_models");
        volumes = seed.getAsJsonArray("volumes");
        goodsTypes = seed.getAsJsonArray("goods_types");
        advertisements = seed.getAsJsonArray("advertisements");
        scoreGoods = seed.getAsJsonArray("score_goods");
        pricingFormulas = seed.getAsJsonObject("pricing_formulas");
        scoreDeductFormulas = seed.get("score_deduct_formulas").getAsString();
        carModelVersion = seed.get("car_model_version").getAsString();
        appDownloadPath = seed.get("app_download_path").getAsString();
        appVersion = seed.get("app_version").getAsString();

        cityNames.clear();
        cityById.clear();
        for (JsonElement province : places) {
            for (Map.Entry<String, JsonElement> entry : province.getAsJsonObject().entrySet()) {
                for (JsonElement city : entry.getValue().getAsJsonArray()) {
                    JsonObject c = city.getAsJsonObject();
                    cityNames.put(c.get("id").getAsString(), c.get("areaname").getAsString());
                    cityById.put(c.get("id").getAsString(), c);
                }
            }
        }
        modelById.clear();
        typeOfModel.clear();
        for (JsonElement type : carModels) {
            for (Map.Entry<String, JsonElement> entry : type.getAsJsonObject().entrySet()) {
                for (JsonElement model : entry.getValue().getAsJsonArray()) {
                    JsonObject m = model.getAsJsonObject();
                    modelById.put(m.get("id").getAsString(), m);
                    typeOfModel.put(m.get("id").getAsString(), entry.getKey());
                }
            }
        }

        users.clear();
        orders.clear();
        comments.clear();
        familiarCars.clear();
        scoreRecords.clear();
        exchanges.clear();
        verifyCodes.clear();
        uploads.clear();
        nextId = 100;
        for (JsonElement element : seed.getAsJsonArray("users")) {
            JsonObject u = element.getAsJsonObject();
            User user = new User();
            user.id = u.get("id").getAsString();
            user.phone = u.get("phone").getAsString();
            user.passwordHash = hash(u.get("password").getAsString());
            user.role = u.get("role").getAsString();
            user.name = str(u, "name");
            user.status = str(u, "status");
            user.information = u.has("information") && u.get("information").getAsBoolean();
            if (u.has("photos")) {
                for (JsonElement photo : u.getAsJsonArray("photos")) {
                    user.photos.put(photo.getAsString(), pngBytes(photo.getAsString()));
                }
            }
            user.score = u.has("score") ? u.get("score").getAsInt() : 0;
            user.level = u.has("level") ? u.get("level").getAsFloat() : 0;
            user.idCard = str(u, "id_card");
            user.cityId = str(u, "city_id");
            user.address = str(u, "address");
            user.carId = u.has("car_id") ? u.get("car_id").getAsString() : null;
            user.carNo = str(u, "car_no");
            user.carModelId = str(u, "car_model_id");
            if (u.has("city_ids")) {
                for (JsonElement city : u.getAsJsonArray("city_ids")) {
                    user.cityIds.add(city.getAsString());
                }
            }
            user.cityDistribution = u.has("city_distribution") && u.get("city_distribution").getAsBoolean();
            user.online = !u.has("online") || u.get("online").getAsBoolean();
            if (u.has("latitude")) {
                user.latitude = u.get("latitude").getAsDouble();
                user.longitude = u.get("longitude").getAsDouble();
                user.coordinatesTime = now();
            }
            if (u.has("feedbacks")) {
                user.feedbacks = gson.fromJson(u.get("feedbacks"), new TypeToken<LinkedHashMap<String, String>>() {
                }.getType());
            }
            user.payAccount = str(u, "pay_account");
            users.put(user.id, user);
        }
        for (JsonElement element : seed.getAsJsonArray("familiar_cars")) {
            JsonObject f = element.getAsJsonObject();
            FamiliarCar car = new FamiliarCar();
            car.id = f.get("id").getAsString();
            car.ownerId = f.get("owner_id").getAsString();
            car.driverId = f.get("driver_id").getAsString();
            familiarCars.add(car);
        }
    }

    public synchronized void setAppVersion(String version) {
        appVersion = version;
    }

    /** The last code sent by sendVerifyCode to this phone and not yet used, or null. */
    /** How many requests have been answered since the start (tests wait for it to stand still). */
    public synchronized int answered() {
        return answered;
    }

    public synchronized String lastVerifyCode(String phone) {
        return verifyCodes.get(phone);
    }

    public synchronized User user(String phone) {
        for (User user : users.values()) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    public synchronized List<Order> orders() {
        return new ArrayList<Order>(orders);
    }

    public synchronized Order order(String id) {
        return findOrder(id);
    }

    public synchronized List<Comment> comments() {
        return new ArrayList<Comment>(comments);
    }

    /** The familiar vans of an owner, as the drivers' phones, in the order they were added. */
    public synchronized List<String> familiarCarPhones(String ownerPhone) {
        List<String> phones = new ArrayList<String>();
        User owner = user(ownerPhone);
        for (FamiliarCar car : familiarCars) {
            if (owner != null && car.ownerId.equals(owner.id)) {
                phones.add(users.get(car.driverId).phone);
            }
        }
        return phones;
    }

    public synchronized int points(String phone) {
        return user(phone).score;
    }

    public synchronized String payAccount(String phone) {
        return user(phone).payAccount;
    }

    /** {latitude, longitude} last reported by a driver, or null. */
    public synchronized double[] coordinates(String phone) {
        User user = user(phone);
        return user.latitude == null ? null : new double[]{user.latitude, user.longitude};
    }

    public synchronized List<Exchange> exchanges() {
        return new ArrayList<Exchange>(exchanges);
    }

    /** Bytes of a file the server serves at this path (e.g. a portrait path), or null. */
    public synchronized byte[] upload(String path) {
        return uploads.get(path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * Runs a call as the user with this phone (null: no user), without HTTP, with parameters given as
     * key, value, key, value... (the names ZSKuaiCheNetUtils sends). Returns the answer as the app
     * would parse it (numbers as Double); a refusal gives success false, status_code and reason.
     */
    public Map<String, Object> call(String method, String phone, String... keyValues) {
        Map<String, String> params = new HashMap<String, String>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        Object[] answer;
        synchronized (this) {
            User asUser = phone == null ? null : user(phone);
            if (phone != null && asUser == null) {
                throw new IllegalArgumentException("no user with phone " + phone);
            }
            answer = dispatch(new Call(method, params, new HashMap<String, byte[]>(), null, asUser, "127.0.0.1:" + port()));
        }
        return gson.fromJson(gson.toJson(answer[1]), new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    /* ======================== HTTP ======================== */

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 500;
        String who = "-";
        try {
            if (path.startsWith("/api/")) {
                Map<String, String> params = new HashMap<String, String>();
                Map<String, byte[]> files = new HashMap<String, byte[]>();
                parseForm(exchange.getRequestURI().getRawQuery(), params);
                if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                    byte[] body = readAll(exchange.getRequestBody());
                    String type = exchange.getRequestHeaders().getFirst("Content-Type");
                    if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                        parseMultipart(body, type, params, files);
                    } else {
                        parseForm(new String(body, StandardCharsets.UTF_8), params);
                    }
                }
                Object[] answer;
                synchronized (this) {
                    Call call = new Call(path.substring(5), params, files, exchange.getRequestHeaders().getFirst("Authorization"), null,
                            exchange.getRequestHeaders().getFirst("Host"));
                    answer = dispatch(call);
                    User user = call.token == null ? null : userByToken(call.token);
                    who = user != null ? user.phone : params.containsKey("account") ? params.get("account") : "-";
                }
                status = (Integer) answer[0];
                send(exchange, status, "application/json; charset=UTF-8", gson.toJson(answer[1]).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/images/") && path.endsWith(".png")) {
                status = 200;
                send(exchange, status, "image/png", pngBytes(path));
            } else if (path.equals("/" + appDownloadPath)) {
                status = 200;
                send(exchange, status, "application/vnd.android.package-archive", "zskuaiche apk placeholder".getBytes(StandardCharsets.UTF_8));
            } else {
                byte[] bytes;
                synchronized (this) {
                    bytes = uploads.get(path.substring(1));
                }
                status = bytes == null ? 404 : 200;
                if (bytes == null) {
                    send(exchange, status, "application/json; charset=UTF-8", failure(404, "not found").getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, status, "image/jpeg", bytes);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "application/json; charset=UTF-8", failure(500, String.valueOf(e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            System.out.println("[stub-server] " + exchange.getRequestMethod() + " " + path + " user=" + who + " -> " + status);
            exchange.close();
            synchronized (this) {
                answered++;
            }
        }
    }

    private String failure(int code, String reason) {
        Map<String, Object> body = new LinkedHashMap<String, Object>();
        body.put("success", false);
        body.put("status_code", code);
        body.put("reason", reason);
        return gson.toJson(body);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> params) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(key, value);
        }
    }

    private static void parseMultipart(byte[] body, String contentType, Map<String, String> params, Map<String, byte[]> files) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) {
                boundary = part.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = next - 2; // CRLF before the next delimiter
            byte[] content = Arrays.copyOfRange(body, contentStart, Math.max(contentStart, contentEnd));
            String name = headerValue(headers, "name");
            if (name != null) {
                if (headerValue(headers, "filename") != null) {
                    files.put(name, content);
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        String marker = " " + key + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) {
            marker = ";" + key + "=\"";
            i = headers.indexOf(marker);
        }
        if (i < 0) {
            return null;
        }
        int end = headers.indexOf('"', i + marker.length());
        return end < 0 ? null : headers.substring(i + marker.length(), end);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /* ======================== calls ======================== */

    /** {HTTP status, answer map}. Caller holds the lock. */
    private Object[] dispatch(Call call) {
        try {
            Map<String, Object> answer = answer(call);
            Map<String, Object> body = new LinkedHashMap<String, Object>();
            body.put("success", true);
            body.putAll(answer);
            return new Object[]{200, body};
        } catch (Refusal refusal) {
            Map<String, Object> body = new LinkedHashMap<String, Object>();
            body.put("success", false);
            body.put("status_code", refusal.statusCode);
            body.put("reason", refusal.getMessage());
            return new Object[]{refusal.httpStatus, body};
        }
    }

    private Map<String, Object> answer(Call c) {
        switch (c.method) {
            case "login":
                return login(c);
            case "registerAccount":
                return registerAccount(c);
            case "sendVerifyCode":
                return sendVerifyCode(c);
            case "resetPassword":
                return resetPassword(c);
            case "getUserInfo":
                return getUserInfo(c);
            case "getDriverUserDetail":
                return getDriverUserDetail(c);
            case "getUserDetail":
                return getUserDetail(c);
            case "modifyDriverUserDetail":
                return modifyDriverUserDetail(c);
            case "modifyUserDetail":
                return modifyUserDetail(c);
            case "registerDriverDetailInfo":
                return registerDriverDetailInfo(c);
            case "registerOwnerDetailInfo":
                return registerOwnerDetailInfo(c);
            case "uploadPhoto":
                return uploadPhoto(c);
            case "modifyPortrait":
                return modifyPortrait(c);
            case "getAllPlaces":
                return map("places", places);
            case "getAllCarModels":
                return map("car_models", carModels);
            case "getCarModelVersion":
                return map("car_model_version", carModelVersion);
            case "getOrderParams":
                return map("volumes", volumes, "goods_types", goodsTypes);
            case "getAdvertisements":
                return map("advertisements", advertisements);
            case "getAppVersion":
                return map("app_version", appVersion, "app_download_url", "http://" + (c.host == null ? "127.0.0.1" : c.host) + "/" + appDownloadPath);
            case "getScoreShopGoods":
                return map("goods", scoreGoods);
            case "getPricingFormulas":
                return getPricingFormulas(c);
            case "getOrderCount":
                return getOrderCount(c);
            case "getOrders":
                return getOrders(c);
            case "addOrder":
                return c.s("order_id").isEmpty() ? addOrder(c, false) : grabOrder(c);
            case "addSafeOrder":
                return addOrder(c, true);
            case "addGoodsOrder":
                return addGoodsOrder(c);
            case "modifyOrderStatus":
                return modifyOrderStatus(c);
            case "updateOrderStatus":
                return updateOrderStatus(c);
            case "ownerGetOrder":
                return ownerGetOrder(c);
            case "confirmGoods":
                return confirmGoods(c);
            case "deleteGoodsOrder":
                return deleteGoodsOrder(c);
            case "getPayInfo":
                return getPayInfo(c);
            case "addComment":
                return addComment(c);
            case "getComments":
                return getComments(c);
            case "addFamiliarCar":
                return addFamiliarCar(c);
            case "deleteFamiliarCar":
                return deleteFamiliarCar(c);
            case "getFamiliarCarsByPage":
                return getFamiliarCarsByPage(c);
            case "getFiveKilometreTruck":
                return getFiveKilometreTruck(c);
            case "updateCoordinates":
                return updateCoordinates(c);
            case "getRecommendedInfo":
                return getRecommendedInfo(c);
            case "getRecommendedNumbers":
                return map("phones", new ArrayList<String>(c.user().recommended));
            case "addRecommended":
                return addRecommended(c);
            case "getPayAccount":
                return map("pay_account", c.user().payAccount);
            case "bindingPayAccount":
                c.user().payAccount = c.required("pay_account", "请输入支付宝账号");
                return map();
            case "exchangeGoods":
                return exchangeGoods(c);
            case "getScoreDetails":
                return getScoreDetails(c);
            default:
                throw new Refusal(404, 404, "unknown call " + c.method);
        }
    }

    /* ---------- accounts ---------- */

    private Map<String, Object> login(Call c) {
        User user = user(c.s("account"));
        if (user == null || !user.passwordHash.equals(hash(c.s("password")))) {
            throw new Refusal(400, 400, "账号或密码错误");
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        user.tokens.add(user.token);
        user.deviceId = c.s("device_id");
        Map<String, Object> answer = userJson(user);
        answer.put("access_token", user.token);
        answer.put("token_type", "bearer");
        answer.put("expires_in", 7 * 24 * 3600);
        return answer;
    }

    private Map<String, Object> userJson(User user) {
        Map<String, Object> json = map("user_id", user.id, "role", user.role, "phone", user.phone, "name", user.name,
                "user_status", user.status, "information", user.information, "photo", user.hasPhotos(),
                "information_status", user.information && user.hasPhotos(), "score", user.score, "level", level(user));
        if (user.portrait != null) {
            json.put("portrait", user.portrait);
        }
        if (user.feedbacks != null && !user.feedbacks.isEmpty()) {
            json.put("feedbacks", user.feedbacks);
        }
        return json;
    }

    private Map<String, Object> registerAccount(Call c) {
        String phone = c.required("phone", "请输入手机号");
        String role = c.s("role");
        if (!OWNER.equals(role) && !DRIVER.equals(role)) {
            throw refuse(400, "角色错误");
        }
        if (user(phone) != null) {
            throw refuse(205, "该手机号已注册");
        }
        String code = verifyCodes.get(phone);
        if (code == null || !code.equals(c.s("verify_code"))) {
            throw refuse(400, "验证码错误");
        }
        String password = c.required("password", "请输入密码");
        verifyCodes.remove(phone);
        User user = new User();
        user.id = newId();
        user.phone = phone;
        user.passwordHash = hash(password);
        user.role = role;
        user.status = "Unsubmitted";
        user.deviceId = c.s("device_id");
        users.put(user.id, user);
        for (User other : users.values()) {
            if (other.recommended.contains(phone)) {
                user.recommendedBy = other.id;
                other.score += 20;
                addScoreRecord(other, "推荐用户注册：" + phone, "+20");
            }
        }
        return userJson(user);
    }

    private Map<String, Object> sendVerifyCode(Call c) {
        String phone = c.s("phone");
        if (!phone.matches("1\\d{10}")) {
            throw refuse(400, "手机号格式错误");
        }
        String code = String.format("%04d", random.nextInt(10000));
        verifyCodes.put(phone, code);
        System.out.println("[stub-server] verify code for " + phone + ": " + code);
        return map();
    }

    private Map<String, Object> resetPassword(Call c) {
        String phone = c.s("phone");
        User user = user(phone);
        if (user == null) {
            throw refuse(404, "该手机号未注册");
        }
        String code = verifyCodes.get(phone);
        if (code == null || !code.equals(c.s("verify_code"))) {
            throw refuse(400, "验证码错误");
        }
        user.passwordHash = hash(c.required("password", "请输入新密码"));
        user.token = null;
        user.tokens.clear();
        verifyCodes.remove(phone);
        return map();
    }

    private Map<String, Object> getUserInfo(Call c) {
        User user = c.user();
        Map<String, Object> answer = map("user_id", user.id, "role", user.role, "name", user.name, "score", user.score, "level", level(user));
        if (user.portrait != null) {
            answer.put("portrait", user.portrait);
        }
        return answer;
    }

    /** The user named by user_id, or the caller when it is empty. */
    private User subject(Call c) {
        if (c.s("user_id").isEmpty()) {
            return c.user();
        }
        User user = users.get(c.s("user_id"));
        if (user == null) {
            throw refuse(404, "用户不存在");
        }
        return user;
    }

    private Map<String, Object> getDriverUserDetail(Call c) {
        c.user();
        User driver = subject(c);
        if (!driver.isDriver()) {
            throw refuse(400, "该用户不是司机");
        }
        List<Object> citys = new ArrayList<Object>();
        for (String id : driver.cityIds) {
            citys.add(cityById.get(id));
        }
        Map<String, Object> detail = map("user_id", driver.id, "name", driver.name, "citys", citys,
                "city_distribution", driver.cityDistribution, "id_card", driver.idCard, "car_no", driver.carNo,
                "is_online", driver.online);
        if (driver.carId != null) {
            detail.put("car_id", driver.carId);
        }
        JsonObject model = modelById.get(driver.carModelId);
        if (model != null) {
            JsonObject carModel = model.deepCopy();
            carModel.addProperty("car_type", typeOfModel.get(driver.carModelId));
            detail.put("car_model", carModel);
        }
        return map("user_detail", detail);
    }

    private Map<String, Object> getUserDetail(Call c) {
        c.user();
        User owner = subject(c);
        if (owner.isDriver()) {
            throw refuse(400, "该用户不是货主");
        }
        Map<String, Object> detail = map("user_id", owner.id, "name", owner.name, "address", owner.address, "id_card", owner.idCard);
        if (cityById.containsKey(owner.cityId)) {
            detail.put("city", cityById.get(owner.cityId));
        }
        return map("user_detail", detail);
    }

    /** The service cities city_id1..city_id5 (empty ones skipped); at least one, all known. */
    private List<String> serviceCities(Call c) {
        List<String> ids = new ArrayList<String>();
        for (int i = 1; i <= 5; i++) {
            String id = c.s("city_id" + i);
            if (!id.isEmpty()) {
                if (!cityNames.containsKey(id)) {
                    throw refuse(400, "城市不存在：" + id);
                }
                if (!ids.contains(id)) {
                    ids.add(id);
                }
            }
        }
        if (ids.isEmpty()) {
            throw refuse(400, "请选择服务城市");
        }
        return ids;
    }

    private void checkSelf(User caller, Call c) {
        if (!c.s("user_id").isEmpty() && !c.s("user_id").equals(caller.id)) {
            throw refuse(403, "只能修改自己的资料");
        }
    }

    private Map<String, Object> modifyDriverUserDetail(Call c) {
        User driver = c.role(DRIVER);
        checkSelf(driver, c);
        driver.cityIds = serviceCities(c);
        driver.online = c.flag("is_online");
        return map();
    }

    private Map<String, Object> modifyUserDetail(Call c) {
        User owner = c.role(OWNER);
        checkSelf(owner, c);
        String cityId = c.required("city_id", "请选择城市");
        if (!cityNames.containsKey(cityId)) {
            throw refuse(400, "城市不存在");
        }
        owner.cityId = cityId;
        owner.address = c.required("address", "请输入地址");
        return map();
    }

    /** The account a registration step names by user_id (registration calls carry no token). */
    private User registering(Call c, String role) {
        User user = users.get(c.required("user_id", "缺少用户"));
        if (user == null) {
            throw refuse(404, "用户不存在");
        }
        if (!role.equals(user.role)) {
            throw refuse(403, OWNER.equals(role) ? "仅货主可以操作" : "仅司机可以操作");
        }
        return user;
    }

    /** Information and photos both done: the account waits for the audit. */
    private void checkSubmitted(User user) {
        if (user.information && user.hasPhotos() && user.feedbacks == null) {
            user.status = "Waiting";
        }
    }

    private void clearFeedbacks(User user, String... keys) {
        if (user.feedbacks != null) {
            for (String key : keys) {
                user.feedbacks.remove(key);
            }
            if (user.feedbacks.isEmpty()) {
                user.feedbacks = null;
            }
        }
    }

    private Map<String, Object> registerDriverDetailInfo(Call c) {
        User driver = registering(c, DRIVER);
        String name = c.required("name", "请输入姓名");
        String idCard = c.required("id_card", "请输入身份证号");
        String carNo = c.required("car_no", "请输入车牌号");
        String modelId = c.required("car_model_id", "请选择车型");
        if (!modelById.containsKey(modelId)) {
            throw refuse(400, "车型不存在");
        }
        driver.cityIds = serviceCities(c);
        driver.name = name;
        driver.idCard = idCard;
        driver.carNo = carNo;
        driver.carModelId = modelId;
        driver.cityDistribution = c.flag("is_distribution");
        if (driver.carId == null) {
            driver.carId = newId();
        }
        driver.information = true;
        clearFeedbacks(driver, "username", "id_card", "car_no", "car_model");
        checkSubmitted(driver);
        return map();
    }

    private Map<String, Object> registerOwnerDetailInfo(Call c) {
        User owner = registering(c, OWNER);
        String name = c.required("name", "请输入姓名");
        String idCard = c.required("id_card", "请输入身份证号");
        String cityId = c.required("city_id", "请选择城市");
        if (!cityNames.containsKey(cityId)) {
            throw refuse(400, "城市不存在");
        }
        owner.address = c.required("address", "请输入地址");
        owner.name = name;
        owner.idCard = idCard;
        owner.cityId = cityId;
        owner.information = true;
        clearFeedbacks(owner, "username", "id_card");
        checkSubmitted(owner);
        return map();
    }

    private Map<String, Object> uploadPhoto(Call c) {
        User user = users.get(c.required("user_id", "缺少用户"));
        if (user == null) {
            throw refuse(404, "用户不存在");
        }
        String type = c.s("file_type");
        if (!(user.isDriver() ? DRIVER_PHOTOS : OWNER_PHOTOS).contains(type)) {
            throw refuse(400, "照片类型错误：" + type);
        }
        byte[] file = c.files.get("file");
        if (file == null || file.length == 0) {
            throw refuse(400, "请选择照片");
        }
        user.photos.put(type, file);
        uploads.put("uploads/photo/" + user.id + "-" + type + ".jpg", file);
        clearFeedbacks(user, type.toLowerCase());
        checkSubmitted(user);
        return map();
    }

    private Map<String, Object> modifyPortrait(Call c) {
        User user = c.user();
        byte[] file = c.files.get("file");
        if (file == null || file.length == 0) {
            throw refuse(400, "请选择照片");
        }
        String path = "uploads/portrait/" + user.id + "-" + newId() + ".jpg";
        uploads.put(path, file);
        user.portrait = path;
        return map("portrait", path);
    }

    /* ---------- prices and points ---------- */

    private Map<String, Object> getPricingFormulas(Call c) {
        User user = c.optionalUser();
        String key = c.flag("safe_order") ? "true" : "false";
        return map("pricing_formulas", pricingFormulas.getAsJsonArray(key), "score_deduct_formulas", scoreDeductFormulas,
                "available_score", user == null ? 0 : user.score);
    }

    private void addScoreRecord(User user, String reason, String score) {
        ScoreRecord record = new ScoreRecord();
        record.id = newId();
        record.userId = user.id;
        record.recordTime = now();
        record.reason = reason;
        record.score = score;
        scoreRecords.add(record);
    }

    private Map<String, Object> exchangeGoods(Call c) {
        User user = c.user();
        JsonObject goods = null;
        for (JsonElement element : scoreGoods) {
            if (element.getAsJsonObject().get("id").getAsString().equals(c.s("goods_id"))) {
                goods = element.getAsJsonObject();
            }
        }
        if (goods == null) {
            throw refuse(404, "商品不存在");
        }
        String name = c.required("name", "请输入收货人");
        String phone = c.required("phone", "请输入联系电话");
        String address = c.required("address", "请输入收货地址");
        int cost = Integer.parseInt(goods.get("total_score").getAsString());
        if (user.score < cost) {
            throw refuse(403, "积分不足");
        }
        user.score -= cost;
        addScoreRecord(user, "兑换" + goods.get("goods_name").getAsString(), "-" + cost);
        Exchange exchange = new Exchange();
        exchange.id = newId();
        exchange.userId = user.id;
        exchange.goodsId = goods.get("id").getAsString();
        exchange.name = name;
        exchange.phone = phone;
        exchange.address = address;
        exchange.time = now();
        exchanges.add(exchange);
        return map("score", user.score);
    }

    private Map<String, Object> getScoreDetails(Call c) {
        User user = c.user();
        List<Object> list = new ArrayList<Object>();
        for (int i = scoreRecords.size() - 1; i >= 0; i--) {
            ScoreRecord record = scoreRecords.get(i);
            if (record.userId.equals(user.id)) {
                list.add(map("id", record.id, "record_time", record.recordTime, "reason", record.reason, "score", record.score));
            }
        }
        return map("score_details", list);
    }

    private Map<String, Object> getRecommendedInfo(Call c) {
        User user = c.user();
        int score = 0;
        for (User other : users.values()) {
            if (user.id.equals(other.recommendedBy)) {
                score += 20;
            }
        }
        return map("score", score, "count", user.recommended.size());
    }

    private Map<String, Object> addRecommended(Call c) {
        User user = c.user();
        String phone = c.s("phone").replace(" ", "").replace("-", "");
        if (phone.startsWith("+86")) {
            phone = phone.substring(3);
        }
        if (!phone.matches("1\\d{10}")) {
            throw refuse(400, "手机号格式错误");
        }
        if (user(phone) != null) {
            throw refuse(205, "该手机号已注册");
        }
        for (User other : users.values()) {
            if (other.recommended.contains(phone)) {
                throw refuse(205, "该手机号已被推荐");
            }
        }
        user.recommended.add(phone);
        return map();
    }

    /* ---------- orders ---------- */

    private Order findOrder(String id) {
        for (Order order : orders) {
            if (order.id.equals(id)) {
                return order;
            }
        }
        return null;
    }

    private Order order(Call c) {
        Order order = findOrder(c.s("order_id"));
        if (order == null) {
            throw refuse(404, "订单不存在");
        }
        return order;
    }

    private static boolean expired(Order order) {
        return order.validUntil != null && order.validUntil.isBefore(LocalDateTime.now());
    }

    /**
     * current_status / next_status as a viewer sees them (OrderStatusUtils and OrderAdapter pick the
     * button from the pair): the publisher of a published order sees Publish/Unpublish (withdraw),
     * the other side Publish/TakeEffect (grab, or take a driver's trip); a taken owner order is
     * TakeEffect/CancelOrder to its owner, a taken trip TakeEffect/None (waiting for departure), both
     * TakeEffect/Running to the driver (depart); then Running/Finish, Finish/None, CancelOrder/None,
     * Unpublish/None.
     */
    private static String[] statusPair(Order order, boolean ownerView) {
        switch (order.status) {
            case "Publish":
                boolean publisher = ownerView == "owner".equals(order.kind);
                return new String[]{"Publish", publisher ? "Unpublish" : "TakeEffect"};
            case "TakeEffect":
                if (!ownerView) {
                    return new String[]{"TakeEffect", "Running"};
                }
                return new String[]{"TakeEffect", "owner".equals(order.kind) ? "CancelOrder" : "None"};
            case "Running":
                return new String[]{"Running", "Finish"};
            default:
                return new String[]{order.status, "None"};
        }
    }

    /** Order JSON for a viewer: user_name/user_phone are the other party's; driver_id only for owners. */
    private Map<String, Object> orderJson(Order order, User viewer) {
        boolean ownerView = !viewer.isDriver();
        String[] pair = statusPair(order, ownerView);
        User other = users.get(ownerView ? order.driverId : order.ownerId);
        Map<String, Object> json = map("id", order.id, "order_number", order.number, "delivery_time", order.deliveryTime,
                "start_city", order.startCity, "start_address", order.startAddress, "end_city", order.endCity, "end_address", order.endAddress,
                "current_status", pair[0], "next_status", pair[1], "car_type", order.carType, "car_model", order.carModel,
                "volume", order.volume, "goods_type", order.goodsType, "weight", order.weight, "price", order.price,
                "subsidy", subsidy(order), "message", order.message,
                "user_name", other == null ? "" : other.name, "user_phone", other == null ? "" : other.phone,
                "owner_id", order.ownerId, "driver_id", ownerView ? order.driverId : "",
                "notification", order.notification, "assigned_car", order.assignedCar, "is_commented_on", order.commented,
                "safe_order", order.safeOrder, "kilometres", order.kilometres);
        return json;
    }

    /** The part of the price paid with points (original price minus price), "" when none. */
    private static String subsidy(Order order) {
        try {
            double subsidy = Double.parseDouble(order.originalPrice) - Double.parseDouble(order.price);
            return subsidy > 0.005 ? String.format("%.2f", subsidy) : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private boolean inList(Order order, int type, User user, String cityName) {
        if (cityName != null && !cityName.equals(order.startCity)) {
            return false;
        }
        boolean mine = user.id.equals(user.isDriver() ? order.driverId : order.ownerId);
        boolean done = order.status.equals("Finish") || order.status.equals("CancelOrder") || order.status.equals("Unpublish");
        boolean ongoing = order.status.equals("TakeEffect") || order.status.equals("Running");
        boolean published = order.status.equals("Publish");
        switch (type) {
            case 1: // driver's record
            case 11: // owner's record
                return mine && done;
            case 5: // driver's ongoing orders
            case 10: // owner's ongoing orders
                return mine && ongoing;
            case 6: // grab list: owners' published orders not yet taken (an assigned one only for its driver)
                return "owner".equals(order.kind) && published
                        && (order.assignedDriverId.isEmpty() || order.assignedDriverId.equals(user.id));
            case 7: // driver's published trips
                return "trip".equals(order.kind) && published && mine;
            case 9: // owner's published orders
                return "owner".equals(order.kind) && published && mine;
            case 28: // drivers' published trips, for owners
                return "trip".equals(order.kind) && published && !expired(order);
            default:
                return false;
        }
    }

    private Map<String, Object> getOrders(Call c) {
        User user = c.user();
        int type = c.integer("order_type", -1);
        List<Integer> driverTypes = Arrays.asList(1, 5, 6, 7);
        List<Integer> ownerTypes = Arrays.asList(9, 10, 11, 28);
        if (!driverTypes.contains(type) && !ownerTypes.contains(type)) {
            throw refuse(400, "订单类型错误");
        }
        if (user.isDriver() != driverTypes.contains(type)) {
            throw refuse(403, user.isDriver() ? "仅货主可以查看" : "仅司机可以查看");
        }
        String cityName = null;
        if (!c.s("city_id").isEmpty()) {
            cityName = cityNames.get(c.s("city_id"));
            if (cityName == null) {
                throw refuse(400, "城市不存在");
            }
        }
        List<Object> found = new ArrayList<Object>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (inList(orders.get(i), type, user, cityName)) {
                found.add(orderJson(orders.get(i), user));
            }
        }
        int offset = Math.max(0, c.integer("offset", 0));
        List<Object> page = found.subList(Math.min(offset, found.size()), Math.min(offset + PAGE_SIZE, found.size()));
        return map("orders", new ArrayList<Object>(page), "has_next_page", offset + PAGE_SIZE < found.size(), "total_count", found.size());
    }

    private Map<String, Object> getOrderCount(Call c) {
        User user = c.user();
        int running = 0;
        int waiting = 0;
        for (Order order : orders) {
            if (inList(order, user.isDriver() ? 5 : 10, user, null)) {
                running++;
            }
            if (inList(order, user.isDriver() ? 6 : 9, user, null)) {
                waiting++;
            }
        }
        return map("running_count", running, "waiting_count", waiting);
    }

    private static String price(Call c, String key) {
        String value = c.s(key);
        try {
            if (Double.parseDouble(value) < 0) {
                throw refuse(400, "价格错误");
            }
        } catch (NumberFormatException e) {
            throw refuse(400, "价格错误");
        }
        return value;
    }

    private String value(JsonArray list, String id) {
        for (JsonElement element : list) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject().get("value").getAsString();
            }
        }
        return "";
    }

    private Order newOrder(String kind) {
        Order order = new Order();
        order.id = newId();
        order.kind = kind;
        order.status = "Publish";
        order.created = LocalDateTime.now();
        order.number = "ZS" + order.created.format(ORDER_DAY) + order.id;
        return order;
    }

    /** addOrder (van order, with an optional assigned van) and addSafeOrder (LTL). */
    private Map<String, Object> addOrder(Call c, boolean safe) {
        User owner = c.role(OWNER);
        Order order = newOrder("owner");
        order.ownerId = owner.id;
        order.safeOrder = safe;
        order.startCity = c.required("start_city", "请选择起点");
        order.endCity = c.required("end_city", "请选择终点");
        order.startAddress = c.s("start_address");
        order.endAddress = c.s("end_address");
        order.originalPrice = price(c, "original_price");
        order.price = price(c, "price");
        order.goodsType = value(goodsTypes, c.s("goods_types_id"));
        order.message = c.s("message");
        order.kilometres = c.s("kilometres");
        order.integral = c.integer("integral", 0);
        if (order.integral < 0) {
            throw refuse(400, "积分错误");
        }
        if (order.integral > owner.score) {
            throw refuse(403, "积分不足");
        }
        if (safe) {
            order.weight = c.required("weight", "请输入重量");
            order.deliveryTime = now();
        } else {
            String time = c.required("delivery_time", "请选择装货时间");
            order.deliveryTime = time.length() == 16 ? time + ":00" : time;
            order.volume = value(volumes, c.s("car_volumes_id"));
            order.carType = c.s("car_type");
            order.carModel = c.s("car_model");
            if ((c.flag("is_familiar_car") || c.flag("is_near_by_car")) && !c.s("car_id").isEmpty()) {
                User driver = driverOfCar(c.s("car_id"));
                if (driver == null) {
                    throw refuse(404, "车辆不存在");
                }
                order.assignedCar = true;
                order.assignedDriverId = driver.id;
            }
        }
        if (order.integral > 0) {
            owner.score -= order.integral;
            addScoreRecord(owner, "下单抵扣 " + order.number, "-" + order.integral);
        }
        orders.add(order);
        return map("order_id", order.id, "order_number", order.number);
    }

    private User driverOfCar(String carId) {
        for (User user : users.values()) {
            if (user.isDriver() && carId.equals(user.carId)) {
                return user;
            }
        }
        return null;
    }

    private Map<String, Object> addGoodsOrder(Call c) {
        User driver = c.role(DRIVER);
        int hours = c.integer("validity_hours", 0);
        if (hours < 1 || hours > 48) {
            throw refuse(400, "有效时间为1到48小时");
        }
        Order order = newOrder("trip");
        order.driverId = driver.id;
        order.startCity = c.required("start_address", "请选择出发地");
        order.endCity = c.required("end_address", "请选择目的地");
        order.volume = value(volumes, c.s("car_volumes_id"));
        order.goodsType = value(goodsTypes, c.s("goods_types_id"));
        order.price = price(c, "price");
        order.originalPrice = order.price;
        order.message = c.s("message");
        order.validUntil = order.created.plusHours(hours);
        order.deliveryTime = order.validUntil.format(TIME);
        JsonObject model = modelById.get(driver.carModelId);
        if (model != null) {
            order.carType = typeOfModel.get(driver.carModelId);
            order.carModel = model.get("model").getAsString();
        }
        orders.add(order);
        return map("order_id", order.id, "order_number", order.number);
    }

    /** The status pair sent must be the one the caller sees now. */
    private void checkPair(Call c, Order order, boolean ownerView, String current, String next) {
        String[] pair = statusPair(order, ownerView);
        if (!pair[0].equals(c.s("current_status")) || !pair[1].equals(c.s("next_status"))
                || !pair[0].equals(current) || !pair[1].equals(next)) {
            throw refuse(409, "订单状态已变更，请刷新");
        }
    }

    private Map<String, Object> grabOrder(Call c) {
        User driver = c.role(DRIVER);
        Order order = order(c);
        if (!"owner".equals(order.kind) || !"Publish".equals(order.status)) {
            throw refuse(409, "订单已被抢或已取消");
        }
        if (!order.assignedDriverId.isEmpty() && !order.assignedDriverId.equals(driver.id)) {
            throw refuse(403, "该订单已指定其他车辆");
        }
        order.driverId = driver.id;
        order.status = "TakeEffect";
        return map();
    }

    private Map<String, Object> ownerGetOrder(Call c) {
        User owner = c.role(OWNER);
        Order order = order(c);
        if (!"trip".equals(order.kind) || !"Publish".equals(order.status) || expired(order)) {
            throw refuse(409, "该车源已被预订或已失效");
        }
        order.ownerId = owner.id;
        order.status = "TakeEffect";
        return map();
    }

    private Map<String, Object> modifyOrderStatus(Call c) {
        User owner = c.role(OWNER);
        Order order = order(c);
        if (!owner.id.equals(order.ownerId)) {
            throw refuse(403, "不是您的订单");
        }
        String current = c.s("current_status");
        String next = c.s("next_status");
        if (current.equals("Publish") && next.equals("Unpublish") || current.equals("TakeEffect") && next.equals("CancelOrder")
                || current.equals("Running") && next.equals("Finish")) {
            checkPair(c, order, true, current, next);
            order.status = next;
            return map();
        }
        throw refuse(409, "订单状态已变更，请刷新");
    }

    private Order driversOrder(Call c, User driver) {
        Order order = order(c);
        if (!driver.id.equals(order.driverId)) {
            throw refuse(403, "不是您的订单");
        }
        return order;
    }

    private Map<String, Object> updateOrderStatus(Call c) {
        User driver = c.role(DRIVER);
        Order order = driversOrder(c, driver);
        checkPair(c, order, false, "TakeEffect", "Running");
        order.status = "Running";
        return map();
    }

    private Map<String, Object> confirmGoods(Call c) {
        User driver = c.role(DRIVER);
        Order order = driversOrder(c, driver);
        if (!"Running".equals(order.status)) {
            throw refuse(409, "订单不在运输中");
        }
        order.notification = true;
        return map();
    }

    private Map<String, Object> deleteGoodsOrder(Call c) {
        User driver = c.role(DRIVER);
        Order order = driversOrder(c, driver);
        checkPair(c, order, false, "Publish", "Unpublish");
        order.status = "Unpublish";
        return map();
    }

    private Map<String, Object> getPayInfo(Call c) {
        User owner = c.role(OWNER);
        Order order = order(c);
        if (!owner.id.equals(order.ownerId)) {
            throw refuse(403, "不是您的订单");
        }
        if (!"Running".equals(order.status)) {
            throw refuse(409, "订单当前无需支付");
        }
        String payInfo = "partner=\"2088000000000000\"&seller_id=\"pay@zskuaiche.example\"&out_trade_no=\"" + order.number
                + "\"&subject=\"运费\"&body=\"" + order.startCity + "-" + order.endCity + "\"&total_fee=\""
                + String.format("%.2f", Double.parseDouble(order.price)) + "\"&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
        return map("pay_info", payInfo);
    }

    /* ---------- comments ---------- */

    private Map<String, Object> addComment(Call c) {
        User owner = c.role(OWNER);
        Order order = order(c);
        if (!owner.id.equals(order.ownerId)) {
            throw refuse(403, "不是您的订单");
        }
        if (!"Finish".equals(order.status) || order.driverId.isEmpty()) {
            throw refuse(409, "订单未完成");
        }
        if (order.commented) {
            throw refuse(205, "该订单已评价");
        }
        float level = (float) c.number("score");
        if (level <= 0 || level > 5) {
            throw refuse(400, "评分为1到5星");
        }
        Comment comment = new Comment();
        comment.id = newId();
        comment.orderId = order.id;
        comment.fromUserId = owner.id;
        comment.aboutUserId = order.driverId;
        comment.createTime = now();
        comment.fromCity = order.startCity;
        comment.toCity = order.endCity;
        comment.comment = c.s("comment");
        comment.level = level;
        comments.add(comment);
        order.commented = true;
        return map();
    }

    /** A user's level: the average of the comments about them, else the stored level. */
    private float level(User user) {
        float sum = 0;
        int count = 0;
        for (Comment comment : comments) {
            if (comment.aboutUserId.equals(user.id)) {
                sum += comment.level;
                count++;
            }
        }
        return count == 0 ? user.level : Math.round(sum / count * 10) / 10f;
    }

    private Map<String, Object> getComments(Call c) {
        User user = c.user();
        List<Object> found = new ArrayList<Object>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Comment comment = comments.get(i);
            if (comment.aboutUserId.equals(user.id)) {
                found.add(map("id", comment.id, "create_time", comment.createTime, "from_city", comment.fromCity,
                        "to_city", comment.toCity, "comment", comment.comment, "level", comment.level));
            }
        }
        int offset = Math.max(0, c.integer("offset", 0));
        List<Object> page = found.subList(Math.min(offset, found.size()), Math.min(offset + PAGE_SIZE, found.size()));
        return map("comments", new ArrayList<Object>(page), "has_next_page", offset + PAGE_SIZE < found.size());
    }

    /* ---------- vans ---------- */

    private Map<String, Object> addFamiliarCar(Call c) {
        User owner = c.role(OWNER);
        User driver = users.get(c.s("driver_id"));
        if (driver == null || !driver.isDriver() || driver.carId == null) {
            throw refuse(404, "该司机没有登记车辆");
        }
        for (FamiliarCar car : familiarCars) {
            if (car.ownerId.equals(owner.id) && car.driverId.equals(driver.id)) {
                throw refuse(205, "该司机已在常用车辆中");
            }
        }
        FamiliarCar car = new FamiliarCar();
        car.id = newId();
        car.ownerId = owner.id;
        car.driverId = driver.id;
        familiarCars.add(car);
        return map("id", car.id);
    }

    private Map<String, Object> deleteFamiliarCar(Call c) {
        User owner = c.role(OWNER);
        for (FamiliarCar car : familiarCars) {
            if (car.id.equals(c.s("id")) && car.ownerId.equals(owner.id)) {
                familiarCars.remove(car);
                return map();
            }
        }
        throw refuse(404, "常用车辆不存在");
    }

    private Map<String, Object> vanJson(FamiliarCar car, User driver) {
        JsonObject model = modelById.get(driver.carModelId);
        return map("id", car.id, "car_id", driver.carId, "name", driver.name, "phone", driver.phone,
                "car_type", typeOfModel.containsKey(driver.carModelId) ? typeOfModel.get(driver.carModelId) : "",
                "car_model", model == null ? "" : model.get("model").getAsString(), "car_number", driver.carNo,
                "city", driver.cityIds.isEmpty() ? "" : cityNames.get(driver.cityIds.get(0)), "level", String.valueOf(level(driver)),
                "height", model == null ? "" : model.get("height").getAsString(), "width", model == null ? "" : model.get("width").getAsString(),
                "price", model == null ? "" : model.get("price").getAsString());
    }

    private static Double parse(String value) {
        try {
            return value == null || value.trim().isEmpty() ? null : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private Map<String, Object> getFamiliarCarsByPage(Call c) {
        User owner = c.role(OWNER);
        final Double lat = parse(c.s("latitude"));
        final Double lng = parse(c.s("longitude"));
        List<Object[]> found = new ArrayList<Object[]>();
        for (FamiliarCar car : familiarCars) {
            User driver = users.get(car.driverId);
            if (!car.ownerId.equals(owner.id) || driver.carId == null) {
                continue;
            }
            if (!c.s("car_model_id").isEmpty() && !c.s("car_model_id").equals(driver.carModelId)) {
                continue;
            }
            if (!c.s("city_id").isEmpty() && !driver.cityIds.contains(c.s("city_id"))) {
                continue;
            }
            if (!c.s("phone").isEmpty() && !driver.phone.contains(c.s("phone"))) {
                continue;
            }
            double distance = lat != null && lng != null && driver.latitude != null
                    ? distance(lat, lng, driver.latitude, driver.longitude) : Double.MAX_VALUE;
            found.add(new Object[]{car, driver, distance});
        }
        if (c.flag("distance_order")) {
            Collections.sort(found, Comparator.comparingDouble(o -> (Double) o[2]));
        } else if (c.flag("level_order")) {
            Collections.sort(found, (a, b) -> Float.compare(level((User) b[1]), level((User) a[1])));
        }
        int offset = Math.max(0, c.integer("offset", 0));
        List<Object> content = new ArrayList<Object>();
        for (int i = offset; i < Math.min(offset + PAGE_SIZE, found.size()); i++) {
            content.add(vanJson((FamiliarCar) found.get(i)[0], (User) found.get(i)[1]));
        }
        int total = found.size();
        int pages = (total + PAGE_SIZE - 1) / PAGE_SIZE;
        int current = offset / PAGE_SIZE + 1;
        Map<String, Object> list = map("has_next_page", offset + PAGE_SIZE < total, "total_page", pages,
                "has_previous_page", offset > 0, "first_page", offset == 0, "current_page", current,
                "last_page", offset + PAGE_SIZE >= total, "total_count", total, "page_size", PAGE_SIZE, "content", content);
        return map("familiar_cars", list);
    }

    private Map<String, Object> getFiveKilometreTruck(Call c) {
        Double lat = parse(c.s("latitude"));
        Double lng = parse(c.s("longitude"));
        if (lat == null || lng == null) {
            throw refuse(400, "缺少位置");
        }
        List<Object[]> found = new ArrayList<Object[]>();
        for (User driver : users.values()) {
            if (!driver.isDriver() || driver.carId == null || driver.latitude == null || !driver.online) {
                continue;
            }
            if (!c.s("car_model_id").isEmpty() && !c.s("car_model_id").equals(driver.carModelId)) {
                continue;
            }
            if (!c.s("city_id").isEmpty() && !driver.cityIds.contains(c.s("city_id"))) {
                continue;
            }
            double distance = distance(lat, lng, driver.latitude, driver.longitude);
            if (distance <= NEARBY_METRES) {
                found.add(new Object[]{driver, distance});
            }
        }
        Collections.sort(found, Comparator.comparingDouble(o -> (Double) o[1]));
        List<Object> trucks = new ArrayList<Object>();
        for (Object[] item : found) {
            User driver = (User) item[0];
            JsonObject model = modelById.get(driver.carModelId);
            trucks.add(map("car_id", driver.carId, "car_no", driver.carNo,
                    "car_model", model == null ? "" : model.get("model").getAsString(),
                    "car_type", typeOfModel.containsKey(driver.carModelId) ? typeOfModel.get(driver.carModelId) : "",
                    "latitude", String.valueOf(driver.latitude), "longitude", String.valueOf(driver.longitude),
                    "distance", String.valueOf(Math.round((Double) item[1])), "last_time", driver.coordinatesTime));
        }
        return map("trucks", trucks);
    }

    private Map<String, Object> updateCoordinates(Call c) {
        User driver = c.role(DRIVER);
        Double lat = parse(c.s("latitude"));
        Double lng = parse(c.s("longitude"));
        if (lat == null || lng == null) {
            throw refuse(400, "缺少位置");
        }
        driver.latitude = lat;
        driver.longitude = lng;
        driver.coordinatesTime = now();
        return map();
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /* ======================== helpers ======================== */

    private User userByToken(String token) {
        for (User user : users.values()) {
            if (user.tokens.contains(token)) {
                return user;
            }
        }
        return null;
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String str(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 16x16 PNG of one colour taken from the name (placeholder image for ads and goods). */
    static byte[] pngBytes(String name) {
        int rgb = name.hashCode() & 0xFFFFFF;
        int size = 16;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++) {
            int row = y * (1 + size * 3);
            for (int x = 0; x < size; x++) {
                raw[row + 1 + x * 3] = (byte) (rgb >> 16);
                raw[row + 2 + x * 3] = (byte) (rgb >> 8);
                raw[row + 3 + x * 3] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] header = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
        chunk(png, "IHDR", header);
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.ISO_8859_1);
        writeInt(out, data.length);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }
}
