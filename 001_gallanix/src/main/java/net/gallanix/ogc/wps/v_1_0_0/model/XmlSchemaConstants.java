/*
 * Builds, from one schema reference for the XML Schema namespace, the designators of six built-in
 * types, a data type for each, and literal types for the five literal ones. Values are printed and
 * parsed through JAXB's DatatypeConverter, except dates, which go through XMLGregorianCalendar.
 */
package net.gallanix.ogc.wps.v_1_0_0.model;

import javax.xml.bind.DatatypeConverter;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Designators, data types and literal types of the XML Schema built-in types that processes use.
 * Values are written and read in their XML Schema lexical forms.
 */
public class XmlSchemaConstants {

  private XmlSchemaConstants() {
    // Prevent instantiation
  }

  public static final String NAMESPACE_URI = "http://www.w3.org/2001/XMLSchema";

  public static final SchemaReference XSD = new SchemaReference(NAMESPACE_URI, NAMESPACE_URI, "xs");

  public static final String STRING_SCHEMA_DESIGNATOR = XSD.elementDesignator("string");
  public static final String LONG_SCHEMA_DESIGNATOR = XSD.elementDesignator("long");
  public static final String DOUBLE_SCHEMA_DESIGNATOR = XSD.elementDesignator("double");
  public static final String BOOLEAN_SCHEMA_DESIGNATOR = XSD.elementDesignator("boolean");
  public static final String DATE_SCHEMA_DESIGNATOR = XSD.elementDesignator("date");
  public static final String ANY_TYPE_SCHEMA_DESIGNATOR = XSD.elementDesignator("anyType");

  public static final DataType<String> STRING_DATA_TYPE = new DataType<String>(STRING_SCHEMA_DESIGNATOR, String.class,
      DataTypeType.LITERAL);
  public static final DataType<Long> LONG_DATA_TYPE = new DataType<Long>(LONG_SCHEMA_DESIGNATOR, Long.class,
      DataTypeType.LITERAL);
  public static final DataType<Double> DOUBLE_DATA_TYPE = new DataType<Double>(DOUBLE_SCHEMA_DESIGNATOR, Double.class,
      DataTypeType.LITERAL);
  public static final DataType<Boolean> BOOLEAN_DATA_TYPE = new DataType<Boolean>(BOOLEAN_SCHEMA_DESIGNATOR, Boolean.class,
      DataTypeType.LITERAL);
  public static final DataType<XMLGregorianCalendar> DATE_DATA_TYPE = new DataType<XMLGregorianCalendar>(DATE_SCHEMA_DESIGNATOR,
      XMLGregorianCalendar.class, DataTypeType.LITERAL);
  /**
   * Any XML content; the value is the single item of the complex content as JAXB reads it.
   */
  public static final DataType<Object> ANY_TYPE_DATA_TYPE = new DataType<Object>(ANY_TYPE_SCHEMA_DESIGNATOR, Object.class,
      DataTypeType.COMPLEX);

  /**
   * Strings pass through unchanged both ways; no trimming or escaping happens here.
   */
  public static final LiteralType<String> STRING_LITERAL_TYPE = new LiteralType<String>(STRING_DATA_TYPE) {
    @Override
    public String toString(final String value) {
      return value;
    }

    @Override
    public String parse(final String text) {
      return text;
    }
  };

  public static final LiteralType<Long> LONG_LITERAL_TYPE = new LiteralType<Long>(LONG_DATA_TYPE) {
    @Override
    public String toString(final Long value) {
      return DatatypeConverter.printLong(value);
    }

    @Override
    public Long parse(final String text) {
      // Text that is not an xs:long makes parseLong throw NumberFormatException, which is an
      // IllegalArgumentException as LiteralType.parse expects.
      return DatatypeConverter.parseLong(text);
    }
  };

  public static final LiteralType<Double> DOUBLE_LITERAL_TYPE = new LiteralType<Double>(DOUBLE_DATA_TYPE) {
    @Override
    public String toString(final Double value) {
      // printDouble writes the XML Schema forms, so infinities come out as "INF" and "-INF" and
      // not-a-number as "NaN".
      return DatatypeConverter.printDouble(value);
    }

    @Override
    public Double parse(final String text) {
      return DatatypeConverter.parseDouble(text);
    }
  };

  public static final LiteralType<Boolean> BOOLEAN_LITERAL_TYPE = new LiteralType<Boolean>(BOOLEAN_DATA_TYPE) {
    @Override
    public String toString(final Boolean value) {
      return DatatypeConverter.printBoolean(value);
    }

    @Override
    public Boolean parse(final String text) {
      // Accepts the xs:boolean lexical forms "true", "false", "1" and "0".
      return DatatypeConverter.parseBoolean(text);
    }
  };

  public static final LiteralType<XMLGregorianCalendar> DATE_LITERAL_TYPE = new LiteralType<XMLGregorianCalendar>(DATE_DATA_TYPE) {
    @Override
    public String toString(final XMLGregorianCalendar value) {
      // toXMLFormat writes only the fields that are set, so a date without a time zone prints as a
      // bare date such as "2001-10-26".
      return value.toXMLFormat();
    }

    @Override
    public XMLGregorianCalendar parse(final String text) {
      try {
        // A new DatatypeFactory is made on each parse; the text is trimmed first so surrounding
        // whitespace does not spoil the lexical form, and text that is not a valid date makes
        // newXMLGregorianCalendar throw IllegalArgumentException.
        return DatatypeFactory.newInstance().newXMLGregorianCalendar(text.trim());
      }
      catch (final DatatypeConfigurationException dcex) {
        // A factory configuration failure says nothing about the text, so it becomes
        // IllegalStateException rather than the IllegalArgumentException that LiteralType.parse
        // reserves for text that is not a value.
        throw new IllegalStateException(dcex);
      }
    }
  };
}
