/*
 * Serializable base type for uzmobile internet list rows, so row lists can be put into a Bundle;
 * getType returns a TYPE_ code.
 */
package uz.mnsh.ussdsupport.models;

import java.io.Serializable;

public abstract class Uz_Base_Data_Internet implements Serializable {
    public static final int TYPE_BONUS = 0;
    public static final int TYPE_DATA = 1;
    public static final int TYPE_STRING = 2;
    public static final int TYPE_BUTTON = 3;

    public abstract int getType();
}
