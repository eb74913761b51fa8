/*
 * Serves WPS requests over HTTP by handing them to a WpsOperations object and writing the results
 * as XML. GET dispatches on the request parameter to GetCapabilities or DescribeProcess, building
 * the request object from the lower-cased parameter multimap with an unmapper. POST accepts only
 * Execute and unmarshals the request body. Subclasses supply the operations for each request and
 * the JAXB context used for every marshal and unmarshal. OwsException becomes an exception report
 * with status 500, while JAXB and XML stream errors are rethrown as ServletException.
 */
package net.gallanix.ogc.wps.v_1_0_0.servlet;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.stream.StreamResult;

import net.gallanix.commons.collections15.util.MultiMapUtils;
import net.gallanix.ogc.ows.v_1_1_0.InvalidParameterValueException;
import net.gallanix.ogc.ows.v_1_1_0.OwsException;
import net.gallanix.ogc.wps.v_1_0_0.WpsConstants;
import net.gallanix.ogc.wps.v_1_0_0.WpsOperations;
import net.gallanix.ogc.wps.v_1_0_0.omm.DescribeProcessUnmapper;
import net.gallanix.ogc.wps.v_1_0_0.omm.GetCapabilitiesUnmapper;
import net.opengis.wps.v_1_0_0.DescribeProcess;
import net.opengis.wps.v_1_0_0.Execute;
import net.opengis.wps.v_1_0_0.ExecuteResponse;
import net.opengis.wps.v_1_0_0.GetCapabilities;
import net.opengis.wps.v_1_0_0.ProcessDescriptions;
import net.opengis.wps.v_1_0_0.WPSCapabilitiesType;

import org.apache.commons.collections15.MultiMap;
import org.apache.commons.collections15.multimap.MultiHashMap;

/**
 * Abstract servlet that provides the WPS operations <em>GetCapabilities</em>,
 * <em>DescribeProcess</em> and <em>Execute</em>.
 */
public abstract class AbstractWpsOperationsServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    /**
     * Called once per handled request, and only after the request parameter has matched a known
     * operation.
     */
    public abstract WpsOperations getWpsOperations(HttpServletRequest request) throws IllegalStateException;

    /**
     * Called anew for every marshal and unmarshal, so each call must return a context that knows
     * both the WPS and the OWS exception types.
     */
    public abstract JAXBContext getContext() throws IllegalStateException;

    /**
     * Implements the <em>GetCapabilities</em> and <em>DescribeProcess</em>
     * operations.
     */
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException,
            IOException {
        // Built before the try so that a parameter such as REQUEST or Request is found under the
        // key request.
        MultiMap<String, String> source = createRequestMap(request);
        try {
            try {
                String requestParameterValue = MultiMapUtils.get(source, "request");
                // Only keys are lower-cased, not values, so request=getcapabilities matches
                // neither branch and ends in the invalid-value report.
                if ("GetCapabilities".equals(requestParameterValue)) {
                    GetCapabilitiesUnmapper unmapper = new GetCapabilitiesUnmapper();
                    GetCapabilities input = unmapper.unmap(source);
                    WPSCapabilitiesType capabilities = getWpsOperations(request).getCapabilities(input);
                    // The capabilities object is wrapped in a JAXBElement to give it the element
                    // name Capabilities in the WPS namespace.
                    marshal(new JAXBElement<WPSCapabilitiesType>(
                            new QName(WpsConstants.NAMESPACE_URI, "Capabilities"),
                            WPSCapabilitiesType.class,
                            capabilities), response);
                } else if ("DescribeProcess".equals(requestParameterValue)) {
                    DescribeProcessUnmapper unmapper = new DescribeProcessUnmapper();
                    DescribeProcess input = unmapper.unmap(source);
                    ProcessDescriptions processDescriptions = getWpsOperations(request).describeProcess(input);
                    marshal(processDescriptions, response);
                } else {
                    // Any other value, including Execute sent by GET, is reported through the OWS
                    // handler below.
                    throw new InvalidParameterValueException("request", requestParameterValue);
                }
            } catch (OwsException owsex) {
                // This inner try is nested so that a JAXBException thrown while writing the
                // exception report is still caught by the outer catch.
                handleOwsException(response, owsex);
            }
        } catch (JAXBException jaxbex) {
            throw new ServletException(jaxbex);
        }
    }

    private void marshal(final Object object, final HttpServletResponse response)
            throws JAXBException,
                IOException {
        // A new marshaller is created per call because JAXB marshallers are not thread-safe, while
        // servlets serve requests concurrently.
        Marshaller marshaller = getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        // This is a vendor property of the JAXB reference implementation; another implementation
        // may reject it with a PropertyException, which surfaces as a ServletException.
        marshaller.setProperty("com.sun.xml.bind.namespacePrefixMapper", WpsConstants.NAMESPACE_PREFIX_MAPPER);
        marshaller.marshal(object, new StreamResult(response.getOutputStream()));
    }

    private void handleOwsException(final HttpServletResponse response, final OwsException owsex)
            throws JAXBException,
                IOException {
        // The status has to be set before the body is written, because once the response is
        // committed a status change has no effect.
        response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        // The report uses a plain marshaller, without formatting or prefix mapper, so its layout
        // differs from normal responses.
        getContext().createMarshaller().marshal(owsex.getExceptionReport(), new StreamResult(response.getOutputStream()));
    }

    /**
     * Does some evil cast magic to extract a multi-map out of a
     * {@link HttpServletRequest}. The parameter names are lower-cased.
     */
    private MultiMap<String, String> createRequestMap(final HttpServletRequest request) {
        // The warning is suppressed because getParameterMap returns a raw Map in the servlet API
        // used here.
        @SuppressWarnings("unchecked")
        Map<String, String[]> draftMap = request.getParameterMap();
        MultiMap<String, String> map = new MultiHashMap<String, String>(draftMap.size());
        for (Map.Entry<String, String[]> entry : draftMap.entrySet()) {
            for (String value : entry.getValue()) {
                // Names differing only in case are merged: Request=a and REQUEST=b both end up as
                // values under request.
                map.put(entry.getKey().toLowerCase(), value);
            }
        }
        return map;
    }

    /**
     * Implements the <em>Execute</em> operation.
     */
    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException,
            IOException {
        // The operation is still chosen by a query parameter, as in POST ...?request=Execute; the
        // XML body carries only the Execute document.
        MultiMap<String, String> requestMap = createRequestMap(request);
        try {
            try {
                String requestParameterValue = MultiMapUtils.get(requestMap, "request");
                if ("Execute".equals(requestParameterValue)) {
                    // The request body is read without DTDs and external entities
                    XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
                    xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
                    xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
                    // The body is read as characters through getReader, so the request's character
                    // encoding applies.
                    XMLStreamReader source = xmlInputFactory.createXMLStreamReader(request.getReader());
                    // Unmarshalling with a declared type binds the root element to Execute
                    // whatever its element name is.
                    Execute execute = getContext().createUnmarshaller()
                            .unmarshal(source, Execute.class).getValue();
                    ExecuteResponse executeResponse = getWpsOperations(request).execute(execute);
                    marshal(executeResponse, response);
                } else {
                    // A POST for GetCapabilities or DescribeProcess is rejected here, like any
                    // other value.
                    throw new InvalidParameterValueException("request", requestParameterValue);
                }
            } catch (OwsException owsex) {
                handleOwsException(response, owsex);
            }
        } catch (JAXBException jaxbex) {
            throw new ServletException(jaxbex);
        } catch (XMLStreamException xmlsex) {
            // Thrown when the reader cannot be created or the body is not well-formed XML.
            throw new ServletException(xmlsex);
        }
    }
}
