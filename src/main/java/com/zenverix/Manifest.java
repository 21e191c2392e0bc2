package com.zenverix;

/**
 * Permission name strings scoped to the com.zenverix package.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.zenverix.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE="com.zenverix.permission.MAPS_RECEIVE";
    }
}
