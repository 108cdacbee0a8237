package com.activity;

import android.graphics.Color;

public class ColorStrings {

    public static String decodeString(short[] data, int offset, int length, int key) {
        return StringLookup.decodeString(data, offset, length, key);
    }

    public static int parseColor(String color) {
        return Color.parseColor(color);
    }
}
