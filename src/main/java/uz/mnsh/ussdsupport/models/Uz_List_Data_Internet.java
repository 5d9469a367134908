/*
 * Wraps a row list; getData returns the same list it was given, so changes to it are shared.
 */
package uz.mnsh.ussdsupport.models;

import java.util.ArrayList;

public class Uz_List_Data_Internet {
    private ArrayList<Uz_Base_Data_Internet> data;

    public Uz_List_Data_Internet(ArrayList<Uz_Base_Data_Internet> data) {
        this.data = data;
    }

    public ArrayList<Uz_Base_Data_Internet> getData() {
        return data;
    }
}
