/*
 * Holds seven display strings for one tariff row; they are set once in the constructor and then
 * only read, since there are no setters.
 */
package uz.mnsh.ussdsupport;

public class ItemTariff {
    private String mTitle;
    private String mPayment;
    private String mPrice;
    private String mSms;
    private String mMinute;
    private String mInternet;
    private String mButton;

    /**
     * Values are stored in parameter order, so callers that swap two arguments silently swap what
     * the matching getters return.
     */
    public ItemTariff(String title, String payment, String price, String sms, String minute, String internet, String button) {
        mTitle = title;
        mPayment = payment;
        mPrice = price;
        mSms = sms;
        mMinute = minute;
        mInternet = internet;
        mButton = button;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getPayment(){
        return mPayment;
    }

    public String getPrice(){
        return mPrice;
    }

    public String getSms(){
        return mSms;
    }

    public String getMinute(){
        return mMinute;
    }

    public String getInternet(){
        return mInternet;
    }

    public String getButton(){
        return mButton;
    }

}
