// Stands in for the app server's investor endpoints: applying, loans open for funding, locks, card/balance investment, records, top-up and withdrawal.
package standin;

import static standin.StandIn.fail;
import static standin.StandIn.m;
import static standin.StandIn.ok;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Invest {
    static final long LOCK_MS = 300_000;

    static void register(StandIn s) {
        Store st = s.store;
        String iu = "investor/InvestorUserAction", il = "investor/InvestorLoanAction";
        s.on(iu, "IfInvestor", r -> {
            Store.User u = st.user(r.uid());
            if (u == null) return fail(-1, "用户不存在");
            return u.investor ? fail(2, "您已是投资人") : ok("请提交投资人申请", null);
        });
        s.on(iu, "AddInvestor", r -> {
            Store.User u = st.user(r.uid());
            if (u == null) return fail(-1, "用户不存在");
            if (u.investor) return fail(2, "您已是投资人");
            u.investor = true;
            return ok("申请成功，您已成为投资人", null);
        });

        s.on(iu, "InvestmentInformation", r -> {
            Store.User u = investor(st, r);
            if (u == null) return fail(-1, "您还不是投资人");
            double lent = 0, income = 0, pendingMoney = 0, repaidMoney = 0, overMoney = 0;
            int count = 0, pending = 0, repaid = 0, over = 0;
            for (Store.Loan l : mine(st, u)) {
                count++;
                lent += l.money;
                if (l.state == 9) { repaid++; repaidMoney += l.repaid; income += l.repaid - l.money; }
                else { pending++; pendingMoney += st.due(l); }
                if (l.state == 7 && l.overDays > 0) { over++; overMoney += st.due(l); }
            }
            return ok("查询成功", m("investUsableSum", Store.money(u.balance), "bankName", bankInfo(u), "generalAudit", Store.round(lent),
                    "investmentPen", count, "totalIncome", Store.money(income), "pendingRepayment", pending,
                    "pendingRepaymentTotalMoney", Store.money(pendingMoney), "repaymentAmount", repaid,
                    "repaymentTotalAmount", Store.money(repaidMoney), "overduePen", over, "overTotalMoney", Store.round(overMoney)));
        });

        s.on(il, "GetInvestorLoanList", r -> {
            Store.User u = investor(st, r);
            if (u == null) return fail(-1, "您还不是投资人");
            double min = r.dblParam("minLoan_amount", 0), max = r.dblParam("maxLoan_amount", Double.MAX_VALUE);
            String gender = r.param("gender");
            List<Object> rows = new ArrayList<>();
            for (Store.Loan l : st.loans) {
                Store.User b = st.user(l.userId);
                if (!open(l, u) || l.userId.equals(u.id) || l.money < min || l.money > max) continue;
                if (gender != null && !gender.trim().isEmpty() && !gender.trim().equals(gender(b))) continue;
                rows.add(0, m("id", l.id, "name", mask(b.realName), "head_image", "", "loan_days", l.days,
                        "act_loanmoney", Store.money(l.money), "benxi_moeny", Store.money(l.money + st.interest(l)), "check", 0));
            }
            return ok(rows.isEmpty() ? "暂无可投借款" : "查询成功", rows.isEmpty() ? null : m("investorList", page(rows, r)));
        });

        s.on(il, "GetLoanUserInfoDetail", r -> {
            Store.Loan l = st.loan(r.param("loanId"));
            if (l == null) return fail(-1, "借款不存在");
            Store.User b = st.user(l.userId);
            Map<String, String> f = b.flags;
            return ok("查询成功", m("name", mask(b.realName), "idno", b.idNo.isEmpty() ? "" : b.idNo.substring(0, 6) + "********" + b.idNo.substring(14),
                    "head_image", "", "video_address", l.videoUrl, "act_loanmoney", Store.money(l.money), "loan_days", l.days,
                    "benxi_moeny", Store.round(l.money + st.interest(l)), "tonghua", "1".equals(f.get("is_carrier")) ? "运营商已认证" : "未认证",
                    "dianshang", ("1".equals(f.get("is_taobao")) ? "淘宝已认证 " : "") + ("1".equals(f.get("is_jingdong")) ? "京东已认证" : ""),
                    "zm_score", "1".equals(f.get("is_zhima")) ? "芝麻信用已授权" : "未认证"));
        });

        s.on(il, "SubmitInvestment", r -> {
            Store.User u = investor(st, r);
            if (u == null) return fail(-1, "您还不是投资人");
            List<String> ids = r.list("loanId");
            if (ids.isEmpty() || ids.size() > 5) return fail(-1, "每次可选1到5笔借款");
            List<Object> rows = new ArrayList<>();
            double total = 0;
            for (String id : ids) {
                Store.Loan l = st.loan(id);
                if (l == null || !open(l, u) || l.userId.equals(u.id)) return fail(-1, "借款已被他人投资或锁定，请重新选择");
            }
            for (String id : ids) {
                Store.Loan l = st.loan(id);
                l.lockedBy = u.id;
                l.lockUntil = Store.now() + LOCK_MS;
                Store.User b = st.user(l.userId);
                rows.add(m("id", l.id, "bank_name", b.cards.isEmpty() ? "" : b.cards.get(0).get("bank_name"), "act_loanmoney", l.money,
                        "loan_days", l.days, "annual_money", Store.money(st.interest(l))));
                total += l.money;
            }
            return ok("借款已锁定，请在5分钟内完成支付", m("loanList", rows, "totalmoney", Store.round(total), "investInfo", m("bank_info", bankInfo(u))));
        });

        s.on(il, "BackLoanState", r -> {
            for (String id : r.list("loanIds")) {
                Store.Loan l = st.loan(id);
                if (l != null && l.state == 5 && r.uid() != null && r.uid().trim().equals(l.lockedBy)) l.lockedBy = null;
            }
            return ok("已释放", null);
        });

        String ip = "investor/RongBaoInvestPayAction";
        s.on(ip, "InvestCommitOrder", r -> {
            Store.User u = investor(st, r);
            if (u == null) return fail(-1, "您还不是投资人");
            if (u.cards.isEmpty()) return fail(-1, "请先绑定银行卡");
            String bad = lockedBy(st, u, r.list("loanIds"));
            if (bad != null) return fail(-1, bad);
            return ok("验证码已发送", m("orderNo", st.pay("invest", u, total(st, r.list("loanIds")), String.join(",", r.list("loanIds"))).orderNo));
        });
        s.on(ip, "AginSendCode", r -> st.resend(r.param("orderNo"), r.uid(), "invest"));
        s.on(ip, "ConfimSubmit", r -> {
            Store.Payment p = st.payments.get(r.param("orderNo"));
            String refused = p != null && p.kind.equals("invest") ? lockedBy(st, st.user(p.userId), List.of(p.ref.split(","))) : null;
            if (refused == null) refused = st.confirm(p, "invest", r.uid(), r.param("checkCode"));
            if (refused != null) return fail(-1, refused);
            fund(st, st.user(p.userId), List.of(p.ref.split(",")), p.money, "银行卡");
            return ok("投资成功", null);
        });

        s.on("investor/UnderLineInvestAction", "UnderLineInvest", r -> {
            Store.User u = investor(st, r);
            if (u == null) return fail(-1, "您还不是投资人");
            if (u.tradePwd == null) return fail(-1, "请先设置交易密码");
            if (!u.tradePwd.equals(r.param("changePassword"))) return fail(-1, "交易密码错误");
            List<String> ids = r.list("loanId");
            String bad = lockedBy(st, u, ids);
            if (bad != null) return fail(-1, bad);
            double total = total(st, ids);
            if (Math.abs(r.dblParam("money", -1) - total) > 0.005) return fail(-1, "投资金额不正确");
            if (u.balance < total) return fail(-1, "可用余额不足");
            u.balance = Store.round(u.balance - total);
            fund(st, u, ids, total, "余额");
            return ok("投资成功", null);
        });

        s.on(iu, "InvestRecordMainList", r -> {
            Store.User u = investor(st, r);
            if (u == null) return fail(-1, "您还不是投资人");
            List<Object> rows = new ArrayList<>();
            for (Store.Investment i : st.investments)
                if (i.userId.equals(u.id))
                    rows.add(m("loan_ids", String.join(",", i.loanIds), "pay_type", i.payType, "pay_state", "支付成功",
                            "create_time", Store.time(i.time), "money", Store.money(i.money)));
            return ok("查询成功", rows.isEmpty() ? null : m("page", page(rows, r)));
        });

        s.on(iu, "InvestDetailsList", r -> {
            Store.User u = investor(st, r);
            if (u == null) return fail(-1, "您还不是投资人");
            List<Object> rows = new ArrayList<>();
            for (String id : r.list("loanId")) {
                Store.Loan l = st.loan(id);
                if (l == null || !u.id.equals(l.investorId)) continue;
                rows.add(m("id_name", mask(st.user(l.userId).realName), "act_loanmoney", Store.money(l.money),
                        "sys_repay_time", Store.time(l.repayTime), "loan_date", Store.time(l.loanDate),
                        "annual_money", Store.money(st.interest(l)), "loan_days", l.days));
            }
            return ok("查询成功", m("list", rows));
        });

        s.on(iu, "Onloan", r -> {
            Store.User u = investor(st, r);
            if (u == null) return fail(-1, "您还不是投资人");
            int type = r.intParam("type", 2);
            List<Object> rows = new ArrayList<>();
            for (Store.Loan l : mine(st, u)) {
                int want = type == 1 ? 6 : type == 2 ? 7 : type == 3 ? 9 : 8;
                if ((l.state == 7 && l.overDays > 0 ? 8 : l.state) != want) continue;
                rows.add(m("id", l.id, "cardusername", mask(st.user(l.userId).realName), "act_loanmoney", l.money,
                        "annual_rate", st.interest(l), "loan_date", Store.time(l.loanDate),
                        "handle_time", l.state == 9 ? Store.time(l.handleTime) : null, "sys_repay_time", Store.time(l.repayTime)));
            }
            return ok("查询成功", page(rows, r));
        });

        s.on(iu, "OverdueList", r -> {
            Store.User u = investor(st, r);
            if (u == null) return fail(-1, "您还不是投资人");
            int min = r.intParam("minOverdueday", 0), max = r.intParam("maxOverdueday", Integer.MAX_VALUE);
            List<Object> rows = new ArrayList<>();
            for (Store.Loan l : mine(st, u)) {
                if (l.state != 7 || l.overDays == 0 || l.overDays < min || l.overDays > max) continue;
                Store.User b = st.user(l.userId);
                rows.add(m("id", l.id, "borrowID", l.id, "cardusername", mask(b.realName), "mobile_phone", b.phone,
                        "act_loanmoney", Store.money(l.money), "over_days", l.overDays, "over_moeny", Store.money(st.penalty(l))));
            }
            return ok(rows.isEmpty() ? "暂无逾期借款" : "查询成功", page(rows, r));
        });

        s.on(iu, "Tocollect", r -> {
            Store.Loan l = st.loan(r.param("borrowID"));
            if (l == null || l.state != 7 || l.overDays == 0 || !l.investorId.equals(r.param("investorID"))) return fail(-1, "没有该逾期借款");
            Store.User b = st.user(l.userId);
            Map<String, Object> c = b.contacts == null ? m() : b.contacts;
            return ok("查询成功", m("overdueUser", m("id_name", b.realName, "id_number", b.idNo, "mobile_phone", b.phone,
                    "act_loanmoney", l.money, "act_holdmoney", l.money, "annual_money", st.interest(l),
                    "over_moeny", Store.money(st.penalty(l)), "over_days", l.overDays,
                    "contact_name", c.get("contact_name"), "contact_phone", c.get("contact_phone"),
                    "contact_name02", c.get("contact_name02"), "contact_phone02", c.get("contact_phone02")),
                    "page", m("data", new ArrayList<>())));
        });

        String rc = "investor/InvestorRechargeAction";
        s.on(rc, "InvestorRecharge", r -> {
            Store.User u = investor(st, r);
            if (u == null) return fail(-1, "您还不是投资人");
            if (u.cards.isEmpty()) return fail(-1, "请先绑定银行卡");
            double money = r.dblParam("money", 0);
            if (money <= 0) return fail(-1, "请输入充值金额");
            return ok("验证码已发送", m("orderNo", st.pay("topup", u, money, u.id).orderNo));
        });
        s.on(rc, "AginSendCode", r -> st.resend(r.param("orderNo"), r.uid(), "topup"));
        s.on(rc, "ConfimSubmit", r -> {
            Store.Payment p = st.payments.get(r.param("orderNo"));
            String refused = st.confirm(p, "topup", r.uid(), r.param("checkCode"));
            if (refused != null) return fail(-1, refused);
            Store.User u = st.user(p.userId);
            u.balance = Store.round(u.balance + p.money);
            st.fund(u.id, 0, p.money, "充值成功");
            return ok("充值成功", null);
        });

        String wc = "investor/InvestorWithdrawCashAction";
        s.on(wc, "InvestorWithdrawCash", r -> {
            Store.User u = investor(st, r);
            if (u == null) return fail(-1, "您还不是投资人");
            if (u.tradePwd == null) return fail(-1, "请先设置交易密码");
            if (!u.tradePwd.equals(r.param("changePassword"))) return fail(-1, "交易密码错误");
            double money = r.dblParam("money", 0);
            if (money <= 0 || money > u.balance) return fail(-1, "提现金额超出可用余额");
            u.balance = Store.round(u.balance - money);
            st.fund(u.id, 1, money, "提现成功");
            return ok("提现申请成功", null);
        });
        s.on(wc, "GetInvestorWithdrawAndRecharge", r -> {
            Store.User u = st.user(r.uid());
            if (u == null) return fail(-1, "用户不存在");
            int type = r.intParam("type", 0);
            String from = r.param("startDate"), to = r.param("endDate");
            List<Object> rows = new ArrayList<>();
            for (Store.Fund f : st.funds) {
                String day = Store.time(f.time).substring(0, 10);
                if (!f.userId.equals(u.id) || f.type != type) continue;
                if (from != null && !from.trim().isEmpty() && day.compareTo(from.trim()) < 0) continue;
                if (to != null && !to.trim().isEmpty() && day.compareTo(to.trim()) > 0) continue;
                rows.add(m("id", f.id, "type", f.type, "money", Store.money(f.money), "create_time", Store.time(f.time), "state", f.state));
            }
            return ok("查询成功", rows.isEmpty() ? null : m("page", page(rows, r)));
        });
    }

    /** A page of the rows; null when there are none, so the screens show their empty state. */
    static Map<String, Object> page(List<Object> rows, StandIn.Req r) {
        return rows.isEmpty() ? null : Store.page(rows, r.intParam("curPage", 1), 10);
    }

    static Store.User investor(Store st, StandIn.Req r) {
        Store.User u = st.user(r.uid());
        return u != null && u.investor ? u : null;
    }

    /** Open for funding: video done and awaiting funds, not locked by someone else. */
    static boolean open(Store.Loan l, Store.User u) {
        return l.state == 5 && (l.lockedBy == null || l.lockedBy.equals(u.id) || l.lockUntil < Store.now());
    }

    static String lockedBy(Store st, Store.User u, List<String> ids) {
        if (ids.isEmpty()) return "请选择借款";
        for (String id : ids) {
            Store.Loan l = st.loan(id);
            if (l == null || l.state != 5 || !u.id.equals(l.lockedBy) || l.lockUntil < Store.now()) return "借款锁定已失效，请重新选择";
        }
        return null;
    }

    static double total(Store st, List<String> ids) {
        double t = 0;
        for (String id : ids) t += st.loan(id).money;
        return Store.round(t);
    }

    /** Funds the loans: disbursed to the borrowers, due after their terms; the investment is recorded. */
    static void fund(Store st, Store.User u, List<String> ids, double money, String payType) {
        for (String id : ids) {
            Store.Loan l = st.loan(id);
            l.investorId = u.id;
            l.lockedBy = null;
            l.state = 7;
            l.loanDate = Store.now();
            l.repayTime = l.loanDate + l.days * 86400000L;
            st.notice(l.userId, "借款已放款", "您的借款" + Store.money(l.money) + "元已放款，请按时还款。");
        }
        Store.Investment i = new Store.Investment();
        i.id = st.next();
        i.userId = u.id;
        i.loanIds = ids;
        i.money = money;
        i.payType = payType;
        st.investments.add(0, i);
    }

    static List<Store.Loan> mine(Store st, Store.User u) {
        List<Store.Loan> out = new ArrayList<>();
        for (Store.Loan l : st.loans) if (u.id.equals(l.investorId)) { st.age(l); out.add(l); }
        return out;
    }

    static String bankInfo(Store.User u) {
        if (u.cards.isEmpty()) return "未绑定银行卡";
        Map<String, Object> c = u.cards.get(u.cards.size() - 1);
        String no = (String) c.get("card_no");
        return c.get("bank_name") + "(" + no.substring(no.length() - 4) + ")";
    }

    static String mask(String name) {
        return name == null || name.isEmpty() ? "" : name.charAt(0) + "*".repeat(name.length() - 1);
    }

    static String gender(Store.User b) {
        return b.idNo.length() == 18 ? ((b.idNo.charAt(16) - '0') % 2 == 1 ? "男" : "女") : "";
    }
}
