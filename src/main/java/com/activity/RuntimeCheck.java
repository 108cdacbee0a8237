package com.activity;

public class RuntimeCheck {

    // Below zero, ComponentActivity goes on to show the dialog
    private static int state = -1;

    /**
     * Always -1, since nothing shown here assigns state.
     */
    public static int getState() {
        return state;
    }
}
