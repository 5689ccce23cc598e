// Stands in for the app server's account endpoints: login, registration, passwords, SMS codes, personal centre.
package standin;

import static standin.StandIn.fail;
import static standin.StandIn.m;
import static standin.StandIn.ok;

class Accounts {
    static void register(StandIn s) {
        Store st = s.store;
        String codes = "user/SendVerificationCodeAction";
        s.on(codes, "AppRegisterSendCode", r -> {
            String phone = r.param("mobile");
            if (!validPhone(phone)) return fail(-1, "请输入正确的手机号");
            if (st.byPhone(phone) != null) return fail(-1, "该手机号已注册");
            st.sms(phone, phone);
            return ok("验证码已发送", null);
        });
        StandIn.Handler known = r -> {
            String phone = r.param("mobile");
            if (st.byPhone(phone) == null) return fail(-1, "该手机号未注册");
            st.sms(phone, phone);
            return ok("验证码已发送", null);
        };
        s.on(codes, "AppForgetPassSendCode", known);
        s.on(codes, "AppUpdateChangePassSendCode", known);

        s.on("user/RegisterAction", "AppRegisterUser", r -> {
            String phone = r.param("mobile"), pwd = r.param("pwd"), ref = r.param("refferee");
            if (!validPhone(phone)) return fail(-1, "请输入正确的手机号");
            if (st.byPhone(phone) != null) return fail(-1, "该手机号已注册");
            if (!st.codeOk(phone, r.param("u_ip"))) return fail(-1, "短信验证码错误");
            if (pwd == null || pwd.length() < 6) return fail(-1, "请设置6位以上的登录密码");
            Store.User referee = ref == null || ref.trim().isEmpty() ? null : st.byPhone(ref.trim());
            if (ref != null && !ref.trim().isEmpty() && referee == null) return fail(-1, "推荐人手机号未注册");
            Store.User u = new Store.User();
            u.id = st.next();
            u.phone = phone;
            u.pwd = pwd;
            u.channel = r.param("channel");
            u.referee = referee == null ? null : referee.id;
            for (String f : Store.FLAGS) u.flags.put(f, "0");
            st.users.put(u.id, u);
            st.codes.remove(phone);
            for (java.util.Map<String, String> n : st.cat.notices) st.notice(u.id, n.get("title"), n.get("content"));
            return ok("注册成功", m("user_id", u.id));
        });

        s.on("user/UserAction", "LoginApp", r -> {
            Store.User u = st.byPhone(r.param("userName"));
            if (u == null) return fail(-1, "该手机号未注册");
            if (!u.pwd.equals(r.param("pwd"))) return fail(-2, "密码错误");
            u.loginCount++;
            u.lastTime = Store.now();
            st.lastLogin = u.id;
            return ok("登录成功", m("user_id", u.id, "id", u.id, "mobile_phone", u.phone, "user_name", u.phone,
                    "is_blackmember", u.flags.get("is_blackmember")));
        });

        s.on("user/UserAction", "ForgetPassword", r -> {
            Store.User u = st.byPhone(r.param("phone"));
            if (u == null) return fail(-1, "该手机号未注册");
            if (!st.codeOk(u.phone, r.param("u_ip"))) return fail(-1, "短信验证码错误");
            String pwd = r.param("loginPwd");
            if (pwd == null || pwd.length() < 6) return fail(-1, "请设置6位以上的登录密码");
            u.pwd = pwd;
            st.codes.remove(u.phone);
            return ok("密码重置成功", null);
        });

        s.on("user/UserAction", "UpdateChangePassword", r -> {
            Store.User u = st.byPhone(r.param("phone"));
            if (u == null) return fail(-1, "该手机号未注册");
            if (!st.codeOk(u.phone, r.param("u_ip"))) return fail(-1, "短信验证码错误");
            String pwd = r.param("changePwd");
            if (pwd == null || !pwd.matches("\\d{6}")) return fail(-1, "交易密码须为6位数字");
            u.tradePwd = pwd;
            st.codes.remove(u.phone);
            return ok("交易密码设置成功", null);
        });

        s.on("user/UserAction", "MyInfoHome", r -> {
            Store.User u = st.user(r.uid());
            if (u == null) return fail(-1, "用户不存在");
            int unpaid = 0, toShip = 0, toReceive = 0, done = 0;
            double unpaidMoney = 0;
            for (Store.Order o : st.orders) {
                if (!o.userId.equals(u.id) || o.orderStatus >= 2) continue;
                if (o.payStatus != 2) { unpaid++; unpaidMoney += o.amount; }
                else if (o.shippingStatus == 0) toShip++;
                else if (o.orderStatus == 0) toReceive++;
                else done++;
            }
            Store.Loan l = st.currentLoan(u.id);
            boolean owing = l != null && l.state == 7;
            return ok("查询成功", m("is_idno", Integer.parseInt(u.flags.get("is_idno")), "mobilePhone", u.phone,
                    "repayMoney", Store.money(unpaidMoney), "loan_repaymoney", Store.money(owing ? st.due(l) : 0),
                    "available_credit", Store.money(st.credit(u)), "repaying", unpaid, "delivery", toShip,
                    "takeOver", toReceive, "comment", done, "is_investor", u.investor ? 1 : 0));
        });
    }

    static boolean validPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
