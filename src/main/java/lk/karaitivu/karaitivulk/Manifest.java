/*
 * Holds the package-qualified C2D_MESSAGE permission name as a constant.
 */
package lk.karaitivu.karaitivulk;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE="lk.karaitivu.karaitivulk.permission.C2D_MESSAGE";
    }
}
