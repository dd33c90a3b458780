package markers;

/**
 * A marker of a place on the Location tab's map.
 */
public class PlaceMarker {
}
