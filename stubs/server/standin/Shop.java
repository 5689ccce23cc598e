// Stands in for the app server's shop catalogue endpoints (goods host: IndexAction, GoodsAction).
package standin;

import static standin.StandIn.m;
import static standin.StandIn.ok;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class Shop {
    static void register(StandIn s) {
        Store st = s.store;
        s.on("IndexAction", "GetLinkAddress", r -> ok("查询成功", st.cat.links));
        s.on("IndexAction", "GetCategory", r -> ok("查询成功", m("activityList", st.cat.categories)));
        s.on("IndexAction", "GetHotSearch", r -> {
            List<Object> words = new ArrayList<>();
            for (String w : st.cat.hotWords) words.add(m("keyword", w));
            return ok("查询成功", m("keywordsList", words));
        });

        s.on("IndexAction", "GetIndex", r -> {
            Store.User u = st.user(r.uid());
            List<Object> qualify = new ArrayList<>();
            for (Map<String, Object> q : st.cat.qualify) {
                Map<String, Object> item = new java.util.LinkedHashMap<>(q);
                item.put("goodsList", byType(st, (String) q.get("type_id")));
                qualify.add(item);
            }
            List<Object> home = new ArrayList<>();
            for (String id : st.cat.homeGoods) home.add(item(st.goods(id)));
            int unread = 0;
            for (Store.Notice n : st.notices) if (u != null && n.userId.equals(u.id) && n.status == 0) unread++;
            return ok("查询成功", m("user", u == null ? null : user(st, u), "userLoan", userLoan(st, u),
                    "userNotice", unread, "is_loanShow", st.cat.loan.get("is_loanShow"),
                    "activityList", st.cat.activities, "position1List", st.cat.position1, "position2List", st.cat.position2,
                    "qualifyList", qualify, "goodsList", home));
        });

        s.on("GoodsAction", "GetGoodsRecommend", r -> {
            String type = r.param("type_id");
            List<Object> acts = new ArrayList<>();
            for (Map<String, Object> a : st.cat.activities) if (a.get("type_id").equals(type)) acts.add(a);
            return ok("查询成功", m("activityList", acts, "goodsList", byType(st, type)));
        });

        s.on("IndexAction", "GetKeywordGoods", r -> {
            String kw = r.param("keyword"), cat = r.param("category_id"), price = r.param("price"), sales = r.param("sales");
            List<Store.Goods> found = new ArrayList<>();
            for (Store.Goods g : st.cat.goods) {
                if (kw != null && !kw.trim().isEmpty() && !g.title.toLowerCase().contains(kw.trim().toLowerCase())) continue;
                if (cat != null && !cat.trim().isEmpty() && !g.category_id.equals(cat.trim())) continue;
                found.add(g);
            }
            if ("1".equals(sales)) found.sort(Comparator.comparingInt((Store.Goods g) -> g.sales).reversed());
            else if ("0".equals(price)) found.sort(Comparator.comparingDouble(g -> g.shop_price));
            else if ("1".equals(price)) found.sort(Comparator.comparingDouble((Store.Goods g) -> g.shop_price).reversed());
            List<Object> items = new ArrayList<>();
            for (Store.Goods g : found) items.add(item(g));
            return ok(items.isEmpty() ? "没有找到相关商品" : "查询成功", Store.page(items, r.intParam("curPage", 1), 10));
        });

        s.on("GoodsAction", "GetVipGoods", r -> {
            List<Object> items = new ArrayList<>();
            for (String id : st.cat.vipGoods) items.add(item(st.goods(id)));
            return ok("查询成功", m("vip_cost", st.cat.vip_cost, "goodsList", items));
        });
    }

    /** A goods in list form (home, topic, search, VIP lists). */
    static Map<String, Object> item(Store.Goods g) {
        return m("id", g.id, "title", g.title, "goods_img1", g.goods_img1, "shop_price", Store.money(g.shop_price),
                "min_price", Store.round(g.shop_price / g.max_nper), "rate", g.rate, "max_nper", g.max_nper);
    }

    static List<Object> byType(Store st, String type) {
        List<Object> out = new ArrayList<>();
        for (Store.Goods g : st.cat.goods) if (g.type_id.equals(type)) out.add(item(g));
        return out;
    }

    static Map<String, Object> user(Store st, Store.User u) {
        Map<String, Object> m = m("id", Integer.parseInt(u.id), "user_name", u.phone, "mobile_phone", u.phone,
                "real_name", u.realName, "id_no", u.idNo, "head_image", "", "channel", u.channel,
                "available_credit", st.credit(u), "member_dues", u.memberDues, "gold_number", 0, "rating", 0,
                "reffer", u.referee == null ? 0 : Integer.parseInt(u.referee), "login_count", u.loginCount,
                "create_time", u.created / 1000, "last_time", u.lastTime / 1000, "update_time", u.lastTime / 1000,
                "member_time", u.memberTime / 1000, "last_ip", "", "search_detail", "");
        m.putAll(u.flags);
        return m;
    }

    /** The user's latest loan with the borrowing limits; loan_state -1 when there is none. */
    static Map<String, Object> userLoan(Store st, Store.User u) {
        Map<String, Object> m = m("id", "", "loan_state", -1, "video_states", 0);
        for (String k : new String[]{"min_money", "max_money", "min_days", "max_days", "loan_rate"}) m.put(k, st.cat.loan.get(k));
        Store.Loan l = u == null ? null : st.currentLoan(u.id);
        if (l != null) {
            m.putAll(m("id", l.id, "loan_state", l.state, "video_states", l.video, "loan_money", Store.money(l.money),
                    "act_loanmoney", Store.money(l.money), "act_repaymoney", Store.money(l.repaid),
                    "repaymoney", Store.money(st.due(l)), "loan_date", l.loanDate / 1000, "sys_repay_time", l.repayTime / 1000,
                    "id_no", u.idNo, "real_name", u.realName, "bank_phone", u.cards.isEmpty() ? "" : u.cards.get(0).get("phone")));
        }
        return m;
    }
}
