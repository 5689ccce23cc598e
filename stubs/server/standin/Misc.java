// Stands in for the app server's common endpoints (update, service, share, feedback), referral wealth and notices.
package standin;

import static standin.StandIn.m;
import static standin.StandIn.ok;

class Misc {
    static void register(StandIn s) {
        Store st = s.store;
        s.on("common/CommonAction", "Update", r -> ok("查询成功", m("versionCode", st.versionCode,
                "versionName", "1." + (st.versionCode - 1), "description", st.cat.update.get("description"),
                "downloadUrl", "http://shop.example/download/tafenshop-" + st.versionCode + ".apk")));
    }
}
