// Stands in for the app server's cart, address and order endpoints (goods host: GoodsCartAction, UserAddressAction, OrderAction).
package standin;

import static standin.StandIn.fail;
import static standin.StandIn.m;
import static standin.StandIn.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

class CartOrders {
    static void register(StandIn s) {
        Store st = s.store;
        String gc = "GoodsCartAction";
        s.on(gc, "AddGoodsCart", r -> {
            Store.User u = st.user(r.uid());
            Store.Goods g = st.goods(r.param("goods_id"));
            if (u == null || g == null) return fail(-1, u == null ? "用户不存在" : "商品不存在");
            List<String> ids = r.list("goods_attr");
            String bad = checkAttrs(st, g, ids);
            if (bad != null) return fail(-1, bad);
            int number = r.intParam("number", 0);
            Store.Cart line = null;
            for (Store.Cart c : st.carts) if (c.userId.equals(u.id) && c.goodsId.equals(g.id) && c.attrs.equals(ids)) line = c;
            if (number < 1) return fail(-1, "购买数量至少为1");
            if (number + (line == null ? 0 : line.number) > g.goods_number) return fail(-1, "库存不足");
            if (line == null) {
                line = new Store.Cart();
                line.id = st.next();
                line.userId = u.id;
                line.goodsId = g.id;
                line.attrs = ids;
                st.carts.add(0, line);
            }
            line.number += number;
            return ok("已加入购物车", null);
        });

        s.on(gc, "GetUserGoodsCart", r -> {
            Store.User u = st.user(r.uid());
            if (u == null) return fail(-1, "用户不存在");
            List<Object> rows = new ArrayList<>();
            for (Store.Cart c : st.carts) {
                if (!c.userId.equals(u.id)) continue;
                Store.Goods g = st.goods(c.goodsId);
                List<Store.AttrValue> vs = st.attrs(g, c.attrs);
                rows.add(m("id", c.id, "goods_id", g.id, "title", g.title, "goods_img1", g.goods_img1, "goods_number", c.number,
                        "total_price", Store.unitPrice(g, vs), "select", Store.select(vs), "goods_attr_id", String.join(",", c.attrs),
                        "goods_sn", g.goods_sn, "is_real", g.is_real, "check", false));
            }
            return ok(rows.isEmpty() ? "购物车是空的" : "查询成功", Store.page(rows, r.intParam("curPage", 1), 10));
        });

        s.on(gc, "GetGoodsCart", r -> {
            Store.Cart c = cart(st, r.param("goods_cart_id"));
            if (c == null) return fail(-1, "购物车商品不存在");
            Store.Goods g = st.goods(c.goodsId);
            List<Store.AttrValue> vs = st.attrs(g, c.attrs);
            List<Object> attrs = new ArrayList<>();
            for (Store.Attr a : g.goodsAttr) {
                List<Object> values = new ArrayList<>();
                for (Store.AttrValue v : a.valueList)
                    values.add(m("id", v.id, "attr_value", v.attr_value, "pric", v.pric, "goods_img", v.goods_img, "is_selected", vs.contains(v) ? 1 : 0));
                attrs.add(m("attr_name", a.attr_name, "valueList", values));
            }
            return ok("查询成功", m("goodsCart", m("id", c.id, "shop_price", g.shop_price, "goods_number", g.goods_number),
                    "goods_img", g.goods_img1, "total_price", Store.unitPrice(g, vs), "select", Store.select(vs), "goodsAttr", attrs));
        });

        s.on(gc, "UpdateGoodsCart", r -> {
            Store.Cart c = cart(st, r.param("goods_cart_id"));
            if (c == null) return fail(-1, "购物车商品不存在");
            List<String> ids = r.list("goods_attr");
            String bad = checkAttrs(st, st.goods(c.goodsId), ids);
            if (bad != null) return fail(-1, bad);
            c.attrs = ids;
            return ok("修改成功", null);
        });

        s.on(gc, "UpdateGoodsCartNumber", r -> {
            Store.Cart c = cart(st, r.param("goods_cart_id"));
            if (c == null) return fail(-1, "购物车商品不存在");
            int number = r.intParam("number", 0);
            if (number < 1) return fail(-1, "购买数量至少为1");
            if (number > st.goods(c.goodsId).goods_number) return fail(-1, "库存不足");
            c.number = number;
            return ok("修改成功", null);
        });

        s.on(gc, "DeleteGoodsCart", r -> {
            List<String> ids = r.list("goods_cart_id");
            if (ids.isEmpty() || !st.carts.removeIf(c -> ids.contains(c.id))) return fail(-1, "购物车商品不存在");
            return ok("删除成功", null);
        });

        String ua = "UserAddressAction";
        s.on(ua, "GetUserAddress", r -> {
            Store.User u = st.user(r.uid());
            if (u == null) return fail(-1, "用户不存在");
            List<Object> rows = new ArrayList<>();
            for (Store.Address a : st.addresses) if (a.userId.equals(u.id)) rows.add(address(a));
            return ok(rows.isEmpty() ? "暂无收货地址" : "查询成功", Store.page(rows, r.intParam("curPage", 1), 10));
        });

        StandIn.Handler save = r -> {
            Store.User u = st.user(r.uid());
            if (u == null) return fail(-1, "用户不存在");
            Store.Address a;
            if (r.param("address_id") != null) {
                a = address(st, r.param("address_id"));
                if (a == null || !a.userId.equals(u.id)) return fail(-1, "地址不存在");
            } else {
                a = new Store.Address();
            }
            for (String k : new String[]{"consignee", "province", "city", "district", "address"})
                if (r.param(k) == null || r.param(k).trim().isEmpty()) return fail(-1, "请填写完整的收货信息");
            if (!Accounts.validPhone(r.param("mobile"))) return fail(-1, "请输入正确的手机号");
            a.userId = u.id;
            a.consignee = r.param("consignee");
            a.province = r.param("province");
            a.city = r.param("city");
            a.district = r.param("district");
            a.address = r.param("address");
            a.mobile = r.param("mobile");
            if (a.id == null) {
                a.id = st.next();
                st.addresses.add(a);
            }
            if ("1".equals(r.param("id_default")) || defaultAddress(st, u.id) == null) {
                for (Store.Address o : st.addresses) if (o.userId.equals(u.id)) o.isDefault = 0;
                st.addresses.remove(a);
                st.addresses.add(0, a);
                a.isDefault = 1;
            }
            return ok("保存成功", null);
        };
        s.on(ua, "AddGoodsOrder", save);
        s.on(ua, "UpdateUserAddress", save);

        s.on(ua, "DeleteUserAddress", r -> {
            Store.Address a = address(st, r.param("address_id"));
            if (a == null) return fail(-1, "地址不存在");
            st.addresses.remove(a);
            if (a.isDefault == 1) for (Store.Address o : st.addresses) if (o.userId.equals(a.userId)) { o.isDefault = 1; break; }
            return ok("删除成功", null);
        });

        String oa = "OrderAction";
        s.on(oa, "ConfirmOrder", r -> {
            Store.User u = st.user(r.uid());
            if (u == null) return fail(-1, "用户不存在");
            Store.Address a = defaultAddress(st, u.id);
            return ok("查询成功", m("userAddress", a == null ? null : address(a)));
        });

        s.on(oa, "AddGoodsOrder", r -> {
            JsonObject data = JsonParser.parseString(r.param("data")).getAsJsonObject();
            Store.User u = st.user(str(data, "user_id"));
            if (u == null) return fail(-1, "用户不存在");
            if (!"1".equals(u.flags.get("is_blackmember"))) return fail(-1, "请先开通会员");
            JsonObject addr = data.has("addressBean") ? data.getAsJsonObject("addressBean") : data.getAsJsonObject("address");
            JsonElement goods = data.has("goodBeanList") ? data.get("goodBeanList") : data.get("goods");
            if (addr == null || str(addr, "consignee").isEmpty()) return fail(-1, "请选择收货地址");
            if (goods == null || goods.getAsJsonArray().size() == 0) return fail(-1, "请选择商品");
            Store.Order o = new Store.Order();
            List<String> cartIds = new ArrayList<>();
            for (JsonElement e : goods.getAsJsonArray()) {
                JsonObject gb = e.getAsJsonObject();
                Store.Goods g = st.goods(str(gb, "goods_id"));
                if (g == null) return fail(-1, "商品不存在或已下架");
                List<String> ids = new ArrayList<>();
                for (String id : str(gb, "goods_attr").split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
                String bad = checkAttrs(st, g, ids);
                if (bad != null) return fail(-1, bad);
                Store.OrderLine l = new Store.OrderLine();
                l.goodsId = g.id;
                l.title = g.title;
                l.img = g.goods_img1;
                l.select = Store.select(st.attrs(g, ids));
                l.price = Store.unitPrice(g, st.attrs(g, ids));
                l.number = Integer.parseInt(str(gb, "goods_number").replaceAll("\\.0$", ""));
                if (l.number < 1 || l.number > g.goods_number) return fail(-1, g.title + " 库存不足");
                o.lines.add(l);
                o.amount = Store.round(o.amount + l.price * l.number);
                cartIds.addAll(Arrays.asList(str(gb, "goods_cart_id").split(",")));
            }
            for (Store.OrderLine l : o.lines) st.goods(l.goodsId).goods_number -= l.number;
            st.carts.removeIf(c -> c.userId.equals(u.id) && cartIds.contains(c.id));
            o.id = st.next();
            o.sn = "SO" + o.id;
            o.userId = u.id;
            o.consignee = str(addr, "consignee");
            o.mobile = str(addr, "mobile");
            o.district = str(addr, "district");
            o.address = str(addr, "address");
            st.orders.add(0, o);
            Map<String, Object> reply = ok("订单提交成功", m("order_sn", o.sn));
            reply.put("order_sn", o.sn);
            return reply;
        });

        s.on(oa, "PayOrder", r -> {
            Store.Order o = null;
            for (Store.Order x : st.orders) if (x.sn.equals(r.param("order_sn"))) o = x;
            if (o == null) return fail(-1, "订单不存在");
            if (o.payStatus == 2 || o.orderStatus != 0) return fail(-1, "订单已支付或已关闭");
            if (Math.abs(r.dblParam("amount", -1) - o.amount) > 0.005) return fail(-1, "支付金额与订单金额不符");
            return ok("验证码已发送", m("orderNo", st.pay("order", st.user(o.userId), o.amount, o.id).orderNo));
        });

        s.on(oa, "AginSendCode", r -> st.resend(r.param("order_no"), r.uid(), "order"));

        s.on(oa, "ConfimSubmit", r -> {
            Store.Payment p = st.payments.get(r.param("order_no"));
            String refused = st.confirm(p, "order", r.uid(), r.param("check_code"));
            if (refused != null) return fail(-1, refused);
            order(st, p.ref).payStatus = 2;
            return ok("支付成功", null);
        });

        s.on(oa, "GetUserGoodsOrder", r -> {
            Store.User u = st.user(r.uid());
            if (u == null) return fail(-1, "用户不存在");
            int type = r.intParam("type", 0);
            List<Object> rows = new ArrayList<>();
            for (Store.Order o : st.orders) {
                if (!o.userId.equals(u.id)) continue;
                boolean open = o.orderStatus == 0;
                if (type == 1 && !(open && o.payStatus != 2) || type == 2 && !(open && o.payStatus == 2 && o.shippingStatus == 0)
                        || type == 3 && !(open && o.shippingStatus > 0) || type == 4 && o.orderStatus != 1) continue;
                List<Object> goods = new ArrayList<>();
                for (Store.OrderLine l : o.lines)
                    goods.add(m("goods_img1", l.img, "goods_name", l.title, "goods_price", Store.money(l.price), "select", l.select, "goods_number", l.number));
                rows.add(m("id", o.id, "add_time", o.addTime / 1000, "order_status", o.orderStatus, "pay_status", o.payStatus,
                        "shipping_status", o.shippingStatus, "goods_amount", Store.money(o.amount), "goodsList", goods));
            }
            return ok(rows.isEmpty() ? "暂无订单" : "查询成功", Store.page(rows, r.intParam("curPage", 1), 10));
        });

        s.on(oa, "CancelOrder", r -> {
            Store.Order o = order(st, r.param("order_id"));
            if (o == null) return fail(-1, "订单不存在");
            if (o.payStatus == 2 || o.orderStatus != 0) return fail(-1, "该订单不能取消");
            o.orderStatus = 2;
            for (Store.OrderLine l : o.lines) st.goods(l.goodsId).goods_number += l.number;
            return ok("订单已取消", null);
        });

        s.on(oa, "DeleteOrder", r -> {
            Store.Order o = order(st, r.param("order_id"));
            if (o == null) return fail(-1, "订单不存在");
            if (o.orderStatus == 0) return fail(-1, "进行中的订单不能删除");
            st.orders.remove(o);
            return ok("订单已删除", null);
        });

        s.on(oa, "GetUserOrderInfo", r -> {
            Store.Order o = order(st, r.param("order_id"));
            if (o == null) return fail(-1, "订单不存在");
            List<Object> goods = new ArrayList<>();
            for (Store.OrderLine l : o.lines)
                goods.add(m("goods_img1", l.img, "title", l.title, "select", l.select, "goods_number", l.number, "total_price", l.price));
            return ok("查询成功", m("orderInfo", m("id", o.id, "consignee", o.consignee, "mobile", o.mobile, "district", o.district,
                    "address", o.address, "add_time", o.addTime / 1000, "order_status", o.orderStatus, "pay_status", o.payStatus,
                    "shipping_status", o.shippingStatus, "goodsList", goods)));
        });
    }

    /** Null when the ids pick exactly one value of every attribute of the goods, else why not. */
    static String checkAttrs(Store st, Store.Goods g, List<String> ids) {
        List<Store.AttrValue> vs = st.attrs(g, ids);
        if (vs == null) return "商品属性不存在";
        for (Store.Attr a : g.goodsAttr) {
            int picked = 0;
            for (Store.AttrValue v : vs) if (a.valueList.contains(v)) picked++;
            if (picked != 1) return "请选择" + a.attr_name;
        }
        return null;
    }

    static Store.Cart cart(Store st, String id) {
        for (Store.Cart c : st.carts) if (c.id.equals(id == null ? "" : id.trim())) return c;
        return null;
    }

    static Store.Order order(Store st, String id) {
        for (Store.Order o : st.orders) if (o.id.equals(id == null ? "" : id.trim())) return o;
        return null;
    }

    static Store.Address address(Store st, String id) {
        for (Store.Address a : st.addresses) if (a.id.equals(id == null ? "" : id.trim())) return a;
        return null;
    }

    static Store.Address defaultAddress(Store st, String userId) {
        for (Store.Address a : st.addresses) if (a.userId.equals(userId) && a.isDefault == 1) return a;
        return null;
    }

    static Map<String, Object> address(Store.Address a) {
        return m("id", a.id, "consignee", a.consignee, "mobile", a.mobile, "province", a.province, "city", a.city,
                "district", a.district, "address", a.address, "id_default", a.isDefault);
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
