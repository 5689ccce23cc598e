// Stands in for the app server's membership purchase, bank card and certification endpoints (RongBao card payment, job/contact info, carrier/Zhima callbacks).
package standin;

import static standin.StandIn.fail;
import static standin.StandIn.m;
import static standin.StandIn.ok;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Member {
    static void register(StandIn s) {
        Store st = s.store;
        String rb = "repay/RongBaoBuyBlackMemberAction";
        s.on(rb, "BindBankCard", r -> {
            Store.User u = st.user(r.uid());
            if (u == null) return fail(-1, "用户不存在");
            if ("1".equals(u.flags.get("is_blackmember"))) return fail(-1, "您已是会员");
            String name = r.param("name"), idno = r.param("idno"), card = r.param("bankCardNo"), phone = r.param("phone");
            if (name == null || name.trim().isEmpty()) return fail(-1, "请输入持卡人姓名");
            if (idno == null || !idno.matches("\\d{17}[\\dXx]|\\d{15}")) return fail(-1, "身份证号码不正确");
            if (card == null || !card.matches("\\d{12,19}")) return fail(-1, "银行卡号不正确");
            if (!Accounts.validPhone(phone)) return fail(-1, "银行预留手机号不正确");
            if (Math.abs(r.dblParam("money", -1) - Double.parseDouble(st.cat.vip_cost)) > 0.005) return fail(-1, "会员费金额不正确");
            u.realName = name.trim();
            u.idNo = idno;
            u.cards.removeIf(c -> c.get("card_no").equals(card));
            u.cards.add(m("bank_name", bank(card), "card_no", card, "phone", phone));
            st.flag(u, "is_bankcard");
            return ok("验证码已发送", m("orderNo", st.pay("member", u, r.dblParam("money", 0), u.id).orderNo));
        });

        s.on(rb, "AginSendCode", r -> {
            if (r.param("orderNo") != null) return st.resend(r.param("orderNo"), r.uid(), "member");
            Store.User u = st.user(r.uid());
            if (u == null) return fail(-1, "用户不存在");
            if (u.cards.isEmpty()) return fail(-1, "请先绑定银行卡");
            if (Math.abs(r.dblParam("money", -1) - Double.parseDouble(st.cat.vip_cost)) > 0.005) return fail(-1, "会员费金额不正确");
            return ok("验证码已发送", m("orderNo", st.pay("member", u, r.dblParam("money", 0), u.id).orderNo));
        });

        s.on(rb, "ConfimSubmit", r -> {
            Store.Payment p = st.payments.get(r.param("orderNo"));
            String refused = st.confirm(p, "member", r.uid(), r.param("checkCode"));
            if (refused != null) return fail(-1, refused);
            Store.User u = st.user(p.userId);
            u.flags.put("is_blackmember", "1");
            u.memberTime = Store.now();
            u.memberDues = p.money;
            Store.User referee = st.user(u.referee);
            if (referee != null) {
                referee.wealthTotal += st.cat.referral_reward;
                referee.wealthUseable += st.cat.referral_reward;
                Store.Income in = new Store.Income();
                in.userId = referee.id;
                in.fromUser = u.phone;
                in.money = st.cat.referral_reward;
                st.incomes.add(0, in);
            }
            return ok("会员开通成功", null);
        });

        s.on("user/UserBankCardAction", "FindUserBankCardList", r -> {
            Store.User u = st.user(r.uid());
            if (u == null) return fail(-1, "用户不存在");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> c : u.cards) {
                String no = (String) c.get("card_no");
                rows.add(m("bank_name", c.get("bank_name"), "card_no", "**** **** **** " + no.substring(no.length() - 4)));
            }
            return ok("查询成功", m("page", Store.page(rows, r.intParam("curPage", 1), 10)));
        });

        String au = "authentication/UserAuthenticationAction";
        s.on(au, "AddJobInfo", r -> {
            Store.User u = st.user(r.uid());
            if (u == null) return fail(-1, "用户不存在");
            for (String k : new String[]{"companyName", "companyline", "companyphone"})
                if (r.param(k) == null || r.param(k).trim().isEmpty()) return fail(-1, "请填写完整的工作信息");
            u.job = m("companyName", r.param("companyName"), "companyline", r.param("companyline"), "companyphone", r.param("companyphone"));
            st.flag(u, "is_workinfo");
            return ok("工作信息提交成功", null);
        });

        s.on(au, "AddContactInfo", r -> {
            Store.User u = st.user(r.uid());
            if (u == null) return fail(-1, "用户不存在");
            String p1 = r.param("contactPhone"), p2 = r.param("contactPhone2");
            for (String k : new String[]{"contactname", "contactRelationship", "contactname2", "contactRelationship2"})
                if (r.param(k) == null || r.param(k).trim().isEmpty()) return fail(-1, "请填写完整的联系人信息");
            if (!Accounts.validPhone(p1) || !Accounts.validPhone(p2)) return fail(-1, "联系人手机号不正确");
            if (p1.equals(p2) || p1.equals(u.phone) || p2.equals(u.phone)) return fail(-1, "联系人手机号不能重复或为本人号码");
            u.contacts = m("contact_name", r.param("contactname"), "contact_phone", p1, "contact_relation", r.param("contactRelationship"),
                    "contact_name02", r.param("contactname2"), "contact_phone02", p2, "contact_relation02", r.param("contactRelationship2"));
            st.flag(u, "is_contact");
            return ok("联系人信息提交成功", null);
        });

        // The carrier check reports no user id; the stand-in credits the given one, else the last user who logged in.
        s.on(au, "WhiteResult", r -> {
            Store.User u = st.user(r.uid() != null ? r.uid() : st.lastLogin);
            if (u == null) return fail(-1, "用户不存在");
            st.flag(u, "is_carrier");
            return ok("运营商认证成功", null);
        });

        s.on("authentication/MxShieldCollectionAction", "ZhiMaDefault", r -> {
            Store.User u = st.user(r.uid());
            if (u == null) return fail(-1, "用户不存在");
            if (r.param("task_id") == null || r.param("task_id").trim().isEmpty() || "null".equals(r.param("task_id")))
                return fail(-1, "芝麻认证任务不存在");
            if (!"1".equals(r.param("result"))) return fail(-1, "芝麻认证未通过");
            st.flag(u, "is_zhima");
            return ok("芝麻认证成功", null);
        });
    }

    static String bank(String card) {
        String[][] bins = {{"622202", "工商银行"}, {"621700", "建设银行"}, {"622848", "农业银行"}, {"621661", "中国银行"}, {"622588", "招商银行"}};
        for (String[] b : bins) if (card.startsWith(b[0])) return b[1];
        return "银联借记卡";
    }
}
