package net.gallanix.ogc.wps.v_1_0_0.proxy;

import net.gallanix.ogc.ows.v_1_1_0.NoApplicableCodeException;
import net.gallanix.ogc.ows.v_1_1_0.OwsException;
import net.gallanix.ogc.wps.v_1_0_0.WpsProcess;
import net.opengis.ows.v_1_1_0.CodeType;
import net.opengis.wps.v_1_0_0.DataInputsType;
import net.opengis.wps.v_1_0_0.Execute;
import net.opengis.wps.v_1_0_0.ExecuteResponse;
import net.opengis.wps.v_1_0_0.ProcessDescriptionType;
import net.opengis.wps.v_1_0_0.ResponseFormType;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Local WPS process that forwards Execute requests to a remote process. It shows the remote
 * description under its own identifier.
 */
public class ProxyProcess implements WpsProcess {

  private final Log log = LogFactory.getLog(getClass());

  private final CodeType remoteIdentifier;
  private final ProcessDescriptionType ownDescription;
  private final GenericMarshallingHttpClient httpClient;
  private final String executeUrl;

  /**
   * @param proxyId
   *          the ID by which the proxy is called.
   * @param executeUrl
   *          url from which the execution of the process should be made.
   * @param remoteDescription
   *          of the remote process, will be used as a description of this proxy process.
   * @param httpClient
   *          used to send and receive marshalled information
   */
  public ProxyProcess(CodeType proxyId, String executeUrl, ProcessDescriptionType remoteDescription,
      GenericMarshallingHttpClient httpClient) {
    this.httpClient = httpClient;
    remoteIdentifier = remoteDescription.getIdentifier();
    // A copy is changed, so setting the proxy identifier leaves remoteDescription untouched.
    ownDescription = (ProcessDescriptionType) remoteDescription.copyTo(remoteDescription.createNewInstance());
    ownDescription.setIdentifier(proxyId);
    this.executeUrl = executeUrl;
  }

  @Override
  public ExecuteResponse execute(DataInputsType dataInputs, ResponseFormType responseForm, String language)
      throws OwsException {
    Execute execute = createProxyExecution(dataInputs, responseForm, language);
    return executeInternal(execute);
  }

  /**
   * @return creates a default proxy execution object to be send to the remote device
   */
  public Execute createProxyExecution(DataInputsType dataInputs, ResponseFormType responseForm, String language) {
    Execute execute = new Execute();
    execute.setService("WPS"); //$NON-NLS-1$
    execute.setVersion("1.0.0"); //$NON-NLS-1$
    execute.setLanguage(language);
    // The remote identifier is sent, because the remote server knows the process only by that
    // name.
    execute.setIdentifier(remoteIdentifier);
    execute.setDataInputs(dataInputs);
    execute.setResponseForm(responseForm);
    return execute;
  }

  private ExecuteResponse executeInternal(Execute proxyExecute) throws OwsException {
    ExecuteResponse response = null;
    Object responseObject;
    try {
      // Transport and marshalling failures arrive as checked exceptions and are turned into OWS
      // exceptions below.
      responseObject = httpClient.executePostRequest(executeUrl, proxyExecute);
    }
    catch (Exception e) {
      // OwsException is rethrown unchanged so the caller keeps its exception code.
      if (e instanceof OwsException) {
        // exception report
        throw (OwsException) e;
      }
      else {
        log.error("Unexpected internal exception happened", e);
        throw new NoApplicableCodeException("Internal error", e);
      }
    }

    // A remote exception report is thrown from here as OwsException.
    response = ExceptionHandlingUtils.handleExceptionReport(responseObject, ExecuteResponse.class);
    // The returned process identifier is replaced by the proxy id, so callers see the process they
    // invoked.
    if (response != null) {
      // just to be sure
      response.getProcess().setIdentifier(ownDescription.getIdentifier());
    }
    return response;
  }

  @Override
  public ProcessDescriptionType getProcessDescription() {
    return ownDescription;
  }

}
