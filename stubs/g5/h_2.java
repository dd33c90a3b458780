// Stand-in for Google Play services' cancellation listener.
package g5;

public interface h_2 {
    void onCanceled();
}
