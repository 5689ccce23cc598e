/*
 * Defines a generic event carrier and the constants that fill it. status_type names the request or
 * screen an event belongs to, status holds one of the numeric codes below, errmsg a message and
 * something the typed payload. All four fields are public and stay at their defaults until a
 * producer assigns them.
 */
package com.zenlezo.tafenshop.utils;

/**
 * T is the payload type, so one class serves events that carry a list, a single bean or nothing.
 */
public class MyEvents<T> {
    //自定义消息类型 字符串形 判定是哪个地方调用的方法并返回的数据
    public String status_type;
    //状态码
    public int status;
    //消息
    public String errmsg;
    //事件内容
    public T something;


    //状态码
    public static final int status_empty = 0;//查询为空
    /**
     * Codes 0 to 5 run in order, then status_NoInternet jumps to 10, leaving 6 to 9 unused; a new
     * code must not reuse an existing number.
     */
    public static final int status_ok = 1;//请求成功
    public static final int status_error = 2;//服务器错误
    /**
     * Kept apart from status_ok and status_error so a reply that only carries a message can be
     * told apart from both.
     */
    public static final int status_msg = 3;//有消息返回，非错误 非OK
    /**
     * Separates a failed connection to the server from status_error, a server-side error, and from
     * status_NoInternet, no network at all.
     */
    public static final int status_failure = 4;//请求失败从服务器连接失败
    public static final int status_others = 5;//同步跟踪信息
    public static final int status_NoInternet = 10;//无网络
    //status_type
    public static final String  CERTIFCATIONCALLBACK="CERTIFCATIONCALLBACK";//实名认证回调
    public static final String  BORROWEDRECORD="BORROWEDRECORD";//借款记录
    public static final String  ORDERRECORD="ORDERRECORD";//订单记录
    public static final String  WITHDRAWLRECORD="WITHDRAWLRECORD";//提现记录
    public static final String  INVESTRECORD="INVESTRECORD";//投资记录
    public static final String  SFZRZ="SFZRZ";//身份认证
    public static final String  WANTCOLLECT="WANTCOLLECT";//我要收藏
    public static final String  SUBMITCOLLECT="SUBMITCOLLECT";//提交收藏
    public static final String  PAYSENDCODE="PAYSENDCODE";//支付验证码
    public static final String  CRADBINDING="CRADBINDING";//绑定银行卡
    public static final String  DEFALUTADDRESS="DEFALUTADDRESS";//设置默认地址
    public static final String  WEALTHRECORD="WEALTHRECORD";//财富记录
    public static final String  INVESTRECORDDETAIL="INVESTRECORDDETAIL";//投资记录详情
    public static final String  BORROWERDERAIL="BORROWERDERAIL";//借款详情
    public static final String  CARTRECORD="CARTRECORD";//加入购物车的数量
    /**
     * PUTREFUND and REFUND are different strings, so an event tagged with one never equals the
     * other.
     */
    public static final String  PUTREFUND="PUTREFUND";
    public static final String  TIXIAN="TIXIAN";
    public static final String  YUEINVEST="YUEINVEST";
    public static final String  COMMITORDER="COMMITORDER";
    public static final String  HOMEADVISE="HOMEADVISE";
    public static final String  LOGIN="LOGIN";
    public static final String  WORKMESSAGER="WORKMESSAGER";
    public static final String  APPLYFORINVESTORS="APPLYFORINVESTORS";//申请合格投资人
    public static final String  CANCLECOLLECT="CANCLECOLLECT";//取消收藏
    public static final String  BANKCRADCERTIGICATION="BANKCRADCERTIGICATION";//银行卡认证
    public static final String  CHECKINVESTOR="CHECKINVESTOR";//提交认证数据应给个回调，执行相应操作
    public static final String  INVESTFIRSTCODE="INVESTFIRSTCODE";
    public static final String STTING="STTING";
    public static final String REGISTERED="REGISTERED";
    public static final String  MEMBERPAY="MEMBERPAY";//购买会员
    public static final String  BORROWERDERAILLINE="BORROWERDERAILLINE";
    public static final String  FUNDSCENTER="FUNDSCENTER";
    public static final String  MYWEALTH="MYWEALTH";
    public static final String  RELATION="RELATION";
    /**
     * Names are used as they stand; renaming a constant also changes its value for every sender
     * and receiver of that tag.
     */
    public static final String  FOEGETPWD = "FOEGETPWD";
    public static final String  UPDATEPAYPWD = "UPDATEPAYPWD";
    public static final String  REFUND = "REFUND";
    public static final String  PERSON = "PERSON";
    public static final String INVITEMSG="INVITEMSG";
    public static final String INVESTPERSON="INVESTPERSON";//投资人本人资料
    public static final String MESSAGEE="MESSAGEE";//消息中心
    public static final String MESSAGEESYS="MESSAGEESYS";//系统消息消息中心
    public static final String UPDATE="UPDATE";
    public static final String MYCOLLECTION="MYCOLLECTION";
    public static final String MEMBERPRIVILEGE = "MEMBERPRIVILEGE";
    public static final String VIDEO = "VIDEO";
    public static final String CONTACTUS = "CONTACTUS";
    public static final String OPINION = "OPINION";
    public static final String DELETEADDRESS = "DELETEADDRESS";
    /**
     * UpdatePWD, UPDATEPAYPWD and UPDATE are three separate values, and mixed-case names such as
     * UpdatePWD and BankBean differ from upper-case text.
     */
    public static final String UpdatePWD = "UpdatePWD";
    public static final String BankBean = "BankBean";
    public static final String CATEGORY = "CATEGORY";
    public static final String GOODSLIST = "GOODSLIST";
    public static final String SUPERMARKET = "SUPERMARKET";
    public static final String HOME = "HOME";
    public static final String GOODSDETAIL = "GOODSDETAIL";
    public static final String HOTKEYWORDS = "HOTKEYWORDS";
    public static final String H5ADDRESSBEAN = "H5ADDRESSBEAN";
    public static final String  BROWSERECORD="BROWSERECORD";
    public static final String  MYYAOPUTMONEY="MYYAOPUTMONEY";
    public static final String TASK_REFRESH_HOME_DATA = "TASK_REFRESH_HOME_DATA";
    /**
     * 借款中心我要借款的还款方式
     */
    public static final String BORROWING="BORROWING";
    /**
     * 借款中心 投资项目列表
     */
    public static final String INVESTMENTLIST="INVESTMENTLIST";
    /**
     * 借款中心  超期还款列表
     */
    public static final String OVERDUELIST="OVERDUELIST";
    public static final String ORDERSTATE = "ORDERSTATE";
    /**
     * RESETCARTGOODS and RESETCARTGOODSNUM share a prefix but are whole different strings, so
     * neither equals the other.
     */
    public static final String  RESETCARTGOODS="RESETCARTGOODS";
    public static final String  RESETCARTGOODSNUM="RESETCARTGOODSNUM";
    public static final String  DELETEORDER="DELETEORDER";
    public static final String  ADDNEWADDRESS="ADDNEWADDRESS";
    public static final String ADDRESSRECORD="ADDRESSRECORD";
    public static final String  ADDRESSSHOW="ADDRESSSHOW";
    /**
     * ADDCART and EDITCART follow the same pattern of value equal to name as the constants above.
     */
    public static final String ADDCART = "ADDCART";
    public static final String EDITCART = "EDITCART";

}
