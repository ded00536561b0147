/*
 * STAND-IN for the app's backend (not the real one): the data and rules behind ApiServer, kept in
 * memory and computed from what the app sends (the routes of the app's JalmeRelAPI interface,
 * data/datasources/API/Service/JalmeRelAPI.java). Choices made where the
 * app's code does not pin the backend down ("inferred"):
 * - Register prints a validation link (as the real backend would mail it); opening it (GET)
 *   validates the account. Until then login answers 423. 460/461/462 are never sent (no other apps).
 * - Social login: the social account is identified by `social` + `social_token.access_token`
 *   (server_code when no access token); its first login creates a validated account whose email
 *   is derived from that token. An empty token answers 403.
 * - Roles per parking lot: the parking's creator is OWNER of all its lots (every flag); a co-owner
 *   added by email gets can_open, can_open_bluetooth, can_rental, can_show_logs; a guest (a rental
 *   made to the user's email) gets can_open only (no Bluetooth alternative, so the rental window
 *   and timetable are kept by the server: out of them an internet open answers 470).
 * - Slot limits (451): at most 2 co-owners per lot; at most 3 rentals per lot not yet ended.
 * - Permanent rentals end at 4102444800 (2100-01-01). Recover password: 409 when asked again
 *   within 60 s for the same email. Paging starts at 1; page or per-page < 1 answers 422.
 * - Media are stored in memory and served back, without auth, at /media/{id}.
 */
package com.jalmerel.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

final class Backend {
    static final String BASE = "http://127.0.0.1:" + ApiServer.PORT;
    static final int MAX_COOWNERS = 2, MAX_ACTIVE_RENTALS = 3;
    static final long PERMANENT_END = 4102444800L;

    static final class HttpError extends RuntimeException {
        final int status;
        HttpError(int status) { super("HTTP " + status, null, false, false); this.status = status; }
    }

    /** A request as ApiServer hands it on. */
    static final class Req {
        String method, token, contentType;
        List<String> seg, args = new ArrayList<>();
        Map<String, String> query;
        byte[] body;
    }

    /** A non-JSON reply (validation page, media bytes). */
    static final class Raw {
        final String type; final byte[] bytes;
        Raw(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
    }

    enum Role { NONE, GUEST, COOWNER, OWNER }

    static final class User { int id; String email, name, lastname, password, socialKey; boolean validated, social, emailOffers, accessNotification = true; long lastRecover; }
    static final class Device { int id; JsonObject file, renreriaLock; Integer ownerId, parkingId; boolean syntonized; int battery; }
    static final class Parking { int id, ownerId; String name, description, address, zone; double lat, lng; }
    static final class Lot { int id, parkingId; String name, description; final Set<Integer> coowners = new LinkedHashSet<>(); }
    static final class Media { int id; Integer parkingId, lotId; String type; byte[] bytes; }
    static final class Rental { long id; int lotId, byUserId; String email; long start, end; boolean permanent; JsonObject timetable; }
    static final class Access { int lotId, userId; long time; }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>(), validationKeys = new HashMap<>();
    final Map<String, String> links = new HashMap<>();
    final Map<Integer, Device> devices = new LinkedHashMap<>();
    final Map<Integer, Parking> parkings = new LinkedHashMap<>();
    final Map<Integer, Lot> lots = new LinkedHashMap<>();
    final Map<Integer, Media> medias = new LinkedHashMap<>();
    final Map<Long, Rental> rentals = new LinkedHashMap<>();
    final List<Access> accesses = new ArrayList<>();
    int nextId = 1;

    Backend() {
        InputStream in = Backend.class.getResourceAsStream("devices.json");
        if (in == null) throw new IllegalStateException("devices.json is not on the class path next to " + Backend.class.getName());
        JsonArray list = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
        for (JsonElement e : list) {
            Device d = new Device();
            d.id = devices.size() + 1;
            d.file = e.getAsJsonObject();
            d.battery = d.file.has("battery") ? d.file.get("battery").getAsInt() : 100;
            devices.put(d.id, d);
        }
    }

    // ---------------------------------------------------------------- routing

    Object handle(Req r) {
        if (is(r, "GET", "media/*")) return media(r);
        if (is(r, "GET", "v1/accounts/validate/*")) return validate(r);
        if (is(r, "POST", "v1/logins")) return login(r);
        if (is(r, "POST", "v1/social-logins")) return socialLogin(r);
        if (is(r, "DELETE", "v1/logins/*")) { tokens.remove(r.args.get(0)); return null; }
        if (is(r, "PUT", "v1/logins/*")) return recover(r);
        if (is(r, "POST", "v1/accounts")) return register(r);
        User me = me(r);
        if (is(r, "PUT", "v1/users/me/preferences-jalmerel")) return editPreferences(me, body(r));
        if (is(r, "GET", "v1/users/me/preferences-jalmerel")) return preferences(me);
        if (is(r, "GET", "v1/users/me/parkings")) return myParkings(me);
        if (is(r, "GET", "v1/users/me/guests")) return guests(me);
        if (is(r, "GET", "v1/users/me/access")) return page(r, accessesWhere(a -> a.userId == me.id));
        if (is(r, "PUT", "v1/users/me/beacons/*")) return claim(me, r);
        if (is(r, "GET", "v1/users/*/beacons")) return myBeacons(me, r);
        if (is(r, "PUT", "v1/users/*")) return editUser(me, r);
        if (is(r, "POST", "v1/parkings")) return newParking(me, body(r));
        if (is(r, "PUT", "v1/parkings/*")) return editParking(me, r);
        if (is(r, "POST", "v1/parkings/*/parkinglots")) return newLot(me, r);
        if (is(r, "POST", "v1/parkings/*/medias")) return addMedia(r, ownParking(me, id(r, 0)).id, null);
        if (is(r, "PUT", "v1/parkinglots/*")) return editLot(me, r);
        if (is(r, "POST", "v1/parkinglots/*/medias")) return addMedia(r, null, lot(me, id(r, 0), Role.OWNER).id);
        if (is(r, "DELETE", "v1/medias/*")) return deleteMedia(me, r);
        if (is(r, "GET", "v1/parkinglots/*/owners")) return owners(me, r);
        if (is(r, "POST", "v1/parkinglots/*/owners")) return addOwner(me, r);
        if (is(r, "DELETE", "v1/parkinglots/*/owners/*")) return deleteOwner(me, r);
        if (is(r, "GET", "v1/parkinglots/*/rentals")) return rentalsOf(me, r);
        if (is(r, "POST", "v1/parkinglots/*/rentals")) return newRental(me, r);
        if (is(r, "PUT", "v1/parkinglots/*/rentals/*")) return editRental(me, r);
        if (is(r, "DELETE", "v1/parkinglots/*/rentals/*")) return deleteRental(me, r);
        if (is(r, "GET", "v1/rentals/*")) return getRental(me, r);
        if (is(r, "PUT", "v1/rentals/*/timetable")) return setTimetable(me, r);
        if (is(r, "GET", "v1/parkinglots/*/access")) { Lot l = lot(me, id(r, 0), Role.COOWNER); return page(r, accessesWhere(a -> a.lotId == l.id)); }
        if (is(r, "POST", "v1/parkinglots/*/access")) return newAccess(me, r);
        if (is(r, "POST", "v1/access")) return saveAccesses(me, r);
        if (is(r, "POST", "v1/parking-lot/*/access")) return openByInternet(me, r);
        if (is(r, "PUT", "v1/beacons/*")) return updateBeacon(me, r);
        throw new HttpError(404);
    }

    static boolean is(Req r, String method, String pattern) {
        String[] p = pattern.split("/");
        if (!r.method.equals(method) || p.length != r.seg.size()) return false;
        List<String> args = new ArrayList<>();
        for (int i = 0; i < p.length; i++) {
            if (p[i].equals("*")) args.add(r.seg.get(i));
            else if (!p[i].equals(r.seg.get(i))) return false;
        }
        r.args = args;
        return true;
    }

    // ---------------------------------------------------------------- accounts

    Object validate(Req r) {
        Integer id = validationKeys.remove(r.args.get(0));
        if (id == null) throw new HttpError(404);
        users.get(id).validated = true;
        return new Raw("text/html; charset=utf-8", "<html><body>Your account is validated. You can log in now.</body></html>".getBytes(StandardCharsets.UTF_8));
    }

    Object login(Req r) {
        JsonObject b = body(r);
        User u = byEmail(str(b, "email"));
        if (u == null || u.password == null || !u.password.equals(str(b, "password"))) throw new HttpError(403);
        if (!u.validated) throw new HttpError(423);
        return o("user", userJson(u, newToken(u)));
    }

    Object socialLogin(Req r) {
        JsonObject b = body(r);
        JsonObject t = b.has("social_token") && b.get("social_token").isJsonObject() ? b.getAsJsonObject("social_token") : new JsonObject();
        String social = str(b, "social"), token = str(t, "access_token");
        if (empty(token)) token = str(t, "server_code");
        if (empty(social) || empty(token)) throw new HttpError(403);
        String key = social + ":" + token;
        User u = users.values().stream().filter(x -> key.equals(x.socialKey)).findFirst().orElse(null);
        if (u == null) {
            String net = social.startsWith("google") ? "google" : "facebook";
            String email = net + "-" + Integer.toHexString(key.hashCode()) + "@social.invalid";
            if (byEmail(email) != null) throw new HttpError(403);
            u = newUser(email, net.equals("google") ? "Google" : "Facebook", "User", null);
            u.socialKey = key; u.social = true; u.validated = true;
        }
        if (!u.validated) throw new HttpError(423);
        return o("user", userJson(u, newToken(u)));
    }

    Object recover(Req r) {
        User u = byEmail(r.args.get(0));
        if (u == null) throw new HttpError(404);
        long now = System.currentTimeMillis();
        if (now - u.lastRecover < 60_000) throw new HttpError(409);
        u.lastRecover = now;
        return null;
    }

    Object register(Req r) {
        JsonObject b = body(r);
        String email = str(b, "email"), name = str(b, "name"), password = str(b, "password");
        if (empty(email) || !email.contains("@") || empty(name) || empty(password)) throw new HttpError(422);
        if (byEmail(email) != null) throw new HttpError(409);
        User u = newUser(email.trim(), name, str(b, "lastname"), password);
        u.emailOffers = Boolean.TRUE.equals(bool(b, "email_offers"));
        String key = UUID.randomUUID().toString().replace("-", "");
        validationKeys.put(key, u.id);
        String link = BASE + "/v1/accounts/validate/" + key;
        links.put(u.email.toLowerCase(Locale.ROOT), link);
        System.out.println("[stand-in server] validation link for " + u.email + ": " + link);
        return simple(u);
    }

    Object editUser(User me, Req r) {
        if (id(r, 0) != me.id) throw new HttpError(403);
        JsonObject b = body(r);
        if (b.has("password")) {
            String now = str(b, "password");
            if (me.password == null || !me.password.equals(str(b, "old_password")) || empty(now)) throw new HttpError(422);
            me.password = now;
            return null;
        }
        if (empty(str(b, "name"))) throw new HttpError(422);
        me.name = str(b, "name");
        me.lastname = str(b, "lastname");
        if (bool(b, "email_offers") != null) me.emailOffers = bool(b, "email_offers");
        return userJson(me, r.token);
    }

    Object preferences(User me) { return o("email_offers", me.emailOffers, "access_notification", me.accessNotification); }

    Object editPreferences(User me, JsonObject b) {
        if (bool(b, "email_offers") != null) me.emailOffers = bool(b, "email_offers");
        if (bool(b, "access_notification") != null) me.accessNotification = bool(b, "access_notification");
        return preferences(me);
    }

    Object guests(User me) {
        JsonArray out = new JsonArray();
        Set<Integer> seen = new HashSet<>();
        for (Rental re : rentals.values()) {
            User g = re.byUserId == me.id ? byEmail(re.email) : null;
            if (g != null && g.id != me.id && seen.add(g.id)) out.add(simple(g));
        }
        return out;
    }

    // ---------------------------------------------------------------- parkings and lots

    Object myParkings(User me) {
        JsonArray out = new JsonArray();
        for (Parking p : parkings.values()) {
            JsonObject j = parkingJson(me, p);
            if (p.ownerId == me.id || j.getAsJsonArray("parkingLots").size() > 0) out.add(j);
        }
        return out;
    }

    Object newParking(User me, JsonObject b) {
        if (empty(str(b, "name"))) throw new HttpError(422);
        Parking p = new Parking();
        String zone = empty(str(b, "time_zone_name")) ? "UTC" : str(b, "time_zone_name");
        try { ZoneId.of(zone); } catch (RuntimeException e) { throw new HttpError(422); }
        Device d = null;
        if (b.has("id_beacon") && !b.get("id_beacon").isJsonNull()) {
            d = devices.get(b.get("id_beacon").getAsInt());
            if (d == null) throw new HttpError(404);
            if (!Integer.valueOf(me.id).equals(d.ownerId)) throw new HttpError(403);
        }
        p.id = nextId++; p.ownerId = me.id; p.zone = zone;
        p.name = str(b, "name"); p.description = str(b, "description"); p.address = str(b, "address");
        p.lat = b.has("latitude") && !b.get("latitude").isJsonNull() ? b.get("latitude").getAsDouble() : 0;
        p.lng = b.has("longitude") && !b.get("longitude").isJsonNull() ? b.get("longitude").getAsDouble() : 0;
        parkings.put(p.id, p);
        if (d != null) d.parkingId = p.id;
        return parkingJson(me, p);
    }

    Object editParking(User me, Req r) {
        Parking p = ownParking(me, id(r, 0));
        JsonObject b = body(r);
        if (empty(str(b, "name"))) throw new HttpError(422);
        p.name = str(b, "name"); p.description = str(b, "description");
        return parkingJson(me, p);
    }

    Object newLot(User me, Req r) {
        Parking p = ownParking(me, id(r, 0));
        JsonObject b = body(r);
        if (empty(str(b, "name")) || empty(str(b, "description"))) throw new HttpError(422);
        Lot l = new Lot();
        l.id = nextId++; l.parkingId = p.id; l.name = str(b, "name"); l.description = str(b, "description");
        lots.put(l.id, l);
        return lotJson(me, l);
    }

    Object editLot(User me, Req r) {
        Lot l = lot(me, id(r, 0), Role.OWNER);
        JsonObject b = body(r);
        if (empty(str(b, "name")) || empty(str(b, "description"))) throw new HttpError(422);
        l.name = str(b, "name"); l.description = str(b, "description");
        return lotJson(me, l);
    }

    Parking ownParking(User me, int id) {
        Parking p = parkings.get(id);
        if (p == null) throw new HttpError(404);
        if (p.ownerId != me.id) throw new HttpError(403);
        return p;
    }

    /** The lot, if the caller holds at least the given role on it (404 unknown lot, 403 otherwise). */
    Lot lot(User me, int id, Role least) {
        Lot l = lots.get(id);
        if (l == null) throw new HttpError(404);
        if (role(me, l).compareTo(least) < 0) throw new HttpError(403);
        return l;
    }

    Role role(User u, Lot l) {
        if (parkings.get(l.parkingId).ownerId == u.id) return Role.OWNER;
        if (l.coowners.contains(u.id)) return Role.COOWNER;
        return guestRental(u, l) != null ? Role.GUEST : Role.NONE;
    }

    /** The guest's rental of the lot that ends last, or null. */
    Rental guestRental(User u, Lot l) {
        Rental best = null;
        for (Rental re : rentals.values())
            if (re.lotId == l.id && re.email.equalsIgnoreCase(u.email) && (best == null || re.end > best.end)) best = re;
        return best;
    }

    JsonObject parkingJson(User me, Parking p) {
        JsonArray ls = new JsonArray(), bs = new JsonArray();
        for (Lot l : lots.values()) if (l.parkingId == p.id && role(me, l) != Role.NONE) ls.add(lotJson(me, l));
        for (Device d : devices.values()) if (Integer.valueOf(p.id).equals(d.parkingId)) bs.add(beaconJson(d));
        boolean own = p.ownerId == me.id;
        return o("id", p.id, "name", p.name, "description", p.description, "address", p.address, "timeZone", p.zone,
                "latitude", p.lat, "longitude", p.lng, "can_edit", own, "can_add", own,
                "beacons", bs, "parkingLots", ls, "medias", mediasOf(p.id, null));
    }

    JsonObject lotJson(User me, Lot l) {
        Role ro = role(me, l);
        boolean own = ro == Role.OWNER, co = own || ro == Role.COOWNER;
        JsonObject j = o("id", l.id, "name", l.name, "description", l.description, "medias", mediasOf(null, l.id),
                "can_edit", own, "can_rental", co, "can_show_logs", co, "can_edit_coowners", own,
                "can_open", ro != Role.NONE, "can_open_bluetooth", co);
        if (ro == Role.GUEST) {
            Rental re = guestRental(me, l);
            j.addProperty("start_date", re.start);
            j.addProperty("end_date", re.end);
            if (re.timetable != null) { j.add("timetable", re.timetable); j.addProperty("timetable_string", describe(re.timetable)); }
            j.add("owner", simple(users.get(re.byUserId)));
        } else {
            j.add("owner", simple(users.get(parkings.get(l.parkingId).ownerId)));
        }
        return j;
    }

    // ---------------------------------------------------------------- media

    Object addMedia(Req r, Integer parkingId, Integer lotId) {
        Map<String, Object[]> parts = multipart(r);
        JsonArray out = new JsonArray();
        int n = 0;
        while (parts.containsKey("file" + n)) n++;
        Object[] num = parts.get("num_files");
        if (n == 0 || num == null || parseInt(new String((byte[]) num[1], StandardCharsets.UTF_8).trim().replace("\"", "")) != n) throw new HttpError(422);
        for (int i = 0; i < n; i++) {
            Object[] part = parts.get("file" + i);
            Media m = new Media();
            m.id = nextId++; m.parkingId = parkingId; m.lotId = lotId;
            m.type = part[0] == null ? "image/jpeg" : (String) part[0]; m.bytes = (byte[]) part[1];
            medias.put(m.id, m);
            out.add(mediaJson(m));
        }
        return out;
    }

    Object deleteMedia(User me, Req r) {
        Media m = medias.get(id(r, 0));
        if (m == null) throw new HttpError(404);
        if (m.parkingId != null) ownParking(me, m.parkingId); else lot(me, m.lotId, Role.OWNER);
        medias.remove(m.id);
        return null;
    }

    Object media(Req r) {
        Media m = medias.get(parseInt(r.args.get(0)));
        if (m == null) throw new HttpError(404);
        return new Raw(m.type, m.bytes);
    }

    JsonArray mediasOf(Integer parkingId, Integer lotId) {
        JsonArray a = new JsonArray();
        for (Media m : medias.values())
            if (Objects.equals(m.parkingId, parkingId) && Objects.equals(m.lotId, lotId)) a.add(mediaJson(m));
        return a;
    }

    static JsonObject mediaJson(Media m) { return o("id", m.id, "original", BASE + "/media/" + m.id); }

    /** Parts by name: {content type, bytes}. */
    static Map<String, Object[]> multipart(Req r) {
        String ct = r.contentType == null ? "" : r.contentType;
        int at = ct.indexOf("boundary=");
        if (!ct.startsWith("multipart/") || at < 0) throw new HttpError(400);
        byte[] delim = ("--" + ct.substring(at + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] b = r.body;
        Map<String, Object[]> parts = new HashMap<>();
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(b, delim, start);
            if (headEnd < 0 || next < 0) throw new HttpError(400);
            String head = new String(b, start, headEnd - start, StandardCharsets.ISO_8859_1);
            int end = next - 2; // the CRLF before the delimiter
            String name = null, type = null;
            for (String line : head.split("\r\n")) {
                String low = line.toLowerCase(Locale.ROOT);
                if (low.startsWith("content-type:")) type = line.substring(13).trim();
                java.util.regex.Matcher m = NAME.matcher(line);
                if (low.startsWith("content-disposition:") && m.find()) name = m.group(1);
            }
            if (name != null) parts.put(name, new Object[]{type, Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, end))});
            pos = next;
        }
        return parts;
    }

    static final java.util.regex.Pattern NAME = java.util.regex.Pattern.compile("[; ]name=\"([^\"]*)\"");

    static int indexOf(byte[] b, byte[] x, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= b.length - x.length; i++) {
            for (int j = 0; j < x.length; j++) if (b[i + j] != x[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- co-owners

    Object owners(User me, Req r) {
        Lot l = lot(me, id(r, 0), Role.OWNER);
        JsonArray a = new JsonArray();
        for (int id : l.coowners) a.add(simple(users.get(id)));
        return a;
    }

    Object addOwner(User me, Req r) {
        Lot l = lot(me, id(r, 0), Role.OWNER);
        User u = byEmail(str(body(r), "email"));
        if (u == null) throw new HttpError(404);
        if (l.coowners.contains(u.id) || parkings.get(l.parkingId).ownerId == u.id) throw new HttpError(403);
        if (l.coowners.size() >= MAX_COOWNERS) throw new HttpError(451);
        l.coowners.add(u.id);
        return o("user", simple(u));
    }

    Object deleteOwner(User me, Req r) {
        Lot l = lot(me, id(r, 0), Role.OWNER);
        if (!l.coowners.remove(id(r, 1))) throw new HttpError(404);
        return null;
    }

    // ---------------------------------------------------------------- rentals and timetables

    Object rentalsOf(User me, Req r) {
        Lot l = lot(me, id(r, 0), Role.COOWNER);
        JsonArray a = new JsonArray();
        for (Rental re : rentals.values()) if (re.lotId == l.id) a.add(rentalJson(re));
        return a;
    }

    Object newRental(User me, Req r) {
        Lot l = lot(me, id(r, 0), Role.COOWNER);
        JsonObject b = body(r);
        String email = str(b, "email");
        if (empty(email) || !email.contains("@")) throw new HttpError(422);
        Rental re = new Rental();
        re.id = nextId++; re.lotId = l.id; re.byUserId = me.id; re.email = email.trim();
        window(re, b);
        if (activeRentals(l.id, re) >= MAX_ACTIVE_RENTALS && re.end > now()) throw new HttpError(451);
        rentals.put(re.id, re);
        return rentalJson(re);
    }

    Object editRental(User me, Req r) {
        Lot l = lot(me, id(r, 0), Role.COOWNER);
        Rental re = rentals.get(Long.parseLong(r.args.get(1)));
        if (re == null || re.lotId != l.id) throw new HttpError(404);
        Rental edited = new Rental();
        window(edited, body(r));
        if (activeRentals(l.id, re) >= MAX_ACTIVE_RENTALS && edited.end > now()) throw new HttpError(451);
        re.start = edited.start; re.end = edited.end; re.permanent = edited.permanent;
        return rentalJson(re);
    }

    Object deleteRental(User me, Req r) {
        Lot l = lot(me, id(r, 0), Role.COOWNER);
        Rental re = rentals.get(Long.parseLong(r.args.get(1)));
        if (re == null || re.lotId != l.id) throw new HttpError(404);
        rentals.remove(re.id);
        return null;
    }

    Object getRental(User me, Req r) {
        Rental re = rentals.get(Long.parseLong(r.args.get(0)));
        if (re == null) throw new HttpError(404);
        if (!re.email.equalsIgnoreCase(me.email)) lot(me, re.lotId, Role.COOWNER);
        return rentalJson(re);
    }

    Object setTimetable(User me, Req r) {
        Rental re = rentals.get(Long.parseLong(r.args.get(0)));
        if (re == null) throw new HttpError(404);
        lot(me, re.lotId, Role.COOWNER);
        re.timetable = timetable(body(r));
        return re.timetable;
    }

    static void window(Rental re, JsonObject b) {
        Long start = lng(b, "start_timestamp"), end = lng(b, "end_timestamp");
        if (start == null || (end != null && end <= start)) throw new HttpError(422);
        re.start = start; re.permanent = end == null; re.end = end == null ? PERMANENT_END : end;
    }

    int activeRentals(int lotId, Rental except) {
        int n = 0;
        for (Rental re : rentals.values()) if (re.lotId == lotId && re.id != except.id && re.end > now()) n++;
        return n;
    }

    JsonObject rentalJson(Rental re) {
        User g = byEmail(re.email);
        return o("id", re.id, "user", g == null ? null : simple(g), "email", re.email, "start_timestamp", re.start,
                "end_timestamp", re.end, "permanent", re.permanent, "can_add_timetable", true,
                "timetable", re.timetable == null ? null : describe(re.timetable), "timetables", re.timetable);
    }

    static String day(DayOfWeek d) { return d.name().toLowerCase(Locale.ROOT); }

    /** The timetable in its full form (all 14 keys, times "HH:mm"); 422 on a bad time. */
    static JsonObject timetable(JsonObject in) {
        JsonObject out = new JsonObject();
        DateTimeFormatter f = DateTimeFormatter.ofPattern("HH:mm");
        for (DayOfWeek d : DayOfWeek.values()) {
            JsonArray src = in.has(day(d)) && in.get(day(d)).isJsonArray() ? in.getAsJsonArray(day(d)) : new JsonArray();
            Boolean h24 = bool(in, day(d) + "_24h");
            JsonArray list = new JsonArray();
            for (JsonElement e : src) {
                JsonObject i = e.getAsJsonObject();
                list.add(o("start", f.format(time(str(i, "start"))), "end", f.format(time(str(i, "end")))));
            }
            out.addProperty(day(d) + "_24h", h24 != null ? h24 : src.size() == 0);
            out.add(day(d), list);
        }
        return out;
    }

    static LocalTime time(String s) {
        try { return LocalTime.parse(s.length() == 4 ? "0" + s : s); } catch (RuntimeException e) { throw new HttpError(422); }
    }

    static String describe(JsonObject tt) {
        StringBuilder sb = new StringBuilder();
        boolean all = true;
        for (DayOfWeek d : DayOfWeek.values()) {
            boolean h24 = tt.get(day(d) + "_24h").getAsBoolean();
            all &= h24;
            sb.append(sb.length() > 0 ? ", " : "").append(day(d), 0, 3).append(' ');
            if (h24) sb.append("24h");
            else if (tt.getAsJsonArray(day(d)).size() == 0) sb.append("closed");
            else for (JsonElement e : tt.getAsJsonArray(day(d)))
                sb.append(str(e.getAsJsonObject(), "start")).append('-').append(str(e.getAsJsonObject(), "end")).append(' ');
        }
        return all ? "24h" : sb.toString().replace(" ,", ",").trim();
    }

    /** Whether a guest may open the lot now: a rental whose window holds now and whose timetable allows now. */
    boolean inHours(User me, Lot l) {
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of(parkings.get(l.parkingId).zone));
        long s = now.toEpochSecond();
        for (Rental re : rentals.values()) {
            if (re.lotId != l.id || !re.email.equalsIgnoreCase(me.email) || s < re.start || s > re.end) continue;
            if (re.timetable == null || re.timetable.get(day(now.getDayOfWeek()) + "_24h").getAsBoolean()) return true;
            LocalTime t = now.toLocalTime().withSecond(0).withNano(0);
            for (JsonElement e : re.timetable.getAsJsonArray(day(now.getDayOfWeek()))) {
                LocalTime a = time(str(e.getAsJsonObject(), "start")), b = time(str(e.getAsJsonObject(), "end"));
                if (a.compareTo(b) <= 0 ? !t.isBefore(a) && !t.isAfter(b) : !t.isBefore(a) || !t.isAfter(b)) return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- accesses

    Object newAccess(User me, Req r) {
        Lot l = lot(me, id(r, 0), Role.GUEST);
        Long t = lng(body(r), "access_time");
        if (t == null) throw new HttpError(422);
        return accessJson(record(l.id, me.id, t));
    }

    Object saveAccesses(User me, Req r) {
        JsonElement b = r.body.length == 0 ? new JsonArray() : parse(r);
        if (!b.isJsonArray()) throw new HttpError(400);
        List<long[]> todo = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray()) {
            Long lotId = lng(e.getAsJsonObject(), "id_parking_lot"), t = lng(e.getAsJsonObject(), "access_time");
            if (lotId == null || t == null) throw new HttpError(422);
            todo.add(new long[]{lot(me, lotId.intValue(), Role.GUEST).id, t});
        }
        for (long[] a : todo) record((int) a[0], me.id, a[1]);
        return null;
    }

    Object openByInternet(User me, Req r) {
        Lot l = lot(me, id(r, 0), Role.GUEST);
        if (role(me, l) == Role.GUEST && !inHours(me, l)) throw new HttpError(470);
        record(l.id, me.id, now());
        return null;
    }

    Access record(int lotId, int userId, long time) {
        Access a = new Access();
        a.lotId = lotId; a.userId = userId; a.time = time;
        accesses.add(a);
        return a;
    }

    List<Access> accessesWhere(java.util.function.Predicate<Access> p) {
        List<Access> out = new ArrayList<>();
        for (Access a : accesses) if (p.test(a)) out.add(a);
        out.sort((x, y) -> Long.compare(y.time, x.time));
        return out;
    }

    Object page(Req r, List<Access> all) {
        int page = parseInt(r.query.getOrDefault("page", "1")), per = parseInt(r.query.getOrDefault("per-page", "20"));
        if (page < 1 || per < 1) throw new HttpError(422);
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(all.size(), page * per); i++) a.add(accessJson(all.get(i)));
        return a;
    }

    JsonObject accessJson(Access a) {
        Lot l = lots.get(a.lotId);
        Parking p = parkings.get(l.parkingId);
        return o("access_time", a.time, "user", simple(users.get(a.userId)),
                "parking", o("id", p.id, "name", p.name), "parkingLot", o("id", l.id, "name", l.name));
    }

    // ---------------------------------------------------------------- beacons

    Object claim(User me, Req r) {
        String code = r.args.get(0);
        Device d = devices.values().stream().filter(x -> x.file.get("code").getAsString().equalsIgnoreCase(code.trim())).findFirst().orElse(null);
        if (d == null) throw new HttpError(404);
        if (d.ownerId != null && d.ownerId != me.id) throw new HttpError(409);
        JsonObject b = body(r);
        d.ownerId = me.id;
        if (b.has("renreriaLock") && b.get("renreriaLock").isJsonObject()) d.renreriaLock = b.getAsJsonObject("renreriaLock");
        return beaconWithParking(me, d);
    }

    Object myBeacons(User me, Req r) {
        if (id(r, 0) != me.id) throw new HttpError(403);
        JsonArray a = new JsonArray();
        for (Device d : devices.values()) if (Integer.valueOf(me.id).equals(d.ownerId)) a.add(beaconWithParking(me, d));
        return a;
    }

    Object updateBeacon(User me, Req r) {
        Device d = devices.get(id(r, 0));
        if (d == null) throw new HttpError(404);
        JsonObject b = body(r);
        Long battery = lng(b, "battery");
        Boolean synt = bool(b, "syntonized");
        boolean owner = Integer.valueOf(me.id).equals(d.ownerId);
        if (battery == null && synt == null) throw new HttpError(422);
        if (battery != null) {
            boolean opens = owner || lots.values().stream().anyMatch(l -> Integer.valueOf(l.parkingId).equals(d.parkingId) && role(me, l) != Role.NONE);
            if (!opens) throw new HttpError(403);
            if (battery < 0 || battery > 100) throw new HttpError(422);
        }
        if (synt != null && !owner) throw new HttpError(403);
        if (battery != null) d.battery = battery.intValue();
        if (synt != null) d.syntonized = synt;
        return null;
    }

    JsonObject beaconJson(Device d) {
        JsonObject f = d.file;
        return o("id", d.id, "serial", str(f, "serial"), "password", str(f, "password"), "hardware_type", str(f, "hardware_type"),
                "code_link", str(f, "code"), "connection_type", f.get("connection_type").getAsInt(), "type", str(f, "type"),
                "syntonized", d.syntonized, "battery", d.battery, "supported_open_types", f.get("supported_open_types"),
                "renreriaLock", d.renreriaLock);
    }

    JsonObject beaconWithParking(User me, Device d) {
        JsonObject j = beaconJson(d);
        if (d.parkingId != null) j.add("parking", parkingJson(me, parkings.get(d.parkingId)));
        return j;
    }

    // ---------------------------------------------------------------- users and helpers

    User me(Req r) {
        Integer id = r.token == null ? null : tokens.get(r.token);
        if (id == null) throw new HttpError(401);
        return users.get(id);
    }

    User newUser(String email, String name, String lastname, String password) {
        User u = new User();
        u.id = nextId++; u.email = email; u.name = name; u.lastname = lastname; u.password = password;
        users.put(u.id, u);
        return u;
    }

    User byEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    String newToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    static JsonObject userJson(User u, String token) {
        return o("id", u.id, "email", u.email, "name", u.name, "lastname", u.lastname, "accessToken", token, "login_type", u.social);
    }

    static JsonObject simple(User u) { return o("id", u.id, "name", u.name, "lastname", u.lastname, "email", u.email); }

    static long now() { return System.currentTimeMillis() / 1000; }

    static int id(Req r, int i) { return parseInt(r.args.get(i)); }

    static int parseInt(String s) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { throw new HttpError(404); }
    }

    static JsonElement parse(Req r) {
        try { return JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)); } catch (RuntimeException e) { throw new HttpError(400); }
    }

    static JsonObject body(Req r) {
        if (r.body.length == 0) return new JsonObject();
        JsonElement e = parse(r);
        if (!e.isJsonObject()) throw new HttpError(400);
        return e.getAsJsonObject();
    }

    static boolean empty(String s) { return s == null || s.trim().isEmpty(); }

    static String str(JsonObject j, String k) { return j.has(k) && !j.get(k).isJsonNull() ? j.get(k).getAsString() : null; }

    static Long lng(JsonObject j, String k) {
        try { return j.has(k) && !j.get(k).isJsonNull() ? j.get(k).getAsLong() : null; } catch (RuntimeException e) { throw new HttpError(422); }
    }

    static Boolean bool(JsonObject j, String k) {
        try { return j.has(k) && !j.get(k).isJsonNull() ? j.get(k).getAsBoolean() : null; } catch (RuntimeException e) { throw new HttpError(422); }
    }

    /** A JSON object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) j.add(k, (JsonElement) v);
            else if (v instanceof Number) j.addProperty(k, (Number) v);
            else if (v instanceof Boolean) j.addProperty(k, (Boolean) v);
            else if (v != null) j.addProperty(k, v.toString());
        }
        return j;
    }
}
