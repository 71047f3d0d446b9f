/*
 * Declares one permission name string as a constant, nested under a permission class.
 */
package com.raltadex.s1;

public final class Manifest
{
    public static final class permission
    {
        public static final java.lang.String C2D_MESSAGE="com.raltadex.direct.permission.C2D_MESSAGE";
    }
}
