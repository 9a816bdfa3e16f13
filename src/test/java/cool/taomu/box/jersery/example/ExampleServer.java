/*
 * Runs the Jersey application class GuiceResourceConfig inside Jetty and passes it a Guice
 * injector through the servlet context. Named string bindings supply the package, the template
 * path and the greeting that HelloResource injects into its view model.
 */
package cool.taomu.box.jersery.example;

import com.google.common.collect.ImmutableMap;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.name.Names;

import javax.inject.Inject;
import javax.inject.Named;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

import cool.taomu.box.jersery.GuiceResourceConfig;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.glassfish.jersey.server.mvc.Viewable;
import org.glassfish.jersey.servlet.ServletContainer;

/**
 * Example host: Jetty runs {@link GuiceResourceConfig} in Jersey's ServletContainer.
 */
public class ExampleServer {

	@Path("hello/{name}")
	public static class HelloResource {
		@Inject
		@Named("greeting")
		private String greeting;

		@GET
		public Viewable hello(@PathParam("name") String name) {
			// For /hello/World with greeting "Hello", the model is "Hello, World" and "/hello"
			// names the template.
			return new Viewable("/hello", greeting + ", " + name);
		}
	}

	public static Server start(int port, String templatePath) throws Exception {
		Server server = new Server(port);
		ServletContextHandler context = new ServletContextHandler(server, "/");
		// Names.bindProperties binds each map key as a @Named String constant. The injector is
		// stored under the Injector class name.
		context.setAttribute(Injector.class.getName(), Guice.createInjector(binder -> Names.bindProperties(binder, ImmutableMap.of(
				"jersery.packages", "cool.taomu.box.jersery.example", "jersery.template.path", templatePath, "greeting", "Hello"))));
		context.addServlet(ServletContainer.class, "/*").setInitParameter("javax.ws.rs.Application", GuiceResourceConfig.class.getName());
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		// join blocks main until the server stops.
		start(8080, "").join();
	}
}
