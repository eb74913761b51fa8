/*
 * Checks the link that an empty anonymous subclass of AbstractRipsProcessToWpsAdapter builds for a
 * point and for a line string, and that a polygon is refused with IllegalArgumentException.
 */
package net.gallanix.ogc.wps.v_1_0_0.sample.rips;

import static org.junit.Assert.assertEquals;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;

import net.gallanix.ogc.wpspd.v_1_0_0.LinkType;

import org.junit.Test;

public class AbstractRipsProcessToWpsAdapterTest {

  private static final String BASE_URL = "http://services.example/rips/ripsweb.webservices/RipsServicesProvider.aspx";

  private final GeometryFactory factory = new GeometryFactory();

  private final AbstractRipsProcessToWpsAdapter adapter = new AbstractRipsProcessToWpsAdapter() {
  };

  @Test
  public void pointGivesLinkToExecuteRequest() {
    final LinkType link = adapter.executeWithLinkResult("42", factory.createPoint(new Coordinate(7, 51))).getValue();
    // Coordinates are printed as doubles, x first, and joined by a semicolon that is
    // percent-encoded as %3B; the link must also open in a new window.
    assertEquals(BASE_URL + "?request=execute&id=42&type=point&coord=7.0%3B51.0", link.getHref());
    assertEquals("new", link.getShow());
  }

  @Test
  public void lineStringGivesPolylineWithPairsInOrder() {
    final Coordinate[] coordinates = { new Coordinate(1, 2), new Coordinate(3, 4), new Coordinate(5, 6) };
    final LinkType link = adapter.executeWithLinkResult("7", factory.createLineString(coordinates)).getValue();
    // Points keep their order, with pairs separated by an encoded bar %7C; before encoding the
    // coordinates read 1.0;2.0|3.0;4.0|5.0;6.0.
    assertEquals(BASE_URL + "?request=execute&id=7&type=polyline&coord=1.0%3B2.0%7C3.0%3B4.0%7C5.0%3B6.0", link.getHref());
  }

  @Test(expected = IllegalArgumentException.class)
  public void polygonIsRefused() {
    final Coordinate[] ring = { new Coordinate(0, 0), new Coordinate(1, 0), new Coordinate(1, 1), new Coordinate(0, 0) };
    // Passing null for the holes gives a polygon with only its outer ring.
    adapter.executeWithLinkResult("1", factory.createPolygon(factory.createLinearRing(ring), null));
  }
}
