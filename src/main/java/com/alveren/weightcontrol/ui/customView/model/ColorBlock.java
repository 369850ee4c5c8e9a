/*
 * Read-only pair of a color int and a size stored as a double.
 */
package com.alveren.weightcontrol.ui.customView.model;

import androidx.annotation.ColorInt;

public final class ColorBlock {
    private int color;
    private double size;

    /**
     * Stores both values unchecked, so zero or negative sizes pass through.
     */
    public ColorBlock(@ColorInt int color, double size){

        this.color = color;
        this.size = size;
    }

    public final  int getColor(){
        return color;
    }

    public final  double getSize(){
        return size;
    }
}
