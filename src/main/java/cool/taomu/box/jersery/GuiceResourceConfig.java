package cool.taomu.box.jersery;

import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.name.Names;

import javax.inject.Inject;
import javax.servlet.ServletContext;

import org.apache.commons.lang3.StringUtils;
import org.glassfish.hk2.api.ServiceLocator;
import org.glassfish.jersey.server.ResourceConfig;
import org.glassfish.jersey.server.mvc.freemarker.FreemarkerMvcFeature;
import org.jvnet.hk2.guice.bridge.api.GuiceBridge;
import org.jvnet.hk2.guice.bridge.api.GuiceIntoHK2Bridge;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Add guice support for Jersey. The Guice injector is taken from the servlet
 * context; resource packages are read from the named binding
 * "jersery.packages" (comma separated) and the Freemarker template base path
 * from "jersery.template.path".
 */
public class GuiceResourceConfig extends ResourceConfig {

	private static final Logger LOG = LoggerFactory.getLogger(GuiceResourceConfig.class);

	public GuiceResourceConfig() {

	}

	/**
	 * Requires the servlet context to hold the Guice injector under Injector's class name; if
	 * absent, the first getInstance call throws NullPointerException.
	 */
	@Inject
	public GuiceResourceConfig(final ServiceLocator serviceLocator, final ServletContext servletContext) {
		// setup guice utilities
		Injector injector = (Injector) servletContext.getAttribute(Injector.class.getName());

		// configure packages
		String pk = injector.getInstance(Key.get(String.class, Names.named("jersery.packages")));

		LOG.info("packages:{}", pk);

		// Entries are not trimmed, so "a.b, c.d" yields " c.d" with a leading space.
		packages(pk.split(","));

		String templatePath = injector.getInstance(Key.get(String.class, Names.named("jersery.template.path")));
		// A null or blank binding falls back to "templates/freemarker".
		templatePath = StringUtils.defaultIfBlank(templatePath, "templates/freemarker");
		property("jersey.config.server.mvc.templateBasePath.freemarker", templatePath);
		register(FreemarkerMvcFeature.class);
		// install guice-bridge
		GuiceBridge.getGuiceBridge().initializeGuiceBridge(serviceLocator);
		// This service only exists after initializeGuiceBridge above, so keep that call first.
		GuiceIntoHK2Bridge guiceBridge = serviceLocator.getService(GuiceIntoHK2Bridge.class);
		guiceBridge.bridgeGuiceInjector(injector);
	}

}
