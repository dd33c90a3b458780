// Stand-in for Google Play services' client settings (a constructor argument only).
package k4;

public interface l_2 {
}
