// Stands in for the app's server (www/goods.loanmall.example, shop.example, www.shop.example, api.example, www.signin-host.example): a plain JDK HTTP/HTTPS server.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandIn {
    public interface Handler {
        Object handle(Req r);
    }

    /** One request: query + form params merged. */
    public static class Req {
        public final Map<String, String> params;

        Req(Map<String, String> params) {
            this.params = params;
        }

        /** First present value of several spellings. */
        public String param(String... names) {
            for (String n : names) if (params.get(n) != null) return params.get(n);
            return null;
        }

        public int intParam(String name, int def) {
            try { return Integer.parseInt(params.get(name).trim()); } catch (Exception e) { return def; }
        }

        public double dblParam(String name, double def) {
            try { return Double.parseDouble(params.get(name).trim()); } catch (Exception e) { return def; }
        }

        public String uid() {
            return param("userId", "user_id", "userid");
        }

        /** Comma list, blanks (a trailing comma) dropped. */
        public List<String> list(String name) {
            List<String> out = new ArrayList<>();
            if (params.get(name) != null) for (String s : params.get(name).split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
            return out;
        }
    }

    private static StandIn instance;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    public final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private byte[] png;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "standin");
        t.setDaemon(true);
        return t;
    });

    private StandIn() throws Exception {
        store = new Store(System.getProperty("standin.data", "stubs/data.json"));
        Accounts.register(this);
        Shop.register(this);
        CartOrders.register(this);
        Member.register(this);
        Loans.register(this);
        Invest.register(this);
        Misc.register(this);
        listen(new ServerSocket(80, 50, InetAddress.getByName("127.0.0.1")));
        listen(tls().getServerSocketFactory().createServerSocket(443, 50, InetAddress.getByName("127.0.0.1")));
    }

    public static synchronized StandIn start() {
        try {
            if (instance == null) instance = new StandIn();
            return instance;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in listening on 127.0.0.1:80 and :443");
        Thread.currentThread().join();
    }

    // ---- test hooks ----
    public String lastSms(String phoneOrOrderNo) { synchronized (store) { return store.codes.get(phoneOrOrderNo); } }
    /** The payment order number most recently started by this user (membership, order, repayment, investment, top-up). */
    public String lastOrderNo(String userId) {
        synchronized (store) {
            String last = null;
            for (Store.Payment p : store.payments.values()) if (p.userId.equals(userId)) last = p.orderNo;
            return last;
        }
    }
    /**
     * Stands in for the bank's debit confirmation: Store.confirm refuses a payment until its order
     * number has been added here.
     */
    public void markPaid(String orderNo) { synchronized (store) { store.paid.add(orderNo); } }
    public void setVersionCode(int versionCode) { synchronized (store) { store.versionCode = versionCode; } }
    /** The feedback texts this user has sent. */
    public List<String> feedback(String userId) {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (String[] f : store.feedback) if (f[0].equals(userId)) out.add(f[1]);
            return out;
        }
    }
    /** The back office sends the user a system notice. */
    public void sendNotice(String userId, String title, String content) { synchronized (store) { store.notice(userId, title, content); } }

    /** What an outside check with no endpoint here (identity SDK is_idno, Taobao is_taobao, JD is_jingdong) reports to the server. */
    public void setUserFlag(String userId, String flag) {
        // The identity, Taobao and JD checks are not carried out anywhere in this stub; this call
        // simply marks them as passed.
        if (!flag.matches("is_idno|is_taobao|is_jingdong")) throw new IllegalArgumentException(flag + " has its own endpoint");
        synchronized (store) { store.flag(store.user(userId), flag); }
    }

    /** The back office's credit review of a loan awaiting review (state 0): approved (3) or rejected (2); the borrower gets a notice. */
    public void reviewLoan(String loanId, boolean approve) {
        synchronized (store) {
            Store.Loan l = store.loan(loanId);
            if (l == null || l.state != 0) throw new IllegalStateException("no loan awaiting review: " + loanId);
            // No credit assessment takes place: the outcome is whatever the caller passes, and
            // nothing about the loan or the borrower is weighed.
            l.state = approve ? 3 : 2;
            l.handleTime = Store.now();
            store.notice(l.userId, approve ? "借款审核通过" : "借款审核未通过",
                    approve ? "您的借款申请已通过审核，请上传视频完成确认。" : "很抱歉，您的借款申请未通过审核。");
        }
    }

    /** Lets days pass for one loan (its dates move back), e.g. to make it overdue. */
    public void ageLoan(String loanId, int days) {
        synchronized (store) {
            Store.Loan l = store.loan(loanId);
            l.created -= days * 86400000L;
            if (l.loanDate > 0) { l.loanDate -= days * 86400000L; l.repayTime -= days * 86400000L; }
            store.age(l);
        }
    }

    // ---- registration API ----
    public void on(String path, String function, Handler h) {
        routes.put(path + "?" + function, h);
    }

    public static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error", 0);
        m.put("msg", msg);
        m.put("data", data);
        m.put("type", 0);
        return m;
    }

    public static Map<String, Object> fail(int error, String msg) {
        Map<String, Object> m = ok(msg, null);
        m.put("error", error);
        return m;
    }

    /** Small map literal: m("a", 1, "b", "x"). */
    public static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---- transport ----
    private SSLContext tls() throws Exception {
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("tls.keystore", "target/tls/server.p12"))) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // A small socket server rather than com.sun.net.httpserver: the app puts raw UTF-8 and spaces in its
    // request lines (Chinese params, "&startDate= & endDate ="), which HttpServer rejects with 400.
    private void listen(ServerSocket ss) {
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    Socket c = ss.accept();
                    pool.execute(() -> serve(c));
                } catch (IOException e) {
                    return;
                }
            }
        }, "standin-" + ss.getLocalPort());
        t.setDaemon(true);
        t.start();
    }

    private void serve(Socket socket) {
        try (Socket c = socket) {
            c.setSoTimeout(20000);
            InputStream in = new BufferedInputStream(c.getInputStream());
            String line = readLine(in);
            if (line == null || line.indexOf(' ') < 0) return;
            int len = 0;
            // Only Content-Length sets the body size here. A body sent with chunked transfer
            // encoding, which HTTP/1.1 allows, leaves len at 0 and is read as empty.
            for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in))
                if (h.toLowerCase().startsWith("content-length:")) len = Integer.parseInt(h.substring(15).trim());
            byte[] body = in.readNBytes(len);
            String target = line.substring(line.indexOf(' ') + 1, Math.max(line.indexOf(' ') + 1, line.lastIndexOf(' ')));
            String path = target.contains("?") ? target.substring(0, target.indexOf('?')) : target;
            OutputStream out = c.getOutputStream();
            // Outside the JSON API the stub serves placeholders. Every /img/ path gets the same
            // generated 8×8 single-colour PNG, /download/ gets a short text body under the APK
            // content type, and /h5/ and /signin/ get a page holding only the path.
            if (path.startsWith("/img/")) {
                send(out, "image/png", png());
            } else if (path.startsWith("/download/")) {
                send(out, "application/vnd.android.package-archive", ("stand-in update " + path).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/h5/") || path.startsWith("/signin/")) {
                send(out, "text/html; charset=utf-8", ("<html><body>" + path + "</body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                Map<String, String> params = new LinkedHashMap<>();
                if (target.contains("?")) decode(target.substring(target.indexOf('?') + 1), params);
                decode(new String(body, StandardCharsets.ISO_8859_1), params);
                send(out, "application/json; charset=utf-8", GSON.toJson(dispatch(path.replaceFirst("^/servlet/current/", ""), params)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Object dispatch(String action, Map<String, String> params) {
        String fn = params.remove("function");
        System.out.println("[stand-in] " + action + " " + fn + " " + params);
        Handler h = routes.get(action + "?" + fn);
        if (h == null) return fail(-1, "未知接口 " + action + "?function=" + fn);
        synchronized (store) {
            try {
                return h.handle(new Req(params));
            } catch (RuntimeException e) {
                e.printStackTrace();
                return fail(-1, "服务器错误: " + e);
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int ch = in.read(); ch != '\n'; ch = in.read()) {
            if (ch < 0) return b.size() == 0 ? null : b.toString(StandardCharsets.ISO_8859_1);
            if (ch != '\r') b.write(ch);
        }
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    private static void send(OutputStream out, String type, byte[] bytes) throws IOException {
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + bytes.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(bytes);
        out.flush();
    }

    /** Tolerant a=b&c=d decoding of bytes seen as ISO-8859-1 chars: %XX and raw bytes read as UTF-8, '+' as space, keys trimmed. */
    static void decode(String s, Map<String, String> out) {
        if (s == null) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = unescape(eq < 0 ? pair : pair.substring(0, eq)).trim();
            if (!k.isEmpty()) out.put(k, eq < 0 ? "" : unescape(pair.substring(eq + 1)));
        }
    }

    private static String unescape(String s) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] raw = s.getBytes(StandardCharsets.ISO_8859_1);
        for (int i = 0; i < raw.length; i++) {
            if (raw[i] == '%' && i + 2 < raw.length && Character.digit(raw[i + 1], 16) >= 0 && Character.digit(raw[i + 2], 16) >= 0) {
                b.write(Character.digit(raw[i + 1], 16) * 16 + Character.digit(raw[i + 2], 16));
                i += 2;
            } else {
                b.write(raw[i] == '+' ? ' ' : raw[i]);
            }
        }
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    private synchronized byte[] png() throws IOException {
        if (png == null) {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) img.setRGB(x, y, 0xE8541E);
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            ImageIO.write(img, "png", b);
            png = b.toByteArray();
        }
        return png;
    }
}
