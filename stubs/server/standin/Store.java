// Stands in for the app server's database: users, shop, loans and investor state kept in memory, catalogue from stubs/data.json.
package standin;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.FileReader;
import java.io.Reader;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {
    static final String[] FLAGS = {"is_idno", "is_workinfo", "is_contact", "is_carrier", "is_zhima", "is_taobao",
            "is_jingdong", "is_bankcard", "is_certification", "is_blackmember"};

    public static class User {
        String id, phone, pwd, tradePwd, referee, channel, realName = "", idNo = "";
        final Map<String, String> flags = new LinkedHashMap<>();
        long created = now(), lastTime, memberTime;
        int loginCount;
        double memberDues, balance, wealthTotal, wealthUseable;
        boolean investor;
        final List<Map<String, Object>> cards = new ArrayList<>();
        Map<String, Object> job, contacts;
    }

    public static class Cart { String id, userId, goodsId; List<String> attrs; int number; }
    public static class Fav { String id, userId, goodsId; long time; }
    public static class Address { String id, userId, consignee, mobile, province, city, district, address; int isDefault; }
    public static class OrderLine { String goodsId, title, img, select; int number; double price; }
    public static class Order {
        String id, sn, userId, consignee, mobile, district, address;
        long addTime = now();
        int orderStatus, payStatus, shippingStatus;
        double amount;
        final List<OrderLine> lines = new ArrayList<>();
    }
    public static class Loan {
        String id, userId, investorId, lockedBy, videoUrl;
        double money, rate;
        int days, state, video, overDays;
        long created = now(), loanDate, repayTime, handleTime, lockUntil;
        double repaid;
    }
    public static class Investment { String id, userId, payType; List<String> loanIds; double money; long time = now(); }
    public static class Fund { String id, userId; int type; double money; long time = now(); String state; }
    public static class Payment { String orderNo, kind, userId, ref; double money; boolean done; }
    public static class Notice { int id; String userId, title, descetion, content; long time = now(); int status; }
    public static class Income { String userId, fromUser; double money; long time = now(); }

    /** Catalogue and settings from data.json. */
    public static class Catalog {
        Map<String, String> links, service, share, update;
        Map<String, Object> loan;
        String vip_cost;
        double referral_reward;
        List<Map<String, Object>> instalment, downPayment, categories, activities, position1, position2, qualify, activityNotices;
        List<Map<String, String>> notices;
        List<Goods> goods;
        List<String> hotWords, vipGoods, homeGoods;
    }
    public static class Goods {
        String id, title, type_id, category_id, goods_img1, goods_sn, is_real, rate;
        double shop_price;
        int max_nper, goods_number, sales;
        List<String> gallery = new ArrayList<>();
        List<Attr> goodsAttr = new ArrayList<>();
    }
    public static class Attr { String attr_name; List<AttrValue> valueList; }
    public static class AttrValue { String id, attr_value, goods_img; double pric; }

    final Catalog cat;
    long seq = 1000;
    int versionCode = 1;
    String lastLogin;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> codes = new LinkedHashMap<>();
    final Set<String> paid = new HashSet<>();
    final Map<String, Payment> payments = new LinkedHashMap<>();
    final List<Cart> carts = new ArrayList<>();
    final List<Fav> favs = new ArrayList<>();
    final List<Fav> history = new ArrayList<>();
    final List<Address> addresses = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Loan> loans = new ArrayList<>();
    final List<Investment> investments = new ArrayList<>();
    final List<Fund> funds = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final List<Income> incomes = new ArrayList<>();
    final List<String[]> feedback = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    Store(String dataFile) throws Exception {
        // Only the catalogue comes from the file. Users, orders, loans and every other record live
        // only in this object's fields, so they are gone when the process ends.
        try (Reader in = new FileReader(dataFile, java.nio.charset.StandardCharsets.UTF_8)) {
            cat = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create().fromJson(in, Catalog.class);
        }
    }

    static long now() { return System.currentTimeMillis(); }

    static String time(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    static String money(double d) { return String.format("%.2f", d); }

    static double round(double d) { return Math.round(d * 100) / 100.0; }

    String next() { return String.valueOf(++seq); }

    User user(String id) { return id == null ? null : users.get(id.trim()); }

    User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    /** SMS gateway: a fresh 6-digit code for a phone or a payment order number. */
    String sms(String key, String phone) {
        // No text message is sent, unlike a real SMS gateway: the code is only printed to standard
        // output and kept in codes, where lastSms reads it back.
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(key, code);
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    boolean codeOk(String key, String code) {
        return key != null && code != null && code.trim().equals(codes.get(key));
    }

    /** Sets a verification flag; is_certification follows once every check a loan needs is done. */
    void flag(User u, String flag) {
        u.flags.put(flag, "1");
        Map<String, String> f = u.flags;
        boolean all = true;
        for (String k : new String[]{"is_idno", "is_workinfo", "is_contact", "is_carrier", "is_zhima"}) all &= "1".equals(f.get(k));
        f.put("is_certification", all && ("1".equals(f.get("is_taobao")) || "1".equals(f.get("is_jingdong"))) ? "1" : "0");
    }

    void notice(String userId, String title, String content) {
        Notice n = new Notice();
        n.id = (int) Long.parseLong(next());
        n.userId = userId;
        n.title = title;
        n.descetion = content.length() > 20 ? content.substring(0, 20) + "…" : content;
        n.content = content;
        notices.add(0, n);
    }

    void fund(String userId, int type, double money, String state) {
        Fund f = new Fund();
        f.id = next();
        f.userId = userId;
        f.type = type;
        f.money = round(money);
        f.state = state;
        funds.add(0, f);
    }

    Goods goods(String id) {
        for (Goods g : cat.goods) if (g.id.equals(id)) return g;
        return null;
    }

    /** Attribute values of a goods for the given value ids (unknown ids give null). */
    List<AttrValue> attrs(Goods g, List<String> ids) {
        List<AttrValue> out = new ArrayList<>();
        for (String id : ids) {
            AttrValue found = null;
            for (Attr a : g.goodsAttr) for (AttrValue v : a.valueList) if (v.id.equals(id)) found = v;
            if (found == null) return null;
            out.add(found);
        }
        return out;
    }

    static double unitPrice(Goods g, List<AttrValue> vs) {
        double p = g.shop_price;
        for (AttrValue v : vs) p += v.pric;
        return round(p);
    }

    static String select(List<AttrValue> vs) {
        StringBuilder b = new StringBuilder();
        for (AttrValue v : vs) b.append(b.length() > 0 ? "," : "").append(v.attr_value);
        return b.toString();
    }

    double num(String key) { return ((Number) cat.loan.get(key)).doubleValue(); }

    static String cardPhone(User u) { return u.cards.isEmpty() ? u.phone : (String) u.cards.get(u.cards.size() - 1).get("phone"); }

    /** Starts a card payment: a payment order whose code is texted to the user's card phone. */
    Payment pay(String kind, User u, double money, String ref) {
        Payment p = new Payment();
        p.orderNo = "P" + next();
        p.kind = kind;
        p.userId = u.id;
        p.money = round(money);
        p.ref = ref;
        payments.put(p.orderNo, p);
        sms(p.orderNo, cardPhone(u));
        return p;
    }

    /** AginSendCode: a new code for a pending payment of this user. */
    Object resend(String orderNo, String userId, String kind) {
        Payment p = payments.get(orderNo == null ? "" : orderNo.trim());
        if (p == null || !p.kind.equals(kind) || !p.userId.equals(userId == null ? "" : userId.trim())) return StandIn.fail(-1, "支付订单不存在");
        if (p.done) return StandIn.fail(-1, "订单已支付");
        User u = user(p.userId);
        sms(p.orderNo, cardPhone(u));
        return StandIn.ok("验证码已发送", null);
    }

    /** Checks a payment confirmation; null when the bank reports it paid, else the refusal text. */
    String confirm(Payment p, String kind, String userId, String code) {
        if (p == null || !p.kind.equals(kind) || !p.userId.equals(userId == null ? "" : userId.trim())) return "支付订单不存在";
        if (p.done) return "订单重复提交";
        if (!codeOk(p.orderNo, code)) return "验证码错误";
        // The bank's answer is only whether markPaid has put this order number into paid; no bank
        // is asked.
        if (!paid.contains(p.orderNo)) return "支付未完成，银行尚未确认扣款";
        p.done = true;
        return null;
    }

    /** Loan interest for its term, overdue penalty and days, refreshed from the clock. */
    double interest(Loan l) { return round(l.money * l.rate / 100 / 365 * l.days); }

    /** An overdue loan stays in state 7 (the app offers repayment and extension only there); its overdue days follow the clock. */
    void age(Loan l) {
        if (l.state == 7 && now() > l.repayTime) l.overDays = (int) ((now() - l.repayTime) / 86400000L) + 1;
    }

    double penalty(Loan l) { return round(l.money * num("overdue_rate") / 100 * l.overDays); }

    /** Amount to repay now: principal, interest and penalty. */
    double due(Loan l) { return round(l.money + interest(l) + penalty(l)); }

    /** Credit left: the member's limit less the principal still owed. */
    double credit(User u) {
        if (!"1".equals(u.flags.get("is_blackmember"))) return 0;
        Loan l = currentLoan(u.id);
        return num("available_credit") - (l != null && l.state != 2 && l.state != 4 && l.state != 9 ? l.money : 0);
    }

    Loan currentLoan(String userId) {
        Loan last = null;
        for (Loan l : loans) if (l.userId.equals(userId)) last = l;
        if (last != null) age(last);
        return last;
    }

    Loan loan(String id) {
        for (Loan l : loans) if (l.id.equals(id == null ? "" : id.trim())) { age(l); return l; }
        return null;
    }

    static <T> Map<String, Object> page(List<T> all, int curPage, int size) {
        int pages = Math.max(1, (all.size() + size - 1) / size);
        int from = Math.min(all.size(), (Math.max(curPage, 1) - 1) * size);
        return StandIn.m("totalPages", pages, "data", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
    }
}
