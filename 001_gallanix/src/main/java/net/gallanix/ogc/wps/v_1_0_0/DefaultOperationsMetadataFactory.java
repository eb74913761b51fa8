/*
 * Produces the operations metadata for a WPS capabilities document. GetCapabilities and
 * DescribeProcess are advertised over HTTP Get and Execute over HTTP Post, all at the one service
 * URL given at construction. Each call builds a new object.
 */
package net.gallanix.ogc.wps.v_1_0_0;

import net.gallanix.ogc.ows.v_1_1_0.util.OwsUtils;
import net.opengis.ows.v_1_1_0.Operation;
import net.opengis.ows.v_1_1_0.OperationsMetadata;

import org.apache.commons.lang.Validate;

public class DefaultOperationsMetadataFactory {

  private final String url;

  public String getUri() {
    return url;
  }

  public DefaultOperationsMetadataFactory(final String url) {
    this.url = url;
  }

  public OperationsMetadata createOperationsMetadata() {
    final String baseUri = getUri();
    // A null URL fails here, before any operation is built.
    Validate.notNull(baseUri);
    final OperationsMetadata operationsMetadata = new OperationsMetadata();

    final Operation getCapabilitiesOperation = OwsUtils.createOperation("GetCapabilities");
    operationsMetadata.getOperation().add(getCapabilitiesOperation);
    // get(0) relies on createOperation attaching exactly one DCP with an HTTP entry.
    getCapabilitiesOperation.getDCP().get(0).getHTTP().getGetOrPost()
        .add(OwsUtils.createGet(baseUri));

    final Operation describeProcessOperation = OwsUtils.createOperation("DescribeProcess");
    operationsMetadata.getOperation().add(describeProcessOperation);
    describeProcessOperation.getDCP().get(0).getHTTP().getGetOrPost()
        .add(OwsUtils.createGet(baseUri));

    final Operation executeOperation = OwsUtils.createOperation("Execute");
    operationsMetadata.getOperation().add(executeOperation);
    executeOperation.getDCP().get(0).getHTTP().getGetOrPost()
        .add(OwsUtils.createPost(baseUri));

    return operationsMetadata;
  }
}
