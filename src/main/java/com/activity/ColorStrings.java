package com.activity;

public class ColorStrings {

    public static String decodeString(short[] data, int offset, int length, int key) {
        return StringLookup.decodeString(data, offset, length, key);
    }
}
