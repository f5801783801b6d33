/*
 * Declares the app's C2D_MESSAGE permission name as a constant for code use.
 */
package com.brivalia.mfb_eng;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.brivalia.mfb_eng.permission.C2D_MESSAGE";
    }
}
