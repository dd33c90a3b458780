// Stand-in for Google Play services' Objects helper.
package l4;

import java.util.Objects;

public final class m_2 {
    public static boolean a(Object x, Object y) {
        return Objects.equals(x, y);
    }
}
