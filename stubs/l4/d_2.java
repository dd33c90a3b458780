// Stand-in for Google Play services' connection callbacks (a constructor argument only).
package l4;

public interface d_2 {
}
