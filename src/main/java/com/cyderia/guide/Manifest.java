/*
 * Holds the package's C2D_MESSAGE permission name as a string constant.
 */
package com.cyderia.guide;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.cyderia.guide.permission.C2D_MESSAGE";
    }
}
