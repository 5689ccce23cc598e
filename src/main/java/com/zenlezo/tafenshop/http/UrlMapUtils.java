/*
 * Turns request arguments into flat string maps of POST parameters and, where needed, into a JSON
 * string. Every builder but the single-argument getCommitOrderMap first checks its required
 * arguments and returns null when one is missing. Otherwise it hands a request bean to
 * getPostParameters, which reads the bean's declared fields by reflection and keeps each non-null
 * value as a string keyed by the field name. Callers must therefore treat a null result as
 * rejected input. The wire keys come from the bean's field names, not from the argument names used
 * here. No builder keeps state between calls.
 */
package com.zenlezo.tafenshop.http;

import com.google.gson.Gson;
import com.zenlezo.tafenshop.base.ApiBean;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class UrlMapUtils {
    /**
     * Eager singleton. The builders are instance methods that call the static helpers directly, so
     * the instance carries no data of its own.
     */
    private static UrlMapUtils urlMapUtils=new UrlMapUtils();
    public static UrlMapUtils getUrlMapUtils(){return urlMapUtils;}

    /**
     * Shared by every builder, so a change here alters the parameters of every request built in
     * this class. A null bean throws NullPointerException at getClass.
     */
    public static Map<String,String> getPostParameters(ApiBean.ApiBaseBean apiBaseBean){
        // HashMap keeps no key order, and getDeclaredFields gives no defined order either, so
        // nothing downstream should depend on parameter order.
        Map<String,String> result=new HashMap<>();
        // Only fields declared on the bean's runtime class are read, static ones included. Nothing
        // inherited from ApiBaseBean or any other superclass is reached.
        Field[] declaredFields = apiBaseBean.getClass().getDeclaredFields();
        for (Field field : declaredFields){
            try {
                // setAccessible is never called, so a field not accessible from this package
                // throws IllegalAccessException. The catch below prints it and moves on, and that
                // field is simply missing from the map.
                Object o = field.get(apiBaseBean);
                // A null value adds no key at all rather than an empty one. Other values go
                // through string concatenation, so an Integer 30 is sent as "30" and a Boolean as
                // "true".
                if(o!=null)
                result.put(field.getName(),""+o);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * Creates a fresh Gson on each call and writes the map as one JSON object with the map keys as
     * member names. For example, a map holding userid mapped to "12" becomes {"userid":"12"}.
     */
    public static <T> String mapToJson(Map<String,T> map){
        Gson gson=new Gson();
        String  jsonStr = gson.toJson(map);
        return jsonStr;
    }


  /**
   * 获取登录接口的请求参数
   */
    public Map<String  ,String> getLoginMap(String user_name,String userPwd){
        Map<String, String> map=null;
        // Only null is rejected; empty strings still produce a map. The fixed "0" passed as the
        // third Login value also appears in the registration and SMS beans.
        if (user_name!=null && userPwd!=null) {
            ApiBean.Login login=new ApiBean.Login(user_name,userPwd,"0");


            map=getPostParameters( login);
        }else  map=null;
        return map;
    }
    /**
     * 获取注册接口的请求参数
     */
    public  Map<String ,String > getRegisteredMap(String userPhone1  , String userPwd1
            , String user_refferee
            , String u_ip
            , String channel){
        Map<String, String> map=new HashMap<>();
        // user_refferee is not part of this check, so registration without a referee still builds
        // a map. The other four arguments are required.
        if (userPhone1!=null && userPwd1!=null&&u_ip!=null&&channel!=null) {

            ApiBean.Registered registered=new ApiBean.Registered(userPhone1 , userPwd1,
                    user_refferee, u_ip, "0", channel);
            map=getPostParameters(registered);

        }else map=null;
        return map;
    }



    /**
     * 商品确认支付密码接口的请求参数
     */
    public  Map<String ,String > getCommitOrderMap(String user_id ){
        // The only builder with no check, so a null user_id still returns a map. This overloads
        // the seven-argument getCommitOrderMap below, and Java picks between them by argument
        // count.
        Map<String, String> map=new HashMap<>();


            ApiBean.CommitOrderPWD commitOrderPWD= new ApiBean.CommitOrderPWD(user_id);
            map=getPostParameters(commitOrderPWD);


        return map;
    }

    /**
     * 获取忘记密码接口
     */
    public Map<String ,String > getForgetPWDMap(String phone, String loginPwd, String u_ip){
        Map<String, String> map=new HashMap<>();

        // All three must be non-null. An empty phone or password still passes, so any emptiness
        // check must happen before calling.
        if (phone!=null && loginPwd!=null&&u_ip!=null) {
            ApiBean.ForgetPWD  forgetPWD=new ApiBean.ForgetPWD(phone , loginPwd ,u_ip);
            map=getPostParameters(forgetPWD);

        }else  map=null;
        return map;
    }
    /**
     * 获取修改密码的接口的请求参数
     */
    public Map<String ,String >getUpdatePWDMap( String user_id ,String oldPWD, String newPWD){
        Map<String, String> map=new HashMap<>();
        if (user_id!=null && oldPWD!=null&&newPWD!=null) {
            ApiBean.UpdatePWD updatePWD=new ApiBean.UpdatePWD(user_id, oldPWD,newPWD);
            map=getPostParameters( updatePWD);
        }else       map=null;
        return  map;
    }

    /**
     * 银行卡绑定的请求参数
     */
    public Map<String ,String >getCradBindingMap(String money, String userId, String name, String idNo, String cardNo
            , String mobilePhone){
        Map<String, String> map=new HashMap<>();
        // All six must be non-null. Note that the constructor takes them in the order money,
        // userId, name, idNo, cardNo, mobilePhone, which differs from this check's order.
        if (money!=null && userId!=null&&name!=null&&cardNo!=null&&idNo!=null&& mobilePhone!=null) {

            ApiBean.CradBinding  cradBinding=new ApiBean.CradBinding(money, userId, name, idNo, cardNo, mobilePhone);
            map=getPostParameters(cradBinding);
        }else map=null;
        return map;
    }

    /**
     * 工作信息的请求参数
     */
    public Map<String ,String >getWorkMessageMap(String userid, String companyName, String companyline, String companyphone){
        Map<String, String> map=new HashMap<>();
        if (userid!=null && companyName!=null&&companyline!=null&&companyphone!=null) {
            map.put("userid", userid);
            map.put("companyName", companyName);
            map.put("companyline", companyline);
            map.put("companyphone", companyphone);
            ApiBean.WorkMessage  workMessage=new ApiBean.WorkMessage(userid, companyName, companyline, companyphone);
            map=getPostParameters(workMessage);
        }else  map=null;
        return map;
    }

    /**
     * 我的资金请求参数
     *
     */
    public Map<String ,String > getMyWealthMap(String userid){
        Map<String, String> map=new HashMap<>();
        if (userid==null) {
            map=null;
        }else {
            map.put("userid",userid);
            ApiBean.MyWealth  myWealth= new ApiBean.MyWealth(userid);
            map=getPostParameters(myWealth);
        }
        return map;
    }

    /**
     * 借款人逾期提前还款
     *
     */
    public Map<String ,String > getPutRefundMap(String userid, String orderid, String refundSum, String payOrder,String refund_type){
        Map<String, String> map=new HashMap<>();
        // Stricter than most builders: all five values must be both non-null and non-empty. In
        // each pair the null test comes first, so equals never runs on null. For example,
        // refund_type "" makes the negated conjunction true and the method returns null.
        if (!(userid!=null&&!userid.equals("")&&orderid!=null&&!orderid.equals("")&&refundSum!=null&&!refundSum.equals("")&&payOrder!=null&&!payOrder.equals("")&&refund_type!=null&&!refund_type.equals(""))) {
            map=null;
        }else {
            ApiBean.PutRefund putRefund= new ApiBean.PutRefund(userid, orderid, refundSum,payOrder, refund_type);
            map=getPostParameters(putRefund);
        }
        return map;
    }



    /**
     * 借款参数配置
     *
     */
    public Map<String ,String >getBorrowingMap(String userid, String jk_money, String jk_date, String tokenkey, String  annualRate){
        Map<String, String> map=new HashMap<>();
        // tokenkey is the one argument left out of this check, so it may be null or empty. The
        // other four must be non-null and non-empty.
        if (!(userid!=null&&!userid.equals("")&&jk_money!=null&&!jk_money.equals("")&&jk_date!=null&&!jk_date.equals("")&&annualRate!=null&&!annualRate.equals(""))) {
            map=null;
        }else {
            map.put("userid",userid);
            map.put("jk_money",jk_money);
            map.put("jk_date",jk_date);
            map.put("tokenkey",tokenkey);
            ApiBean.Borrowing borrowing= new ApiBean.Borrowing(userid, jk_money, jk_date, tokenkey, annualRate);
            map=getPostParameters(borrowing);
        }
        return map;
    }

    /**
     * 短信参数配置
     *
     */
    public Map<String ,String > getSMSMap(String mobile){
        Map<String, String> map=new HashMap<>();
        // Only a null mobile is rejected; an empty string still builds a map.
        if (mobile==null) {
            map=null;
        }else {
            map.put("mobile",mobile);
            ApiBean.SMS sms= new ApiBean.SMS(mobile, "0" );
            map=getPostParameters(sms);
        }
        return map;
    }

    /**
     * 会员支付请求参数
     *
     */
    public Map<String ,String>getMemberPayMap(String userId, String checkCode, String orderNo){
        Map<String, String> map=new HashMap<>();
        // User, check code and order number are all required; none is checked for emptiness.
        if (userId!=null&& checkCode!=null&&orderNo!=null) {

            ApiBean.MemberPay memberPay=new ApiBean.MemberPay(userId, checkCode, orderNo);
            map=getPostParameters(memberPay);
        }else  map=null;
        return map;
    }


    /**
     * 支付短信获取
     *
     */
    public Map<String ,String >getPaySMSMap(String userId, String money){
        Map<String, String> map=new HashMap<>();
        // Both the user and the amount are required, as non-null strings only.
        if (userId!=null&&money!=null) {
            ApiBean.PaySMS paySMS=new ApiBean.PaySMS(userId, money);
            map=getPostParameters(paySMS);
        }else  map=null;
        return map;
    }


    /**
     * 提交借款
     */
    public Map<String ,String >getCommitOrderMap(String user_id, String mobile_model, String money, String cycle, String user_bank_card, String rent_money, String user_bank_name){
        Map<String, String> map=new HashMap<>();
        // Only user_id is required. The six loan details may be null; if the bean stores such a
        // null, that key is simply absent from the map.
        if (user_id==null )  map=null;
        else {
            map.put("user_id",user_id);
            map.put("mobile_model",mobile_model);
            map.put("money",money);
            map.put("cycle",cycle);
            map.put("user_bank_card",user_bank_card);
            map.put("rent_money",rent_money);
            map.put("user_bank_name",user_bank_name);

            ApiBean.CommitOrder commitOrder=new ApiBean.CommitOrder(user_id, mobile_model, money, cycle, user_bank_card, rent_money, user_bank_name);
            map=getPostParameters(commitOrder);
        }
        return map;
    }
    /**
     * 联系人提交
     *
     */
    public Map<String ,String >getRelationMap( String contactname , String contactRelationship,
                                               String contactPhone , String contactname1,
                                               String contactRelationship1, String contactPhone1,
                                               String userid){
        Map<String, String> map=new HashMap<>();
        // All seven values, covering both contacts and the user, must be non-null before the
        // Relation bean is built.
        if (contactname!=null && contactRelationship!=null&&contactPhone!=null&& contactname1!=null && contactRelationship1!=null&&contactPhone1!=null&&userid!=null) {

            map.put("contactname", contactname);
            map.put("contactRelationship", contactRelationship);
            map.put("contactPhone", contactPhone);
            map.put("contactname2", contactname1);
            map.put("contactRelationship2", contactRelationship1);
            map.put("contactPhone2", contactPhone1);
            map.put("userid", userid);
            ApiBean.Relation  relation=new ApiBean.Relation( contactname ,  contactRelationship,
                    contactPhone ,  contactname1,
                    contactRelationship1, contactPhone1,
                    userid);
            map=getPostParameters(relation);
        }else   map=null;
        return map;
    }
    /**
     * 投资列表参数
     *
     */
    public Map<String ,String >getInvestmentListMap(String minLoan_amount, String maxLoan_amount, String  gender, String userid, String curPage){
        Map<String, String> map=new HashMap<>();
         // Only userid and curPage are required. The amount bounds and gender act as optional
         // filters and may be null.
         if (userid!=null && curPage!=null) {
            map.put("minLoan_amount", minLoan_amount);
            map.put("maxLoan_amount", maxLoan_amount);
            map.put("gender", gender);
            map.put("userid", userid);
            map.put("curPage", curPage);
            ApiBean.InvestmentListBean  investmentListBean=new ApiBean.InvestmentListBean( minLoan_amount,  maxLoan_amount, gender, userid, curPage);
             map=getPostParameters(investmentListBean);
        }else     map=null;
        return map;
    }

    /**
     * 逾期列表参数
     *
     */
    public Map<String ,String >getOverdueListMap(String  minOverdueday , String maxOverdueday, String  userid, String curPage ){
        Map<String, String> map=new HashMap<>();
        // Only userid and curPage are required. The overdue-day bounds may be null.
        if (userid!=null && curPage!=null) {
            map.put("minOverdueday", minOverdueday);
            map.put("maxOverdueday", maxOverdueday);
            map.put("userid", userid);
            map.put("curPage", curPage);
            ApiBean.OverdueListBean  overdueListBean=new ApiBean.OverdueListBean( minOverdueday,  maxOverdueday, userid, curPage);
             map=getPostParameters(overdueListBean);

        }else     map=null;
        return map;
    }
    /**
     * 准备收回的参数
     *
     */
    public Map<String ,String >getWantCollectMap(String borrowID, String investorID){
        Map<String, String> map=new HashMap<>();
        // Both IDs must be non-null; empty strings are not rejected.
        if (borrowID!=null && investorID!=null) {
            map.put("borrowID" , borrowID);
            map.put("investorID" , investorID);
            ApiBean.WantCollectBean  wantCollectBean=new ApiBean.WantCollectBean( borrowID,investorID);
             map=getPostParameters(wantCollectBean);
        }else  map=null;
        return map;
    }




}
