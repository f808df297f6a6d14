// Stand-in for the app's backend (used by the tests and the start command), not the product's server.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The identity check: {@code AuthRealName} (the ID card's two pictures, name, number and nation) and
 * {@code FaceAuth} (the liveness picture and data). Both are multipart/form-data: a
 * {@code paramJson} part and two {@code imageFile} parts.
 */
class Identity {
    /** One part of a multipart body. */
    static class Part {
        String name;
        byte[] data;
    }

    static void register(final Backend b) {
        b.http.createContext("/ZHYQWeb/AuthRealName.spring", ex -> serve(b, ex, true));
        b.http.createContext("/ZHYQWeb/FaceAuth.spring", ex -> serve(b, ex, false));
    }

    private static void serve(Backend b, HttpExchange ex, boolean realName) throws IOException {
        JsonObject reply;
        List<Part> parts = multipart(ex);
        JsonObject p = null;
        List<byte[]> images = new ArrayList<>();
        for (Part part : parts) {
            if ("paramJson".equals(part.name)) {
                try {
                    p = new JsonParser().parse(new String(part.data, StandardCharsets.UTF_8)).getAsJsonObject();
                } catch (JsonParseException | IllegalStateException e) {
                    p = null;
                }
            } else if ("imageFile".equals(part.name) && part.data.length > 0) {
                images.add(part.data);
            }
        }
        if (p == null) {
            reply = Backend.fail(Backend.FAIL, "参数错误");
        } else {
            synchronized (b) {
                reply = realName ? authRealName(b, p, images) : faceAuth(b, p, images);
            }
        }
        b.send(ex, 200, reply);
    }

    private static JsonObject authRealName(Backend b, JsonObject p, List<byte[]> images) {
        Customer c = b.customers.get(Backend.str(p, "cust_no"));
        if (c == null) return Backend.fail(Backend.FAIL, "用户不存在，请重新登录");
        String name = Backend.str(p, "realname").trim();
        String number = Backend.str(p, "idcardno").trim().toUpperCase();
        if (name.isEmpty()) return Backend.fail(Backend.FAIL, "请填写证件姓名");
        if (!idCardNumber(number)) return Backend.fail(Backend.FAIL, "证件号码格式错误");
        if (images.size() < 2) return Backend.fail(Backend.FAIL, "请上传身份证正反面照片");
        c.realname = name;
        c.idcardno = number;
        c.nation = Backend.str(p, "nation");
        c.idcard_front = images.get(0);
        c.idcard_back = images.get(1);
        c.auth_state = "S";
        return Backend.ok("实名认证成功", null);
    }

    private static JsonObject faceAuth(Backend b, JsonObject p, List<byte[]> images) {
        Customer c = b.customers.get(Backend.str(p, "cust_no"));
        if (c == null) return Backend.fail(Backend.FAIL, "用户不存在，请重新登录");
        if (!"S".equals(c.auth_state)) return Backend.fail(Backend.FAIL, "请先完成实名认证");
        if (images.size() < 2 || !picture(images.get(0))) return Backend.fail(Backend.FAIL, "未检测到人脸，请重新认证");
        c.face_image = images.get(0);
        c.face_state = "S";
        return Backend.ok("人脸识别认证成功", null);
    }

    /** 15 digits, or 17 digits and the check character of GB 11643; the birth date must be a date. */
    static boolean idCardNumber(String n) {
        String birth;
        if (n.matches("\\d{15}")) {
            birth = "19" + n.substring(6, 12);
        } else if (n.matches("\\d{17}[\\dX]")) {
            int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
            int sum = 0;
            for (int i = 0; i < 17; i++) sum += (n.charAt(i) - '0') * weights[i];
            if ("10X98765432".charAt(sum % 11) != n.charAt(17)) return false;
            birth = n.substring(6, 14);
        } else {
            return false;
        }
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            format.parse(birth);
            return true;
        } catch (java.text.ParseException e) {
            return false;
        }
    }

    /** A JPEG or PNG file. */
    private static boolean picture(byte[] d) {
        return d.length > 3 && ((d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8
                || (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G');
    }

    static List<Part> multipart(HttpExchange ex) throws IOException {
        List<Part> parts = new ArrayList<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
        if (type == null || !type.startsWith("multipart/form-data") || !m.find()) return parts;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write('\r');
        out.write('\n');
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        byte[] all = out.toByteArray();
        byte[] delimiter = ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(all, delimiter, 0);
        while (at >= 0 && at + delimiter.length + 2 <= all.length && all[at + delimiter.length] != '-') {
            int start = at + delimiter.length + 2;
            int next = indexOf(all, delimiter, start);
            int body = indexOf(all, blank, start);
            if (next < 0 || body < 0 || body > next) break;
            String head = new String(all, start, body - start, StandardCharsets.UTF_8);
            Part part = new Part();
            part.name = attribute(head, "name");
            part.data = Arrays.copyOfRange(all, body + blank.length, next);
            parts.add(part);
            at = next;
        }
        return parts;
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
