/*
 * Starts the example server twice on one port. The test expects a greeting page to render with a
 * blank template path and a 404 when the template path is "templates/none".
 */
package cool.taomu.box.jersery;

import static org.junit.Assert.assertEquals;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import cool.taomu.box.jersery.example.ExampleServer;
import org.eclipse.jetty.server.Server;
import org.junit.Test;

public class GuiceResourceConfigTest {

	@Test
	public void rendersGuiceValueWithTemplateFromBoundPath() throws Exception {
		URL url = new URL("http://localhost:18080/hello/World");
		Server server = ExampleServer.start(18080, " ");
		assertEquals("<p>Hello, World!</p>", new Scanner(url.openStream()).nextLine());
		// Stopping first frees port 18080 for the second server.
		server.stop();
		server = ExampleServer.start(18080, "templates/none");
		assertEquals(404, ((HttpURLConnection) url.openConnection()).getResponseCode());
		server.stop();
	}
}
