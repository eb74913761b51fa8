/*
 * Checks that an XMLGregorianCalendar goes out as a string of its lexical form and that this
 * string comes back as an equal calendar. A string that can't be parsed comes back as null, not as
 * an exception. One converter manager is built for the whole class.
 */
package net.gallanix.commons.xml.datatype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import net.gallanix.commons.dwr.convert.DwrXmlConverters;

import org.junit.BeforeClass;
import org.junit.Test;

public class XMLGregorianCalendarConverterTest {

  private static DwrXmlConverters dwr;

  @BeforeClass
  public static void setUp() throws Exception {
    dwr = new DwrXmlConverters();
  }

  @Test
  public void goesOutAndComesInAsItsLexicalString() throws Exception {
    final XMLGregorianCalendar calendar = DatatypeFactory.newInstance().newXMLGregorianCalendar("2010-05-06T12:30:00+02:00");
    assertEquals("\"2010-05-06T12:30:00+02:00\"", dwr.outbound(calendar));
    // The incoming form is exactly the outgoing one, so the two directions agree.
    assertEquals(calendar, dwr.inbound(XMLGregorianCalendar.class, "\"2010-05-06T12:30:00+02:00\""));
  }

  @Test
  public void unparsableStringComesInAsNull() throws Exception {
    assertNull(dwr.inbound(XMLGregorianCalendar.class, "\"yesterday\""));
  }
}
