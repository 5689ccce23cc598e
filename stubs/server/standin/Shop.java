// Stands in for the app server's shop catalogue endpoints (goods host: IndexAction, GoodsAction).
package standin;

import static standin.StandIn.ok;

class Shop {
    static void register(StandIn s) {
        Store st = s.store;
        s.on("IndexAction", "GetLinkAddress", r -> ok("查询成功", st.cat.links));
    }
}
