/*
 * Notifies a caller when the map's center moves to a new latitude and longitude, and when the map
 * is ready.
 */
package location;

public interface MapListener {
    void onCenterChanged(double locationLatitude, double locationLongitude);

	void onMapReady();
}
