/*
 * Supplies the fixed server addresses the app calls, with one getter per backend operation, all
 * reached through a single eagerly built shared instance. Each getter returns a constant HTTPS
 * string: a servlet action path plus a function query parameter that picks the operation on that
 * action. Goods, cart, order, address and home-page operations go to one host. User, loan,
 * authentication, investor, repayment, wealth and common operations go to another. The getters
 * take no arguments and read no state, so nothing in a returned address varies per call. Because
 * every address already holds a '?' and one parameter, any extra query parameters must be appended
 * with '&'.
 */
package com.zenlezo.tafenshop.http;

/**
 * Each getter returns a string literal, so repeated calls give back the same interned String
 * object. Changing an endpoint means editing its literal here, and every caller sees the change at
 * once.
 */
public class URLgenerator {
    /**
     * Built during class initialization, which the JVM runs once per class loader. So
     * getURLgenerator never returns null and needs no locking or lazy check to create the
     * instance.
     */
    private static URLgenerator urLgenerator=new URLgenerator();
    /**
     * A per-instance log tag taken from the runtime class. For the single instance created here it
     * holds "URLgenerator".
     */
    String TAG = getClass().getSimpleName();

    /**
     * Private, so the only instance is the one built in the static field above. Even a second
     * instance would behave the same, since no getter depends on instance state.
     */
    private URLgenerator(){}
    /**
     * The only way in from outside the class. It returns the same object on every call, so callers
     * may cache it or call it each time with no difference.
     */
    public static URLgenerator getURLgenerator(){return urLgenerator;}

    // 上传借款视频
    public String getVideoUrl(){return "https://www.loanmall.example/servlet/current/loan/UserLoanAction?function=UploadLoanVideo";}
    // 借款还款
    public String getRefundUrl(){return "https://www.loanmall.example/servlet/current/loan/UserLoanAction?function=RepaymentJK";}

    // 登录  1
    public String getLoginUrl(){return "https://www.loanmall.example/servlet/current/user/UserAction?function=LoginApp";}
    // 注册    2
    public String getRegisteredUrl(){return "https://www.loanmall.example/servlet/current/user/RegisterAction?function=AppRegisterUser";}
    // 忘记密码  3
    public String getForgetUrl(){return "https://www.loanmall.example/servlet/current/user/UserAction?function=ForgetPassword";}
    // 获取注册验证码  4
    public String getRegisteredSMSURL(){return "https://www.loanmall.example/servlet/current/user/SendVerificationCodeAction?function=AppRegisterSendCode";}
    // 获取支付验证码  5
    public String getPaySMSURL(){return "https://www.loanmall.example/servlet/current/repay/RongBaoBuyBlackMemberAction?function=AginSendCode";}
    // 获取忘记密码验证码  6
    public String getForgetPWDSMSUrl(){return "https://www.loanmall.example/servlet/current/user/SendVerificationCodeAction?function=AppForgetPassSendCode";}
    // 读取系统通知  7
    public String getUpdateMessageUrl(){return "https://www.loanmall.example/servlet/current/user/UserAction?function=ReadSystemNotice";}
    // 个人中心银行卡绑定  8
    public String  getCardBindingUrl(){return "https://www.loanmall.example/servlet/current/repay/RongBaoBuyBlackMemberAction?function=BindBankCard";}
    // 个人中心工作信息  9
    public String  getWorkMessageUrl(){return "https://www.loanmall.example/servlet/current/authentication/UserAuthenticationAction?function=AddJobInfo";}
    // 个人中心联系人提交    10
    public String  getRelationUrl(){return "https://www.loanmall.example/servlet/current/authentication/UserAuthenticationAction?function=AddContactInfo";}
    // 首页Home   11
    public String getHomeUrl(){return "https://goods.loanmall.example/servlet/current/IndexAction?function=GetIndex";}
    // 首页推荐商品   12
    public String getHomeAdviseUrl(){return "https://goods.loanmall.example/servlet/current/GoodsAction?function=GetGoodsRecommend";}
    // 分类链接  13
    public String getCategoryUrl(){return "https://goods.loanmall.example/servlet/current/IndexAction?function=GetCategory";}
    // 商品加入收藏   14
    public String getSubmitCollectUrl(){return "https://goods.loanmall.example/servlet/current/GoodsCartAction?function=AddGoodsCollect";}
    // 购物车加入收藏 15
    public String getCartCollectUrl(){return "https://goods.loanmall.example/servlet/current/GoodsCartAction?function=AddGoodsCollectAnDeleteCart";}
    //单手机认证认证 16
    public String getAUTHMOBILE_CORD_URL() {  return "https://www.loanmall.example/servlet/current/authentication/UserAuthenticationAction?function=WhiteResult";  }
    // 芝麻认证  17
    public String getAUTHZM_CORD_URL() { return "https://www.loanmall.example/servlet/current/authentication/MxShieldCollectionAction?function=ZhiMaDefault";  }
    //银行卡认证  18
    public String getBankCardCertificationUrl(){return "https://www.loanmall.example/servlet/current/user/UserBankCardAction?function=FindUserBankCardList";}
    // 升级  19
    public String  getUpdateUrl(){return "https://www.loanmall.example/servlet/current/common/CommonAction?function=Update";}
    // 客服信息    20
    public String  getContactUrl(){return "https://www.loanmall.example/servlet/current/common/CommonAction?function=ServiceDetail";}
    //我的收藏  21
    public String getMYCOLLCTIONUrl() {return "https://www.loanmall.example/servlet/current/user/CollectionHistoryAction?function=GetUserCollectList";}
    //商品详情 22
    public String getGOODSDETAILUrl(){return "https://goods.loanmall.example/servlet/current/GoodsAction?function=GetGoods";}
    //购物车商品详情  23
    public String  getEditGOODSDETAILUrl(){return "https://goods.loanmall.example/servlet/current/GoodsCartAction?function=GetGoodsCart";}
    //意见反馈 24
    public String  getOpinionUrl(){return "https://www.loanmall.example/servlet/current/user/UserAction?function=SubmitFeedback";}

    // 邀请好友  25
    public String getInviteUrl(){ return "https://www.loanmall.example/servlet/current/common/CommonAction?function=ShareDetail";}

    // 申请借款  26
    public String getBorrowingUrl(){return "https://www.loanmall.example/servlet/current/loan/UserLoanAction?function=UserApplyLoan";}

    // 借款记录   27
    public String getBorrowedRecordUrl(){return "https://www.loanmall.example/servlet/current/loan/UserLoanAction?function=GetUserLoanRecords";}

    //  浏览记录  28
    public String getBrowseRecordUrl(){return "https://www.loanmall.example/servlet/current/user/CollectionHistoryAction?function=HistoryRecordList";}
    //取消收藏  29
    public String getCANCLECOLLECTUrl() { return "https://www.loanmall.example/servlet/current/user/CollectionHistoryAction?function=CanncelCollection";}
    //银行卡支付确认 30
    public String getBANKPAYUrl(){return "https://www.loanmall.example/servlet/current/repay/RongBaoBuyBlackMemberAction?function=ConfimSubmit";}
    //热门关键字搜索 31
    public String getHotKeywordsUrl(){return "https://goods.loanmall.example/servlet/current/IndexAction?function=GetHotSearch";}
    //个人中心  32
    public String getPERSONUrl() { return "https://www.loanmall.example/servlet/current/user/UserAction?function=MyInfoHome";}
    //申请投资者   33
    public String  getApplyForInvestorsUrl(){return "https://www.loanmall.example/servlet/current/investor/InvestorUserAction?function=AddInvestor";}
    // 点击投资判断投资者   34
    public String getCheckInvestorsUrl() {return "https://www.loanmall.example/servlet/current/investor/InvestorUserAction?function=IfInvestor";}
    //投资列表  35
    public String getInvestmentListUrl() {return "https://www.loanmall.example/servlet/current/investor/InvestorLoanAction?function=GetInvestorLoanList";}
    //逾期列表  36
    public String getOverdueListUrl() {return "https://www.loanmall.example/servlet/current/investor/InvestorUserAction?function=OverdueList";}
    // 订单列表  37
    public String  getOrderListUrl(){return "https://goods.loanmall.example/servlet/current/OrderAction?function=GetUserGoodsOrder";}
    //投资记录列表  38
    public String  getInvestRecordUrl(){return "https://www.loanmall.example/servlet/current/investor/InvestorUserAction?function=InvestRecordMainList";}
    //准备收回的  39
    public String getWantCollectUrl() {return "https://www.loanmall.example/servlet/current/investor/InvestorUserAction?function=Tocollect";}
    //借款人详细资料   40
    public String  getBorrowerDetailUrl(){return "https://www.loanmall.example/servlet/current/investor/InvestorUserAction?function=Onloan";}
    //借款人信息详情  41
    public String  getBorrowerDetailLineUrl(){return "https://www.loanmall.example/servlet/current/investor/InvestorLoanAction?function=GetLoanUserInfoDetail";}
    //提交投资  42
    public String  getMyYaoPutMoneyUrl(){return "https://www.loanmall.example/servlet/current/investor/InvestorLoanAction?function=SubmitInvestment";}
    //线下投资  43
    public String getYueInvestUrl() {return "https://www.loanmall.example/servlet/current/investor/UnderLineInvestAction?function=UnderLineInvest";}
    //投资人信息  44
    public String getInvestPersonUrl() {return "https://www.loanmall.example/servlet/current/investor/InvestorUserAction?function=InvestmentInformation";}
    //搜索结果  45
    public String getGoodsListUrl(){return "https://goods.loanmall.example/servlet/current/IndexAction?function=GetKeywordGoods";}
    //回款情况  46
    public String getInvestmentReturnUrl() {return "https://www.loanmall.example/servlet/current/investor/InvestorLoanAction?function=BackLoanState";}

    //添加购物车 47
    public String getADDCARTUrl() {return "https://goods.loanmall.example/servlet/current/GoodsCartAction?function=AddGoodsCart";}
    //更新购物车 48
    public String  getResetCartUrl(){return "https://goods.loanmall.example/servlet/current/GoodsCartAction?function=UpdateGoodsCart";}
    //点击刷新购物车数量  49
    public String  getResetCartNumberUrl(){return "https://goods.loanmall.example/servlet/current/GoodsCartAction?function=UpdateGoodsCartNumber";}
   //购物车列表 50
    public String getCARTRECORDUrl() {return "https://goods.loanmall.example/servlet/current/GoodsCartAction?function=GetUserGoodsCart";}
    //修改交易密码  51
    public String  getUpdateZFPwdUrl(){return "https://www.loanmall.example/servlet/current/user/UserAction?function=UpdateChangePassword";}

    // 获取修改交易密码验证码  52
    public String getSMSYueUrl(){return "https://www.loanmall.example/servlet/current/user/SendVerificationCodeAction?function=AppUpdateChangePassSendCode";}
    //发送投资验证码 53
    public String getINVEST_PAY_CODEUrl() {return "https://www.loanmall.example/servlet/current/investor/RongBaoInvestPayAction?function=InvestCommitOrder";}
    //重新发送投资验证码  54
    public String getINVEST_REPAY_CODEUrl() {return "https://www.loanmall.example/servlet/current/investor/RongBaoInvestPayAction?function=AginSendCode";}
    //确定投资  55
    public String  getINVESTCONFIRMPAYUrl(){return "https://www.loanmall.example/servlet/current/investor/RongBaoInvestPayAction?function=ConfimSubmit";}
    // 投资记录详情  56
    public String getINVEST_RECORD_DETAILUrl() {return "https://www.loanmall.example/servlet/current/investor/InvestorUserAction?function=InvestDetailsList";}
    // 会员特权 58
    public String getMemberPrivilegeUrl() {return "https://goods.loanmall.example/servlet/current/GoodsAction?function=GetVipGoods";}
    //投资人充值 59
    public String  getTOPUPUrl(){return "https://www.loanmall.example/servlet/current/investor/InvestorRechargeAction?function=InvestorRecharge";}
    //    投资人重新发送充值验证码 60
    public String getTOPUPRESENUrl() {return "https://www.loanmall.example/servlet/current/investor/InvestorRechargeAction?function=AginSendCode";}
   //投资人确认充值  61
    public String  getTOPUPCONFIRMUrl(){return "https://www.loanmall.example/servlet/current/investor/InvestorRechargeAction?function=ConfimSubmit";}
    //投资人提取现金  62
    public String getWITHDRAWUrl() {return "https://www.loanmall.example/servlet/current/investor/InvestorWithdrawCashAction?function=InvestorWithdrawCash";}
    //投资资金中心  63
    public String getFUNDSCENTRUrl() {return "https://www.loanmall.example/servlet/current/investor/InvestorWithdrawCashAction?function=GetInvestorWithdrawAndRecharge";}
    //删除购物车  64
    public String  getDeleteCartUrl(){return "https://goods.loanmall.example/servlet/current/GoodsCartAction?function=DeleteGoodsCart";}
    //借款人还款  65
    public String  getPutMoneyUrl(){return "https://www.loanmall.example/servlet/current/repayment/RongBaoRepaymentAction?function=ConfimSubmit";}
    //借款人逾期还款 66
    public String  getPutRefundUrl(){return "https://www.loanmall.example/servlet/current/repayment/RongBaoStagesAction?function=ConfimSubmit";}
    // 借款人还款重新发送验证码 67
    public String getCONFIRMBMRESENDUrl() {return "https://www.loanmall.example/servlet/current/repayment/RongBaoRepaymentAction?function=AginSendCode";}
    // 借款人逾期还款重新发送验证码    68
    public String getOVERBACKMONEYRESENDUrl() {return "https://www.loanmall.example/servlet/current/repayment/RongBaoStagesAction?function=AginSendCode";}
    // 借款人还款发送验证码   69
    public String getCONFIRMBMSENDUrl() {return "https://www.loanmall.example/servlet/current/repayment/RongBaoRepaymentAction?function=RepaymentCommitOrder";}
    //借款人逾期还款发送验证码  70
    public String getOVERBACKMONEYSENDUrl() {return "https://www.loanmall.example/servlet/current/repayment/RongBaoStagesAction?function=StagesCommitOrder";}
   //订单详细信息的重新发送验证码   71
    public String getORDERRESENDUrl() {return "https://goods.loanmall.example/servlet/current/OrderAction?function=AginSendCode";}
   //提交订单号信息 72
    public String getORDERSENDFIRSTUrl() {return "https://goods.loanmall.example/servlet/current/OrderAction?function=PayOrder";}
    //订单确认支付  73
    public String getORDERCONFIRMPAYUrl() {return "https://goods.loanmall.example/servlet/current/OrderAction?function=ConfimSubmit";}
    //提交地址信息 74
    public String getADDADDRESSUrl() {return "https://goods.loanmall.example/servlet/current/UserAddressAction?function=AddGoodsOrder";}
    //修改地址信息    75
    public String getUPDATEADDRESSUrl() {return "https://goods.loanmall.example/servlet/current/UserAddressAction?function=UpdateUserAddress";}
    //地址信息 76
    public String getADDRESSRECORDUrl() {return "https://goods.loanmall.example/servlet/current/UserAddressAction?function=GetUserAddress";}
    //    订单默认的地址信息 77
      public String getORDERDEFALUTADDRESSUrl() {return "https://goods.loanmall.example/servlet/current/OrderAction?function=ConfirmOrder";}
    // 删除地址  78
    public String getDELETEADDRESSUrl() {return "https://goods.loanmall.example/servlet/current/UserAddressAction?function=DeleteUserAddress";}
    // 我的理财 79
    public String getMyWealthUrl() {return "https://www.loanmall.example/servlet/current/user/UseableMoneyAction?function=FindUserWealth";}
    //提现 80
    public String getOpenMoneyUrl() {return "https://www.loanmall.example/servlet/current/user/UseableMoneyAction?function=WithdrawUseableMoney";}
    //我的理财收益记录  81
    public String getWealthRecordUrl() {return "https://www.loanmall.example/servlet/current/user/UseableMoneyAction?function=FindUseableMoneyIncomeRecord";}
     // 确定商品提交订单信息  82
    public String getCOMMITORDERUrl() {return "https://goods.loanmall.example/servlet/current/OrderAction?function=AddGoodsOrder";}
    // H5链接地址 83
     public String getH5ADDRESSUrl() {return "https://goods.loanmall.example/servlet/current/IndexAction?function=GetLinkAddress";}
    // 删除订单信息 84
    public String getDELETEORDERUrl() {return "https://goods.loanmall.example/servlet/current/OrderAction?function=DeleteOrder";}
    // 取消订单信息 85
    public String getCANCLEORDERUrl() {return "https://goods.loanmall.example/servlet/current/OrderAction?function=CancelOrder";}
    // 订单详细信息 86
    public String getORDERSTATEUrl() {return "https://goods.loanmall.example/servlet/current/OrderAction?function=GetUserOrderInfo";}

}
