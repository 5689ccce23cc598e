// Stands in for the app server's borrower loan endpoints: apply, records, loan info, video, RongBao repayment and extension.
package standin;

import static standin.StandIn.fail;
import static standin.StandIn.m;
import static standin.StandIn.ok;

import java.util.ArrayList;
import java.util.List;

class Loans {
    static void register(StandIn s) {
        Store st = s.store;
        String ul = "loan/UserLoanAction";
        s.on(ul, "UserApplyLoan", r -> {
            Store.User u = st.user(r.uid());
            if (u == null) return fail(-1, "用户不存在");
            java.util.Map<String, String> f = u.flags;
            if (!"1".equals(f.get("is_blackmember"))) return fail(-1, "请先开通会员");
            if (!"1".equals(f.get("is_certification"))) return fail(-1, "请先完成全部认证");
            Store.Loan cur = st.currentLoan(u.id);
            if (cur != null && cur.state != 2 && cur.state != 4 && cur.state != 9) return fail(-1, "您有一笔借款尚未结清");
            double money = r.dblParam("jkMoney", -1);
            int days = (int) r.dblParam("jkDays", -1);
            if (money < st.num("min_money") || money > Math.min(st.num("max_money"), st.credit(u))) return fail(-1, "借款金额超出可借范围");
            if (days < st.num("min_days") || days > st.num("max_days")) return fail(-1, "借款期限超出可选范围");
            Store.Loan l = new Store.Loan();
            l.id = st.next();
            l.userId = u.id;
            l.money = Store.round(money);
            l.days = days;
            l.rate = st.num("loan_rate");
            st.loans.add(l);
            return ok("借款申请已提交，请等待审核", null);
        });

        s.on(ul, "GetUserLoanRecords", r -> {
            Store.User u = st.user(r.uid());
            if (u == null) return fail(-1, "用户不存在");
            List<Object> rows = new ArrayList<>();
            for (Store.Loan l : st.loans) {
                if (!l.userId.equals(u.id)) continue;
                st.age(l);
                rows.add(0, m("create_time", Store.time(l.created), "loan_state", l.state, "loan_money", Store.money(l.money),
                        "act_loanmoney", Store.money(l.money), "act_repaymoney", Store.money(l.state == 9 ? l.repaid : st.due(l))));
            }
            return ok("查询成功", m("loanList", Store.page(rows, r.intParam("curPage", 1), 10)));
        });

        s.on(ul, "RepaymentJK", r -> {
            Store.Loan l = st.loan(r.param("loanId"));
            if (l == null) return fail(-1, "借款不存在");
            boolean owing = l.state == 7;
            return ok("查询成功", m("loanInfo", m("id", Integer.parseInt(l.id), "real_name", st.user(l.userId).realName,
                    "act_loanmoney", Store.money(l.money), "act_holdmoney", Store.money(l.money), "annual_money", Store.money(st.interest(l)),
                    "total_money", Store.money(owing ? st.due(l) : 0), "over_moeny", Store.money(st.penalty(l)), "over_days", l.overDays,
                    "loan_days", l.days, "loan_date", l.loanDate == 0 ? null : Store.time(l.loanDate),
                    "sys_repay_time", l.repayTime == 0 ? null : Store.time(l.repayTime),
                    "total_stages", Store.money(owing ? st.interest(l) + st.penalty(l) : 0))));
        });

        s.on(ul, "UploadLoanVideo", r -> {
            Store.User u = st.user(r.uid());
            if (u == null) return fail(-1, "用户不存在");
            Store.Loan l = st.currentLoan(u.id);
            if (l == null || l.state != 3) return fail(-1, "没有待上传视频的借款");
            if (r.param("videoUrl") == null || r.param("videoUrl").trim().isEmpty()) return fail(-1, "视频地址为空");
            l.video = 1;
            l.videoUrl = r.param("videoUrl");
            l.state = 5;
            return ok("视频上传成功，等待放款", null);
        });

        for (String[] a : new String[][]{{"repayment/RongBaoRepaymentAction", "RepaymentCommitOrder", "repay"},
                {"repayment/RongBaoStagesAction", "StagesCommitOrder", "stages"}}) {
            s.on(a[0], a[1], r -> {
                Store.Loan l = st.loan(r.param("loanId"));
                if (l == null || !l.userId.equals(r.uid() == null ? "" : r.uid().trim())) return fail(-1, "借款不存在");
                if (l.state != 7) return fail(-1, "该借款无需还款");
                double amount = a[2].equals("repay") ? st.due(l) : st.interest(l) + st.penalty(l);
                return ok("验证码已发送", m("orderNo", st.pay(a[2], st.user(l.userId), amount, l.id).orderNo));
            });
            s.on(a[0], "AginSendCode", r -> st.resend(r.param("orderNo"), r.uid(), a[2]));
            s.on(a[0], "ConfimSubmit", r -> {
                Store.Payment p = st.payments.get(r.param("orderNo"));
                String refused = st.confirm(p, a[2], r.uid(), r.param("checkCode"));
                if (refused != null) return fail(-1, refused);
                Store.Loan l = st.loan(p.ref);
                l.repaid = Store.round(l.repaid + p.money);
                Store.User investor = st.user(l.investorId);
                if (investor != null) investor.balance = Store.round(investor.balance + p.money);
                if (a[2].equals("repay")) {
                    l.state = 9;
                    l.handleTime = Store.now();
                    return ok("还款成功", null);
                }
                l.repayTime = Math.max(l.repayTime, Store.now()) + l.days * 86400000L;
                l.overDays = 0;
                l.state = 7;
                return ok("续期成功，还款日已顺延" + l.days + "天", null);
            });
        }
    }
}
