/*
 * Holds a response with an int error, a String msg and one DataBean of counts and amounts, and
 * each method only returns or assigns one field. None of its classes implements Serializable, so
 * passing one to ObjectOutputStream.writeObject throws NotSerializableException.
 */
package com.zenlezo.tafenshop.bean;

public class InvestPersonBean {

    private DataBean data;
    private int error;
    private String msg;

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
     * Counts are ints and default to 0, but amounts are split between double fields and String
     * fields, so adding or comparing two amounts first needs both in one type.
     */
    public static class DataBean {

        private int pendingRepayment;//待还清
        /**
         * A String amount beside the int count above; parse it, for example with new
         * BigDecimal(pendingRepaymentTotalMoney), before arithmetic, and expect
         * NullPointerException if it was never set.
         */
        private String pendingRepaymentTotalMoney;
        private int overduePen;//逾期笔数
        private double overTotalMoney;//逾期金额
        private int investmentPen;//投资笔数
        private String bankName;//银行卡
        /**
         * generalAudit is a double while investUsableSum is a String, so a check such as
         * Double.parseDouble(investUsableSum) <= generalAudit needs the parse first and inherits
         * double rounding.
         */
        private double generalAudit;//授信额度
        private String investUsableSum;//可借款额度
        private int repaymentAmount;//在投笔数
        private String repaymentTotalAmount;//在投金额
        /**
         * Stays null until set; code summing it with other amounts has to parse it and treat null
         * separately.
         */
        private String totalIncome;//累计收益

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public double getGeneralAudit() {
            return generalAudit;
        }

        public void setGeneralAudit(double generalAudit) {
            this.generalAudit = generalAudit;
        }

        public String getInvestUsableSum() {
            return investUsableSum;
        }

        public void setInvestUsableSum(String investUsableSum) {
            this.investUsableSum = investUsableSum;
        }

        public int getInvestmentPen() {
            return investmentPen;
        }

        public void setInvestmentPen(int investmentPen) {
            this.investmentPen = investmentPen;
        }

        public double getOverTotalMoney() {
            return overTotalMoney;
        }

        public void setOverTotalMoney(double overTotalMoney) {
            this.overTotalMoney = overTotalMoney;
        }

        public int getOverduePen() {
            return overduePen;
        }

        public void setOverduePen(int overduePen) {
            this.overduePen = overduePen;
        }

        public int getPendingRepayment() {
            return pendingRepayment;
        }

        public void setPendingRepayment(int pendingRepayment) {
            this.pendingRepayment = pendingRepayment;
        }

        public String getPendingRepaymentTotalMoney() {
            return pendingRepaymentTotalMoney;
        }

        public void setPendingRepaymentTotalMoney(String pendingRepaymentTotalMoney) {
            this.pendingRepaymentTotalMoney = pendingRepaymentTotalMoney;
        }

        public int getRepaymentAmount() {
            return repaymentAmount;
        }

        public void setRepaymentAmount(int repaymentAmount) {
            this.repaymentAmount = repaymentAmount;
        }

        public String getRepaymentTotalAmount() {
            return repaymentTotalAmount;
        }

        public void setRepaymentTotalAmount(String repaymentTotalAmount) {
            this.repaymentTotalAmount = repaymentTotalAmount;
        }

        public String getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(String totalIncome) {
            this.totalIncome = totalIncome;
        }
    }
}
