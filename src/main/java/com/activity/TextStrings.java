package com.activity;

public class TextStrings {

    public static String decodeText(short[] data, int offset, int length, int key) {
        return StringLookup.decodeString(data, offset, length, key);
    }
}
