package net.gallanix.ogc.ows.v_1_1_0;

/**
 * One OWS operation: takes the request object I and answers the response object O.
 */
public interface Service<I, O> {

  O execute(I input) throws OwsException;
}
