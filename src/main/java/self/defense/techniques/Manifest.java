/*
 * Holds this package's C2D_MESSAGE permission name as a constant.
 */
package self.defense.techniques;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="self.defense.techniques.permission.C2D_MESSAGE";
    }
}
