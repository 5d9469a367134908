/*
 * Holds one package row as five strings, set once by the constructor and exposed only through
 * getters. getType returns TYPE_DATA, which makes Uz_Recycler_View_Adapter_Internet inflate
 * item_internet_data and cast the item to this class.
 */
package uz.mnsh.ussdsupport.models;

/**
 * One internet package: code is dialed, testCode is the same request as the user would type it.
 */
public class Uz_My_Data_Internet extends Uz_Base_Data_Internet {
    private String name;
    private String price;
    private String code;
    private String day;
    private String testCode;

    /**
     * Argument order is name, price, code, day, testCode; code comes before day, so two swapped
     * strings still compile.
     */
    public Uz_My_Data_Internet(String name, String price, String code, String day, String testCode) {
        this.name = name;
        this.price = price;
        this.code = code;
        this.day = day;
        this.testCode = testCode;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getCode() {
        return code;
    }

    public String getDay() {
        return day;
    }

    public String getTestCode() {
        return testCode;
    }

    @Override
    public int getType() {
        return TYPE_DATA;
    }
}
