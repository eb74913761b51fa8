/*
 * Starts its own embedded web app, posts one DWR plain call to the WpsInception bean and checks
 * the JavaScript reply for fragments of the SampleIntroductionMessage description. The web app is
 * stopped in finally, even when an assertion fails.
 */
package net.gallanix.ogc.wps.v_1_0_0.sample.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;

import net.gallanix.ogc.wps.v_1_0_0.servlet.EmbeddedWebApp;

import org.junit.Test;

public class WpsInceptionSessionListenerTest {

  /**
   * A DWR plain call of the session's WpsInception bean, in a new session, answers the description
   * of SampleIntroductionMessage that the listener gave the bean.
   */
  @Test
  public void plainCallAnswersTheSampleIntroductionMessage() throws Exception {
    final EmbeddedWebApp webApp = new EmbeddedWebApp();
    try {
      // The body uses DWR's line-based plain-call format for one call, c0, in batch 0; the reply's
      // callback is expected to open with batch id 0 and call id 0.
      final HttpResponse<String> response = webApp.post("/dwr/call/plaincall/WpsInception.getProcessDescription.dwr", "text/plain",
          "callCount=1\npage=/\nhttpSessionId=\nscriptSessionId=\nc0-scriptName=WpsInception\nc0-methodName=getProcessDescription\n"
              + "c0-id=0\nbatchId=0\n");
      assertEquals(200, response.statusCode());
      final String reply = response.body();
      // The reply is matched as plain text, so any change in escaping, such as the escaped slash
      // in text/xml, breaks these fragments.
      for (final String expected : new String[] { "_remoteHandleCallback('0','0',{", ".value=\"SampleIntroductionMessage\";",
          ".value=\"WPS processe activated by default\";", ".value=\"Did you know? ", ".about=\"execution\";", ".href=\"auto\";",
          ".value=\"message\";", ".mimeType=\"text\\/xml\";" }) {
        assertTrue(expected + " in " + reply, reply.contains(expected));
      }
    }
    finally {
      webApp.stop();
    }
  }
}
