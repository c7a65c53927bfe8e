// Part of the app backend stand-in: file uploads. The STS route hands the OSS stand-in
// (stubs/oss) short-lived credentials, a bucket and this server's own address as the endpoint; the
// OSS stand-in then PUTs each object to /oss/<bucket>/<key> with the security token, and the
// object is served back from the same URL (the public URL that the OSS stand-in returns). The
// images the server's own answers name under /static/ (report covers, chart pictures, backgrounds)
// are served as plain placeholders: one solid square each, its colour taken from its name.
package backend;

import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.time.Instant;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class UploadRoutes {
    private static final String BUCKET = "app-files";
    private static final Duration STS_LIFETIME = Duration.ofHours(1);
    private static final long MAX_OBJECT = 64L * 1024 * 1024;
    /** securityToken -> {accessKeyId, expiration, userId} */
    private static final Map<String, String[]> STS = new HashMap<>();
    /** "bucket/key" -> object */
    private static final Map<String, Stored> OBJECTS = new HashMap<>();

    private record Stored(byte[] data, String contentType, String acl, long ownerId) {
    }

    private UploadRoutes() {
    }

    static void register() {
        Server.route("GET", "/api/social/file/getToken", UploadRoutes::stsToken);
        Server.route("POST", "/api/social/file/getToken", UploadRoutes::stsToken);
        Server.route("PUT", "/oss/{bucket}/{key...}", UploadRoutes::put);
        Server.route("GET", "/oss/{bucket}/{key...}", UploadRoutes::get);
        Server.route("GET", "/static/{key...}", UploadRoutes::placeholder);
    }

    /** ImageTokenEntity: expiration (ISO-8601), accessKeyId/Secret, securityToken, bucketName, endpoint. */
    private static void stsToken(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        String securityToken = Store.randomHex(32);
        String accessKeyId = "STS." + Store.randomHex(8);
        Instant expires = Instant.now().plus(STS_LIFETIME);
        STS.put(securityToken, new String[]{accessKeyId, expires.toString(), String.valueOf(userId)});
        JsonObject t = new JsonObject();
        t.addProperty("expiration", expires.toString());
        t.addProperty("accessKeyId", accessKeyId);
        t.addProperty("accessKeySecret", Store.randomHex(16));
        t.addProperty("securityToken", securityToken);
        t.addProperty("bucketName", BUCKET);
        t.addProperty("endpoint", Server.baseUrl());
        ex.ok(t);
    }

    private static void put(Server.Exchange ex) throws Exception {
        String bucket = ex.path("bucket");
        String key = ex.path("key");
        String[] sts = STS.get(ex.header("x-oss-security-token"));
        if (sts == null || Instant.now().isAfter(Instant.parse(sts[1]))) {
            ossError(ex, 403, "InvalidSecurityToken", "The security token you provided is invalid or expired.");
            return;
        }
        if (!BUCKET.equals(bucket)) {
            ossError(ex, 404, "NoSuchBucket", "The specified bucket does not exist.");
            return;
        }
        if (key == null || key.isEmpty() || key.endsWith("/")) {
            ossError(ex, 400, "InvalidObjectName", "The object name is not valid.");
            return;
        }
        byte[] data = ex.body();
        if (data.length > MAX_OBJECT) {
            ossError(ex, 400, "EntityTooLarge", "Your proposed upload exceeds the maximum allowed size.");
            return;
        }
        String type = ex.header("Content-Type");
        if (type == null || type.isEmpty() || type.startsWith("application/x-www-form-urlencoded")) type = typeOf(key);
        String acl = ex.header("x-oss-object-acl");
        OBJECTS.put(bucket + "/" + key, new Stored(data, type, acl == null ? "default" : acl, Long.parseLong(sts[2])));
        ex.http.getResponseHeaders().set("ETag", "\"" + AccountRoutes.sha256(bucket + key + data.length).substring(0, 32).toUpperCase(Locale.ROOT) + "\"");
        ex.http.getResponseHeaders().set("x-oss-request-id", Store.randomHex(12));
        ex.bytes(200, "text/plain", new byte[0]);
    }

    private static void get(Server.Exchange ex) throws Exception {
        Stored o = OBJECTS.get(ex.path("bucket") + "/" + ex.path("key"));
        if (o == null) {
            ossError(ex, 404, "NoSuchKey", "The specified key does not exist.");
            return;
        }
        String type = typeOf(ex.path("key"));
        ex.bytes(200, type.equals("application/octet-stream") && o.contentType() != null ? o.contentType() : type, o.data());
    }

    /** A placeholder PNG for an image under /static/: a square of one colour, which its name picks. */
    private static void placeholder(Server.Exchange ex) throws Exception {
        int size = 240;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((ex.path("key").hashCode() & 0xff) / 256f, 0.35f, 0.85f);
        for (int y = 0; y < size; y++) for (int x = 0; x < size; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        ex.bytes(200, "image/png", png.toByteArray());
    }

    /** The content type from the key's extension. */
    static String typeOf(String key) {
        String k = key.toLowerCase(Locale.ROOT);
        String ext = k.contains(".") ? k.substring(k.lastIndexOf('.') + 1) : "";
        return switch (ext) {
            case "jpg", "jpeg" -> "image/jpeg";
            case "png" -> "image/png";
            case "gif" -> "image/gif";
            case "webp" -> "image/webp";
            case "mp4" -> "video/mp4";
            case "mp3" -> "audio/mpeg";
            case "aac" -> "audio/aac";
            case "m4a" -> "audio/mp4";
            case "amr" -> "audio/amr";
            case "wav" -> "audio/wav";
            case "txt" -> "text/plain; charset=utf-8";
            case "json" -> "application/json; charset=utf-8";
            case "html" -> "text/html; charset=utf-8";
            default -> "application/octet-stream";
        };
    }

    private static void ossError(Server.Exchange ex, int status, String code, String message) throws Exception {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + Store.randomHex(12) + "</RequestId></Error>";
        ex.bytes(status, "application/xml", xml.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
