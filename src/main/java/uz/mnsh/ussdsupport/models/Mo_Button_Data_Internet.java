package uz.mnsh.ussdsupport.models;

/**
 * A list row with a single button that dials code.
 */
public class Mo_Button_Data_Internet extends Mo_Base_Data_Internet {
    private String text;
    private String code;

    public Mo_Button_Data_Internet(String text, String code) {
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
