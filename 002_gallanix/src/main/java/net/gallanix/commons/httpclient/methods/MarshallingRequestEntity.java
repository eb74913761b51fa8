/*
 * Serializes one object to XML bytes with a JAXB marshaller when the entity is built, and serves
 * those bytes as the body of an HTTP request. The constructor stores its arguments and then
 * marshals at once, so getContentLength and writeTo only read the finished byte array. The
 * Content-type header joins the content type and the charset, for example "application/xml;
 * charset=UTF-8".
 */
package net.gallanix.commons.httpclient.methods;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.lang.Validate;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.message.BasicHeader;

public class MarshallingRequestEntity extends AbstractHttpEntity implements HttpEntity {

  private final Marshaller marshaller;
  private final Object object;
  private final String contentType;
  private final String charset;

  /**
   * Filled once in the constructor, and every length and write call uses this same array, so
   * changes to the object after construction are not sent.
   */
  private final byte[] bytes;

  public Marshaller getMarshaller() {
    return marshaller;
  }

  public Object getObject() {
    return object;
  }

  public Header getContentType() {
    return new BasicHeader("Content-type", contentType + "; charset=" + charset);
  }

  public String getCharset() {
    return charset;
  }

  public MarshallingRequestEntity(Marshaller marshaller, Object object) throws JAXBException {
    this(marshaller, object, "application/xml", "UTF-8");
  }

  public MarshallingRequestEntity(Marshaller marshaller, Object object, String contentType, String charset)
      throws JAXBException {
    Validate.notNull(marshaller);
    Validate.notNull(object);
    Validate.notNull(contentType);
    Validate.notNull(charset);
    this.object = object;
    this.marshaller = marshaller;
    this.contentType = contentType;
    this.charset = charset;
    // Must stay last, because createBytes reads the marshaller, the object and the charset through
    // the getters, so they have to be assigned first; a JAXBException from marshalling propagates
    // out of the constructor.
    this.bytes = createBytes();
  }

  @Override
  public long getContentLength() {
    // The length is the byte count, not the character count: with UTF-8 one non-ASCII character
    // can take several bytes.
    return bytes.length;
  }

  @Override
  public boolean isRepeatable() {
    return false;
  }

  protected byte[] createBytes() throws JAXBException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      // An unknown charset name raises UnsupportedEncodingException here, which is rethrown below
      // as an unchecked RuntimeException, so the constructor then fails without a JAXBException.
      OutputStreamWriter writer = new OutputStreamWriter(out, getCharset());
      StreamResult result = new StreamResult(writer);
      getMarshaller().marshal(getObject(), result);
      return out.toByteArray();
    }
    catch (UnsupportedEncodingException ueex) {
      throw new RuntimeException(ueex);
    }
  }

  @Deprecated
  @Override
  public void consumeContent() throws IOException {
    // not necessary, content never streamed
  }

  @Override
  public InputStream getContent() throws IOException, IllegalStateException {
    // not supported
    return null;
  }

  @Override
  public boolean isChunked() {
    // use Content-Length, not chunked
    return false;
  }

  @Override
  public boolean isStreaming() {
    // raw data, not streaming
    return false;
  }

  @Override
  public void writeTo(OutputStream out) throws IOException {
    // Writes the whole buffered array in one call and leaves the stream open for the caller.
    out.write(bytes);
  }
}
