// Stand-in for Google Play services' connection-failed listener (a constructor argument only).
package k4;

public interface d_2 {
}
