/*
 * Groups plain value holders as nested classes of one interface. Classes declared inside an
 * interface are implicitly public and static, so each one is built directly, as in new
 * ApiBean.Login(...), with no outer instance. Every holder extends the empty ApiBaseBean, so code
 * can accept any of them through that single type. Each constructor copies its arguments straight
 * into public String fields, with no checks, trimming or conversion. Null or empty input is stored
 * as given, and amounts, days and page numbers are kept as text.
 */
package com.zenlezo.tafenshop.base;

public interface ApiBean {

    /**
     * Empty common supertype that adds no fields, so each subclass carries only the fields it
     * declares itself.
     */
    class ApiBaseBean {
    }

    class Login extends ApiBaseBean {

        public String userName;
        public String pwd;
        public String type;

        /**
         * The third argument, named tick here, is stored in the type field.
         */
        public Login(String username, String pwd, String tick) {
            this.userName = username;
            this.pwd = pwd;
            this.type = tick;
        }
    }

    class Registered extends ApiBaseBean {

        public String mobile;
        public String pwd;
        public String u_ip;
        public String refferee;
        public String rating;
        public String channel;

        /**
         * Arguments reach fields with other names: verifyCode goes into pwd, recommendedMan into
         * refferee and ipAdress into u_ip. The parameter order also differs from the field order,
         * so callers must follow this signature and not the field layout.
         */
        public Registered(String mobile, String verifyCode, String recommendedMan, String ipAdress, String rating, String channel) {
            this.mobile = mobile;
            this.pwd = verifyCode;
            this.u_ip = ipAdress;
            this.refferee = recommendedMan;
            this.rating = rating;
            this.channel = channel;
        }
    }

    class CommitOrderPWD extends ApiBaseBean {

        public String data;

        /**
         * The single argument is stored in a field named data, not pwd.
         */
        public CommitOrderPWD(String pwd) {
            this.data = pwd;
        }
    }

    class ForgetPWD extends ApiBaseBean {

        public String phone;
        public String loginPwd;
        public String u_ip;

        /**
         * mobile is stored as phone and password as loginPwd; the IP string goes to u_ip
         * unchanged.
         */
        public ForgetPWD(String mobile, String password, String ipAdress) {
            this.phone = mobile;
            this.loginPwd = password;
            this.u_ip = ipAdress;
        }
    }

    class UpdatePWD extends ApiBaseBean {

        public String user_id;
        public String oldPwd;
        public String newPwd;

        /**
         * The first argument, named mobile, is stored in user_id, so whatever the caller passes
         * first becomes the user_id value.
         */
        public UpdatePWD(String mobile, String password, String resetPWD) {

            this.user_id = mobile;
            this.oldPwd = password;
            this.newPwd = resetPWD;
        }
    }

    class CradBinding extends ApiBaseBean {

        public String userId;
        public String name;
        public String idno;
        public String bankCardNo;
        public String phone;
        public String money;

        /**
         * money is the first parameter but the last assignment; idNumber and bankCardNumber go to
         * the shorter idno and bankCardNo fields, and telephone goes to phone.
         */
        public CradBinding(String money, String userId, String name, String idNumber, String bankCardNumber, String telephone) {
            this.userId = userId;
            this.name = name;
            this.idno = idNumber;
            this.bankCardNo = bankCardNumber;
            this.phone = telephone;
            this.money = money;

        }
    }

    class WorkMessage extends ApiBaseBean {

        public String userId;
        public String companyName;
        public String companyline;
        public String companyphone;

        public WorkMessage(String userId, String companyName, String companyline, String companyphone) {
            this.userId = userId;
            this.companyName = companyName;
            this.companyline = companyline;
            this.companyphone = companyphone;
        }
    }

    class MyWealth extends ApiBaseBean {

        public String userId;

        public MyWealth(String userId) {
            this.userId = userId;
        }
    }

    class PutRefund extends ApiBaseBean {

        public String userid;
        public String orderid;
        public String refundSum;
        public String payOrder;
        public String refund_type;

        /**
         * userId and orderId are stored in the all-lower-case userid and orderid fields, unlike
         * the userId spelling other holders in this interface use.
         */
        public PutRefund(String userId, String orderId, String refundSum, String payOrder, String refund_type) {
            this.userid = userId;
            this.orderid = orderId;
            this.refundSum = refundSum;
            this.payOrder = payOrder;
            this.refund_type = refund_type;
        }
    }

    /**
     * 借款申请
     */
    class Borrowing extends ApiBaseBean {

        public String userId;
        public String jkMoney;
        public String jkDays;
        public String tokenkey;
        public String annualRate;

        /**
         * jkMoney, jkDays and annualRate stay strings, and no parsing or range check is done here,
         * so a value such as an empty string is kept as is.
         */
        public Borrowing(String userId, String jkMoney, String jkDays, String tokenkey, String annualRate) {
            this.userId = userId;
            this.jkMoney = jkMoney;
            this.jkDays = jkDays;
            this.tokenkey = tokenkey;
            this.annualRate = annualRate;
        }
    }

    /**
     * 验证码
     */
    class SMS extends ApiBaseBean {

        public String mobile;
        public String type;

        /**
         * The argument named userId is stored in the mobile field, so the value a caller passes as
         * userId ends up under mobile.
         */
        public SMS(String userId, String type) {
            this.mobile = userId;
            this.type = type;
        }
    }

    /**
     * 会员通道支付
     */
    class MemberPay extends ApiBaseBean {

        public String userId;
        public String checkCode;
        public String orderNo;

        /**
         * payOrder is stored in orderNo, while checkCode and userId keep their names.
         */
        public MemberPay(String userId, String checkCode, String payOrder) {

            this.userId = userId;
            this.checkCode = checkCode;
            this.orderNo = payOrder;
        }
    }

    /**
     * 支付的验证码获取
     */
    class PaySMS extends ApiBaseBean {

        public String userId;
        public String money;

        public PaySMS(String userId, String money) {

            this.userId = userId;
            this.money = money;
        }
    }

    /**
     * 提交订单
     */
    class CommitOrder extends ApiBaseBean {

        public String user_id;
        public String mobile_model;
        public String money;
        public String cycle;
        public String user_bank_card;
        public String rent_money;
        public String user_bank_name;

        /**
         * Parameters match the fields in name and order, so each argument lands in the field of
         * the same name.
         */
        public CommitOrder(String user_id, String mobile_model, String money, String cycle, String user_bank_card, String rent_money, String user_bank_name) {
            this.user_id = user_id;
            this.mobile_model = mobile_model;
            this.money = money;
            this.cycle = cycle;
            this.user_bank_card = user_bank_card;
            this.rent_money = rent_money;
            this.user_bank_name = user_bank_name;
        }
    }

    class InvestmentListBean extends ApiBaseBean {

        public String minLoan_amount;
        public String maxLoan_amount;
        public String gender;
        public String userId;
        public String curPage;

        /**
         * Parameter names do not match the fields: you fills gender, phone fills userId and
         * account fills curPage, while the two bounds fill minLoan_amount and maxLoan_amount.
         */
        public InvestmentListBean(String mininvestment, String maxinvesment, String you, String phone, String account) {
            this.minLoan_amount = mininvestment;
            this.maxLoan_amount = maxinvesment;
            this.gender = you;
            this.userId = phone;
            this.curPage = account;
        }
    }

    class OverdueListBean extends ApiBaseBean {

        public String minOverdueday;
        public String maxOverdueday;
        public String userId;
        public String curPage;

        /**
         * The day bounds and the page number are strings, and nothing here checks that the minimum
         * is not above the maximum.
         */
        public OverdueListBean(String minOverdueday, String maxOverdueday, String userId, String curPage) {
            this.minOverdueday = minOverdueday;
            this.maxOverdueday = maxOverdueday;
            this.userId = userId;
            this.curPage = curPage;
        }
    }

    /**
     * 我要投资
     */
    class WantCollectBean extends ApiBaseBean {

        public String borrowID;
        public String investorID;

        /**
         * borrowID and investorID are stored as passed, in the same order as the parameters.
         */
        public WantCollectBean(String borrowID, String investorID) {
            this.borrowID = borrowID;
            this.investorID = investorID;
        }
    }

    /**
     * 紧急联系人
     */
    class Relation extends ApiBaseBean {

        public String contactname;
        public String contactRelationship;
        public String contactPhone;
        public String contactname2;
        public String contactRelationship2;
        public String contactPhone2;
        public String userId;

        /**
         * Two contacts are kept side by side, the first in the plain fields and the second in the
         * fields ending in 2. userId comes last among the parameters.
         */
        public Relation(String contactname, String contactRelationship, String contactPhone, String contactname2, String contactRelationship2, String contactPhone2, String userId) {

            this.contactname = contactname;
            this.contactRelationship = contactRelationship;
            this.contactPhone = contactPhone;
            this.contactname2 = contactname2;
            this.contactRelationship2 = contactRelationship2;
            this.contactPhone2 = contactPhone2;

            this.userId = userId;
        }
    }
}
