// Stands in for the app server's common endpoints (update, service, share, feedback), referral wealth and notices.
package standin;

import static standin.StandIn.fail;
import static standin.StandIn.m;
import static standin.StandIn.ok;

import java.util.ArrayList;
import java.util.List;

class Misc {
    static void register(StandIn s) {
        Store st = s.store;
        String cc = "common/CommonAction";
        // Nothing here comes from a real release: the version code is whatever setVersionCode last
        // set, and the download link leads to this stub's /download/ path, which sends no
        // installable package.
        s.on(cc, "Update", r -> ok("查询成功", m("versionCode", st.versionCode,
                "versionName", "1." + (st.versionCode - 1), "description", st.cat.update.get("description"),
                "downloadUrl", "http://shop.example/download/tafenshop-" + st.versionCode + ".apk")));
        s.on(cc, "ServiceDetail", r -> ok("查询成功", st.cat.service));
        s.on(cc, "ShareDetail", r -> ok("查询成功", st.cat.share));

        s.on("user/UserAction", "SubmitFeedback", r -> {
            Store.User u = st.user(r.uid());
            String text = r.param("feedback");
            if (u == null) return fail(-1, "用户不存在");
            if (text == null || text.trim().isEmpty() || text.length() >= 300) return fail(-1, "请输入300字以内的意见");
            st.feedback.add(new String[]{u.id, text});
            return ok("感谢您的反馈", null);
        });

        String um = "user/UseableMoneyAction";
        s.on(um, "FindUserWealth", r -> {
            Store.User u = st.user(r.uid());
            if (u == null) return fail(-1, "用户不存在");
            double invited = 0;
            for (Store.Income in : st.incomes) if (in.userId.equals(u.id)) invited += in.money;
            return ok("查询成功", m("totalMoney", Store.money(u.wealthTotal), "useableMoney", Store.money(u.wealthUseable),
                    "yaoQingMoney", Store.money(invited)));
        });

        // Success here is a negative error (the app's TixianManager), 5 = not verified.
        s.on(um, "WithdrawUseableMoney", r -> {
            Store.User u = st.user(r.uid());
            if (u == null) return fail(1, "用户不存在");
            if (!"1".equals(u.flags.get("is_bankcard"))) return fail(5, "您还未进行实名认证");
            if (u.wealthUseable < 10) return fail(1, "可提现金额不足10元");
            // No money leaves anywhere, unlike a real withdrawal: the stub only records a fund row
            // and sets the usable balance to zero.
            st.fund(u.id, 1, u.wealthUseable, "提现成功");
            u.wealthUseable = 0;
            return fail(-1, "提现成功，资金将转入您的银行卡");
        });

        s.on(um, "FindUseableMoneyIncomeRecord", r -> {
            Store.User u = st.user(r.uid());
            if (u == null) return fail(-1, "用户不存在");
            List<Object> rows = new ArrayList<>();
            for (Store.Income in : st.incomes)
                if (in.userId.equals(u.id)) rows.add(m("money", Store.money(in.money), "create_time", Store.time(in.time), "from_user", in.fromUser));
            return ok("查询成功", Store.page(rows, r.intParam("curPage", 1), 10));
        });

        s.on("user/UserAction", "GetSystemNotice", r -> {
            Store.User u = st.user(r.uid());
            if (u == null) return fail(-1, "用户不存在");
            List<Object> rows = new ArrayList<>();
            for (Store.Notice n : st.notices)
                if (n.userId.equals(u.id))
                    rows.add(m("id", n.id, "user_id", n.userId, "title", n.title, "descetion", n.descetion, "content", n.content,
                            "create_time", Store.time(n.time), "status", n.status));
            return ok("查询成功", m("notices", Store.page(rows, r.intParam("curPage", 1), 10)));
        });

        s.on("user/UserAction", "ReadSystemNotice", r -> {
            for (Store.Notice n : st.notices)
                if (String.valueOf(n.id).equals(r.param("noticeId")) && n.userId.equals(r.uid())) {
                    n.status = 1;
                    return ok("已读", null);
                }
            return fail(-1, "通知不存在");
        });

        s.on("user/UserAction", "GetActivityNotice", r -> ok("查询成功", m("notices", Store.page(st.cat.activityNotices, r.intParam("curPage", 1), 10))));
    }
}
