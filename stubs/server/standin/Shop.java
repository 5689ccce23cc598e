// Stands in for the app server's shop catalogue endpoints (goods host: IndexAction, GoodsAction).
package standin;

import static standin.StandIn.fail;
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
        registerGoods(s);
    }

    /** Goods detail (records a browse-history row), favourites and history. */
    static void registerGoods(StandIn s) {
        Store st = s.store;
        s.on("GoodsAction", "GetGoods", r -> {
            Store.Goods g = st.goods(r.param("goods_id"));
            if (g == null) return fail(-1, "商品不存在或已下架");
            Store.User u = st.user(r.uid());
            int inCart = 0;
            if (u != null) {
                for (Store.Cart c : st.carts) if (c.userId.equals(u.id)) inCart += c.number;
                st.history.removeIf(h -> h.userId.equals(u.id) && h.goodsId.equals(g.id));
                st.history.add(0, fav(st, u.id, g.id));
            }
            List<Object> gallery = new ArrayList<>();
            for (String img : g.gallery) gallery.add(m("img_url", img));
            return ok("查询成功", m("goods", m("id", g.id, "title", g.title, "type_id", g.type_id, "goods_img1", g.goods_img1,
                            "shop_price", g.shop_price, "min_price", Store.round(g.shop_price / g.max_nper), "max_nper", g.max_nper,
                            "goods_number", g.goods_number, "goods_sn", g.goods_sn, "is_real", g.is_real, "total_price", g.shop_price),
                    "goodsGallery", gallery, "goodsAttr", g.goodsAttr, "instalment", m("item", st.cat.instalment),
                    "downPayment", m("item", st.cat.downPayment), "cart_number", inCart,
                    "is_collect", collected(st, u, g.id) == null ? 0 : 1, "goods_details", st.cat.links.get("goods_details")));
        });

        s.on("GoodsCartAction", "AddGoodsCollect", r -> {
            Store.User u = st.user(r.uid());
            Store.Goods g = st.goods(r.param("goods_id"));
            if (u == null || g == null) return fail(-1, u == null ? "用户不存在" : "商品不存在");
            if (collected(st, u, g.id) != null) return ok("已收藏过该商品", null);
            st.favs.add(0, fav(st, u.id, g.id));
            return ok("收藏成功", null);
        });

        s.on("GoodsCartAction", "AddGoodsCollectAnDeleteCart", r -> {
            Store.User u = st.user(r.uid());
            if (u == null) return fail(-1, "用户不存在");
            List<String> lines = r.list("goods_cart_id");
            if (lines.isEmpty()) return fail(-1, "请选择商品");
            for (String id : lines) {
                Store.Cart c = CartOrders.cart(st, id);
                if (c == null || !c.userId.equals(u.id)) return fail(-1, "购物车商品不存在");
            }
            for (String id : lines) {
                Store.Cart c = CartOrders.cart(st, id);
                if (collected(st, u, c.goodsId) == null) st.favs.add(0, fav(st, u.id, c.goodsId));
                st.carts.remove(c);
            }
            return ok("已移入收藏", null);
        });

        String ch = "user/CollectionHistoryAction";
        s.on(ch, "GetUserCollectList", r -> {
            Store.User u = st.user(r.uid());
            if (u == null) return fail(-1, "用户不存在");
            return ok("查询成功", m("collects", Store.page(rows(st, st.favs, u), r.intParam("curPage", 1), 10)));
        });
        s.on(ch, "HistoryRecordList", r -> {
            Store.User u = st.user(r.uid());
            if (u == null) return fail(-1, "用户不存在");
            return ok("查询成功", m("historys", Store.page(rows(st, st.history, u), r.intParam("curPage", 1), 6)));
        });
        s.on(ch, "CanncelCollection", r -> {
            Store.User u = st.user(r.uid());
            String id = r.param("collectId");
            if (u == null || !st.favs.removeIf(f -> f.userId.equals(u.id) && f.id.equals(id))) return fail(-1, "收藏不存在");
            return ok("已取消收藏", null);
        });
    }

    static Store.Fav fav(Store st, String userId, String goodsId) {
        Store.Fav f = new Store.Fav();
        f.id = st.next();
        f.userId = userId;
        f.goodsId = goodsId;
        f.time = Store.now();
        return f;
    }

    static Store.Fav collected(Store st, Store.User u, String goodsId) {
        for (Store.Fav f : st.favs) if (u != null && f.userId.equals(u.id) && f.goodsId.equals(goodsId)) return f;
        return null;
    }

    static List<Object> rows(Store st, List<Store.Fav> list, Store.User u) {
        List<Object> out = new ArrayList<>();
        for (Store.Fav f : list) {
            if (!f.userId.equals(u.id)) continue;
            Map<String, Object> row = item(st.goods(f.goodsId));
            row.put("id", f.id);
            row.put("goods_id", f.goodsId);
            row.put("create_time", Store.time(f.time));
            out.add(row);
        }
        return out;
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
