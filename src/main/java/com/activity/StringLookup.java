package com.activity;

public class StringLookup {

    // Above zero or zero, ComponentActivity hands out its encoded data
    private static int state = 0;

    public static int getState() {
        return state;
    }

    // Each character is the data at its place XOR the key
    public static String decodeString(short[] data, int offset, int length, int key) {
        // A zero length gives an empty string.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Data 0x43 with key 1 gives 'B'; the cast keeps only the low 16 bits.
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }
}
