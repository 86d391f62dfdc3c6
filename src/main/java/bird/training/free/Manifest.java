/*
 * Holds the package-scoped C2D_MESSAGE permission name as a string constant.
 */
package bird.training.free;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE = "bird.training.free.permission.C2D_MESSAGE";
    }
}
