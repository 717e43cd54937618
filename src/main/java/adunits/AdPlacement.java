/*
 * Pairs a placement id with an ad unit id; the AdError factories copy both into their arguments.
 */
package adunits;

public interface AdPlacement {

    public String getPlacementId();

    public String getAdUnitId();
}
