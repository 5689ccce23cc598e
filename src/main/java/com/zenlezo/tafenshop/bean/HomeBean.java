/*
 * Models a nested response as plain value objects: HomeBean carries an int error, a String msg and
 * one DataBean, which in turn carries one UserBean, one UserLoanBean, two int fields and five
 * lists of nested item classes. Each method only returns or assigns one field, so nothing is
 * validated, derived or defaulted here. Every class implements Serializable, so a filled tree can
 * pass through Java object serialization as long as each List field holds a serializable
 * implementation such as ArrayList. Fields never set keep Java defaults: 0 for numbers, and null
 * for strings, beans and lists.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top of the tree; error and msg sit beside data rather than inside it, so they can be read even
 * when data was never set, in which case getData returns null and a chain such as
 * getData().getUser() throws NullPointerException.
 */
public class HomeBean implements Serializable {

    private DataBean data;
    /**
     * An int defaults to 0, so a response that never set error looks the same as one that set it
     * to 0; only a boxed Integer could tell the two apart.
     */
    private int error;
    /**
     * Null until setMsg is called; code printing or comparing it should handle null, for example
     * with "text".equals(msg) rather than msg.equals("text").
     */
    private String msg;

    /**
     * Returns the stored DataBean reference itself, so setters called on the result change this
     * HomeBean's data as well.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Declared static, so its instances hold no hidden reference to an enclosing HomeBean and can
     * be created on their own through the implicit no-argument constructor.
     */
    public static class DataBean implements Serializable {

        /**
         * Single nested objects, unlike the lists below; both stay null until set, so reading
         * getUser().getId() on an unfilled DataBean throws NullPointerException.
         */
        private UserBean user;
        private UserLoanBean userLoan;
        /**
         * Plain int with default 0; no setter here bounds it, so negative or large values are
         * stored exactly as given.
         */
        private int userNotice;
        /**
         * An int flag here, while the is_ fields of UserBean are Strings, so this one is compared
         * with == and those with equals; using == on those Strings compares references and can
         * give wrong results.
         */
        private int is_loanShow;
        /**
         * Each list stays null until set, which is a different state from an empty list: a
         * for-each over getActivityList() on an unfilled DataBean throws NullPointerException, so
         * iterate only after a null check.
         */
        private List<ActivityListBean> activityList;
        /**
         * Items here are GoodsListBean, a different class from the GoodsListBeanX items inside
         * QualifyListBean, so a List of one type can't be assigned to a field of the other.
         */
        private List<GoodsListBean> goodsList;
        /**
         * Position1ListBean and Position2ListBean share most field names but are separate classes
         * with no common supertype other than Serializable, so code that treats both alike has to
         * handle each type on its own.
         */
        private List<Position1ListBean> position1List;
        private List<Position2ListBean> position2List;
        private List<QualifyListBean> qualifyList;

        /**
         * Getter and setter names keep the field's underscore, so JavaBeans introspection names
         * the property is_loanShow, the same as the field.
         */
        public int getIs_loanShow() {
            return is_loanShow;
        }

        public void setIs_loanShow(int is_loanShow) {
            this.is_loanShow = is_loanShow;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public UserLoanBean getUserLoan() {
            return userLoan;
        }

        public void setUserLoan(UserLoanBean userLoan) {
            this.userLoan = userLoan;
        }

        public int getUserNotice() {
            return userNotice;
        }

        public void setUserNotice(int userNotice) {
            this.userNotice = userNotice;
        }


        public List<ActivityListBean> getActivityList() {
            return activityList;
        }

        /**
         * Stores the caller's list reference as-is, so later additions or removals on that list
         * show through getActivityList, and passing null puts the field back in its unset state;
         * the other list setters below behave the same way.
         */
        public void setActivityList(List<ActivityListBean> activityList) {
            this.activityList = activityList;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * Like the other list getters, returns the stored list itself, so calling add or remove on
         * the result changes this DataBean's list.
         */
        public List<Position1ListBean> getPosition1List() {
            return position1List;
        }

        public void setPosition1List(List<Position1ListBean> position1List) {
            this.position1List = position1List;
        }

        public List<Position2ListBean> getPosition2List() {
            return position2List;
        }

        public void setPosition2List(List<Position2ListBean> position2List) {
            this.position2List = position2List;
        }

        public List<QualifyListBean> getQualifyList() {
            return qualifyList;
        }

        public void setQualifyList(List<QualifyListBean> qualifyList) {
            this.qualifyList = qualifyList;
        }

        /**
         * Mixes String flags, long time values, int counters and double amounts; each field is
         * independent, and no setter reads or updates another field.
         */
        public static class UserBean implements Serializable {

            private String channel;
            /**
             * The is_ fields from here through is_zhima, plus is_carrier below, are Strings rather
             * than booleans, so compare them with equals and put the known literal first:
             * literal.equals(field) returns false when the field is null, while
             * field.equals(literal) throws NullPointerException.
             */
            private String is_bankcard;
            private String is_blackmember;
            private String is_certification;
            private String is_contact;
            private String is_idno;
            private String is_jingdong;
            private String is_taobao;
            private String is_workinfo;
            private String is_zhima;
            private String agin_password;
            /**
             * create_time, last_time, member_time and update_time are long, so values above
             * Integer.MAX_VALUE (2147483647) fit; casting one to int keeps only the low 32 bits
             * and can turn a large value negative.
             */
            private long create_time;
            private int gold_number;
            private String head_image;
            /**
             * An int id here, while UserLoanBean.id and the list item ids are Strings, so
             * comparing across them needs a conversion such as String.valueOf(id) first.
             */
            private int id;
            private String last_ip;
            private long last_time;
            private int login_count;
            /**
             * member_dues and available_credit are binary doubles, so sums can drift: 0.1 + 0.2
             * gives 0.30000000000000004; convert to BigDecimal before adding or comparing amounts
             * exactly.
             */
            private double member_dues;
            private long member_time;
            private String mobile_phone;
            private String password;
            private int rating;
            private int reffer;
            private String search_detail;
            private long update_time;
            private String user_name;
            private double available_credit;
            private String is_carrier;

            /**
             * UserLoanBean declares its own id_no and real_name; the two pairs are separate
             * fields, and nothing here keeps them equal when one is set.
             */
            private String id_no;
            private String real_name;

            public String getId_no() {
                return id_no;
            }

            public void setId_no(String id_no) {
                this.id_no = id_no;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getAgin_password() {
                return agin_password;
            }

            public void setAgin_password(String agin_password) {
                this.agin_password = agin_password;
            }

            public double getAvailable_credit() {
                return available_credit;
            }

            public void setAvailable_credit(double available_credit) {
                this.available_credit = available_credit;
            }

            public String getChannel() {
                return channel;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public int getGold_number() {
                return gold_number;
            }

            public void setGold_number(int gold_number) {
                this.gold_number = gold_number;
            }

            public String getHead_image() {
                return head_image;
            }

            public void setHead_image(String head_image) {
                this.head_image = head_image;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getIs_bankcard() {
                return is_bankcard;
            }

            public void setIs_bankcard(String is_bankcard) {
                this.is_bankcard = is_bankcard;
            }

            public String getIs_blackmember() {
                return is_blackmember;
            }

            public void setIs_blackmember(String is_blackmember) {
                this.is_blackmember = is_blackmember;
            }

            public String getIs_carrier() {
                return is_carrier;
            }

            public void setIs_carrier(String is_carrier) {
                this.is_carrier = is_carrier;
            }

            public String getIs_certification() {
                return is_certification;
            }

            public void setIs_certification(String is_certification) {
                this.is_certification = is_certification;
            }

            public String getIs_contact() {
                return is_contact;
            }

            public void setIs_contact(String is_contact) {
                this.is_contact = is_contact;
            }

            public String getIs_idno() {
                return is_idno;
            }

            public void setIs_idno(String is_idno) {
                this.is_idno = is_idno;
            }

            public String getIs_jingdong() {
                return is_jingdong;
            }

            public void setIs_jingdong(String is_jingdong) {
                this.is_jingdong = is_jingdong;
            }

            public String getIs_taobao() {
                return is_taobao;
            }

            public void setIs_taobao(String is_taobao) {
                this.is_taobao = is_taobao;
            }

            public String getIs_workinfo() {
                return is_workinfo;
            }

            public void setIs_workinfo(String is_workinfo) {
                this.is_workinfo = is_workinfo;
            }

            public String getIs_zhima() {
                return is_zhima;
            }

            public void setIs_zhima(String is_zhima) {
                this.is_zhima = is_zhima;
            }

            public String getLast_ip() {
                return last_ip;
            }

            public void setLast_ip(String last_ip) {
                this.last_ip = last_ip;
            }

            public long getLast_time() {
                return last_time;
            }

            public void setLast_time(long last_time) {
                this.last_time = last_time;
            }

            public int getLogin_count() {
                return login_count;
            }

            public void setLogin_count(int login_count) {
                this.login_count = login_count;
            }

            public double getMember_dues() {
                return member_dues;
            }

            public void setMember_dues(double member_dues) {
                this.member_dues = member_dues;
            }

            public long getMember_time() {
                return member_time;
            }

            public void setMember_time(long member_time) {
                this.member_time = member_time;
            }

            public String getMobile_phone() {
                return mobile_phone;
            }

            public void setMobile_phone(String mobile_phone) {
                this.mobile_phone = mobile_phone;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public int getRating() {
                return rating;
            }

            public void setRating(int rating) {
                this.rating = rating;
            }

            public int getReffer() {
                return reffer;
            }

            public void setReffer(int reffer) {
                this.reffer = reffer;
            }

            public String getSearch_detail() {
                return search_detail;
            }

            public void setSearch_detail(String search_detail) {
                this.search_detail = search_detail;
            }

            public long getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(long update_time) {
                this.update_time = update_time;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }
        }

        /**
         * Mixes number types: max_money and min_money are int, loan_rate is double, and amount
         * fields such as act_loanmoney are String, so arithmetic across them needs conversion to
         * one type first.
         */
        public static class UserLoanBean implements Serializable {

            private double loan_rate;
            /**
             * Nothing here checks that min_days is at most max_days, or min_money at most
             * max_money; a caller building a range from them, for example min_days 30 with
             * max_days 7, gets an empty range unless it checks.
             */
            private int max_days;
            private int min_days;
            /**
             * Amounts held as String must be parsed before arithmetic, for example with new
             * BigDecimal("1000.50"); parsing null throws NullPointerException and parsing
             * non-numeric text throws NumberFormatException.
             */
            private String act_loanmoney;
            private String act_repaymoney;
            private String id;
            private long loan_date;
            /**
             * An int with default 0, so an unset loan_state reads the same as an explicit 0.
             */
            private int loan_state;
            /**
             * int holds whole numbers only, so a fractional value such as 1500.5 can't be passed
             * to these setters, and values cap at 2147483647.
             */
            private int max_money;
            private int min_money;
            private String id_no;
            private String bank_phone;
            private int video_states;
            private String real_name;

            /**
             * loan_money and repaymoney are separate from act_loanmoney and act_repaymoney;
             * setting one pair never updates the other.
             */
            private String loan_money;
            private String repaymoney;
            /**
             * A long here, while RefundBean's LoanInfoBean holds sys_repay_time as a String, so
             * moving the value between the two needs Long.parseLong or String.valueOf.
             */
            private long sys_repay_time;

            public String getLoan_money() {
                return loan_money;
            }

            public void setLoan_money(String loan_money) {
                this.loan_money = loan_money;
            }

            public String getRepaymoney() {
                return repaymoney;
            }

            public void setRepaymoney(String repaymoney) {
                this.repaymoney = repaymoney;
            }

            public long getSys_repay_time() {
                return sys_repay_time;
            }

            public void setSys_repay_time(long sys_repay_time) {
                this.sys_repay_time = sys_repay_time;
            }

            public long getLoan_date() {
                return loan_date;
            }

            public void setLoan_date(long loan_date) {
                this.loan_date = loan_date;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAct_loanmoney() {
                return act_loanmoney;
            }

            public void setAct_loanmoney(String act_loanmoney) {
                this.act_loanmoney = act_loanmoney;
            }

            public String getAct_repaymoney() {
                return act_repaymoney;
            }

            public void setAct_repaymoney(String act_repaymoney) {
                this.act_repaymoney = act_repaymoney;
            }

            public int getVideo_states() {
                return video_states;
            }

            public void setVideo_states(int video_states) {
                this.video_states = video_states;
            }

            public String getBank_phone() {
                return bank_phone;
            }

            public void setBank_phone(String bank_phone) {
                this.bank_phone = bank_phone;
            }

            public String getId_no() {
                return id_no;
            }

            public void setId_no(String id_no) {
                this.id_no = id_no;
            }

            public double getLoan_rate() {
                return loan_rate;
            }

            public void setLoan_rate(double loan_rate) {
                this.loan_rate = loan_rate;
            }

            public int getLoan_state() {
                return loan_state;
            }

            public void setLoan_state(int loan_state) {
                this.loan_state = loan_state;
            }

            public int getMax_days() {
                return max_days;
            }

            public void setMax_days(int max_days) {
                this.max_days = max_days;
            }

            public int getMax_money() {
                return max_money;
            }

            public void setMax_money(int max_money) {
                this.max_money = max_money;
            }

            public int getMin_days() {
                return min_days;
            }

            public void setMin_days(int min_days) {
                this.min_days = min_days;
            }

            public int getMin_money() {
                return min_money;
            }

            public void setMin_money(int min_money) {
                this.min_money = min_money;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }
        }

        /**
         * sort_order is only stored and nothing here sorts the list, so items keep the order they
         * were set in; sort with Comparator.comparingInt(ActivityListBean::getSort_order) if that
         * field should decide.
         */
        public static class ActivityListBean implements Serializable {

            /**
             * setClick_count replaces the count, and there is no increment method, so counting a
             * click means get, add one, then set.
             */
            private int click_count;
            private long create_time;
            private String id;
            private int is_inner;
            private int sort_order;
            private String title;
            private String type_id;
            /**
             * activity_img and activity_url are plain Strings; nothing here checks that they form
             * valid URLs, so a caller opening one has to handle a malformed or null value.
             */
            private String activity_img;
            private String activity_url;

            public String getActivity_img() {
                return activity_img;
            }

            public void setActivity_img(String activity_img) {
                this.activity_img = activity_img;
            }

            public String getActivity_url() {
                return activity_url;
            }

            public void setActivity_url(String activity_url) {
                this.activity_url = activity_url;
            }

            public int getClick_count() {
                return click_count;
            }

            public void setClick_count(int click_count) {
                this.click_count = click_count;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIs_inner() {
                return is_inner;
            }

            public void setIs_inner(int is_inner) {
                this.is_inner = is_inner;
            }

            public int getSort_order() {
                return sort_order;
            }

            public void setSort_order(int sort_order) {
                this.sort_order = sort_order;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType_id() {
                return type_id;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }
        }

        /**
         * min_price is a double while shop_price and rate are Strings, so comparing a shop price
         * with min_price first needs Double.parseDouble or BigDecimal on shop_price.
         */
        public static class GoodsListBean implements Serializable {

            private String goods_img1;
            private String id;
            /**
             * An int with default 0, so an item whose max_nper was never set reports 0.
             */
            private int max_nper;
            private double min_price;
            private String rate;
            private String shop_price;
            private String title;

            public String getShop_price() {
                return shop_price;
            }

            public void setShop_price(String shop_price) {
                this.shop_price = shop_price;
            }

            public String getGoods_img1() {
                return goods_img1;
            }

            public void setGoods_img1(String goods_img1) {
                this.goods_img1 = goods_img1;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getMax_nper() {
                return max_nper;
            }

            public void setMax_nper(int max_nper) {
                this.max_nper = max_nper;
            }

            public double getMin_price() {
                return min_price;
            }

            public void setMin_price(double min_price) {
                this.min_price = min_price;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Differs from Position2ListBean by is_attention and link_url; Position2ListBean has
         * position_desc instead.
         */
        public static class Position1ListBean implements Serializable {

            private int click_count;
            private long create_time;
            private String id;
            private int is_attention;
            private String link_url;
            private String position_img;
            /**
             * position_type and sort_order are ints stored as given; nothing here filters or
             * orders Position1ListBean items by them.
             */
            private int position_type;
            private int sort_order;
            private String title;
            private String type_id;

            public int getIs_attention() {
                return is_attention;
            }

            public void setIs_attention(int is_attention) {
                this.is_attention = is_attention;
            }

            public String getLink_url() {
                return link_url;
            }

            public void setLink_url(String link_url) {
                this.link_url = link_url;
            }

            public int getClick_count() {
                return click_count;
            }

            public void setClick_count(int click_count) {
                this.click_count = click_count;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPosition_img() {
                return position_img;
            }

            public void setPosition_img(String position_img) {
                this.position_img = position_img;
            }

            public int getPosition_type() {
                return position_type;
            }

            public void setPosition_type(int position_type) {
                this.position_type = position_type;
            }

            public int getSort_order() {
                return sort_order;
            }

            public void setSort_order(int sort_order) {
                this.sort_order = sort_order;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType_id() {
                return type_id;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }
        }

        /**
         * Has position_desc but no is_attention or link_url, so getLink_url exists only on
         * Position1ListBean items.
         */
        public static class Position2ListBean implements Serializable {

            private int click_count;
            private long create_time;
            private String id;
            private String position_desc;
            private String position_img;
            private int position_type;
            private int sort_order;
            private String title;
            private String type_id;

            public int getClick_count() {
                return click_count;
            }

            public void setClick_count(int click_count) {
                this.click_count = click_count;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPosition_desc() {
                return position_desc;
            }

            public void setPosition_desc(String position_desc) {
                this.position_desc = position_desc;
            }

            public String getPosition_img() {
                return position_img;
            }

            public void setPosition_img(String position_img) {
                this.position_img = position_img;
            }

            public int getPosition_type() {
                return position_type;
            }

            public void setPosition_type(int position_type) {
                this.position_type = position_type;
            }

            public int getSort_order() {
                return sort_order;
            }

            public void setSort_order(int sort_order) {
                this.sort_order = sort_order;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType_id() {
                return type_id;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }
        }

        /**
         * Each item carries its own goodsList of GoodsListBeanX, so the tree nests lists two
         * levels deep: items from DataBean.getQualifyList() each have a getGoodsList() that may be
         * null independently of the outer list.
         */
        public static class QualifyListBean implements Serializable {

            private String title;
            private int click_count;
            private long create_time;
            private String id;
            private int sort_order;
            private String type_id;
            private String type_img;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getClick_count() {
                return click_count;
            }

            public void setClick_count(int click_count) {
                this.click_count = click_count;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getSort_order() {
                return sort_order;
            }

            public void setSort_order(int sort_order) {
                this.sort_order = sort_order;
            }

            public String getType_id() {
                return type_id;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }

            public String getType_img() {
                return type_img;
            }

            public void setType_img(String type_img) {
                this.type_img = type_img;
            }

            /**
             * Declared after the methods above, which changes nothing in Java; like the other
             * lists it stays null until setGoodsList is called.
             */
            private List<GoodsListBeanX> goodsList;

            public List<GoodsListBeanX> getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(List<GoodsListBeanX> goodsList) {
                this.goodsList = goodsList;
            }

            /**
             * Same fields as GoodsListBean except that it has no rate; the two classes share no
             * supertype besides Serializable, so turning one into the other means copying fields
             * one by one.
             */
            public static class GoodsListBeanX implements Serializable {

                private String goods_img1;
                private String id;
                private int max_nper;
                private double min_price;
                private String shop_price;
                private String title;

                public String getShop_price() {
                    return shop_price;
                }

                public void setShop_price(String shop_price) {
                    this.shop_price = shop_price;
                }

                public String getGoods_img1() {
                    return goods_img1;
                }

                public void setGoods_img1(String goods_img1) {
                    this.goods_img1 = goods_img1;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public int getMax_nper() {
                    return max_nper;
                }

                public void setMax_nper(int max_nper) {
                    this.max_nper = max_nper;
                }

                public double getMin_price() {
                    return min_price;
                }

                /**
                 * Takes a double, while setShop_price takes a String, so a price moving between
                 * the two needs String.valueOf or Double.parseDouble.
                 */
                public void setMin_price(double min_price) {
                    this.min_price = min_price;
                }


                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }

}
