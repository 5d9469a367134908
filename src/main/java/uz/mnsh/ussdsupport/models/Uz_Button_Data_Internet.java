package uz.mnsh.ussdsupport.models;

/**
 * A list row with a single button that dials code.
 */
public class Uz_Button_Data_Internet extends Uz_Base_Data_Internet {
    private String text;
    private String code;

    public Uz_Button_Data_Internet(String text, String code) {
        this.text = text;
        this.code = code;
    }

    public String getText() {
        return text;
    }

    public String getCode() {
        return code;
    }

    @Override
    public int getType() {
        return TYPE_BUTTON;
    }
}
