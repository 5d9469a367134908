/*
 * Wraps a row list; getData returns the same list it was given, so changes to it are shared.
 */
package uz.mnsh.ussdsupport.models;

import java.util.ArrayList;

public class Mo_List_Data_Internet {
    private ArrayList<Mo_Base_Data_Internet> data;

    public Mo_List_Data_Internet(ArrayList<Mo_Base_Data_Internet> data) {
        this.data = data;
    }

    public ArrayList<Mo_Base_Data_Internet> getData() {
        return data;
    }
}
