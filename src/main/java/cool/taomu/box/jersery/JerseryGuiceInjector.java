/*
 * Holds a replaceable Supplier of a Guice Injector, read and written through a plain getter and
 * setter.
 */
package cool.taomu.box.jersery;

import com.google.inject.Injector;

import java.util.function.Supplier;

import org.eclipse.xtend.lib.annotations.Accessors;
import org.eclipse.xtext.xbase.lib.Pure;

@Accessors
public class JerseryGuiceInjector {
	/**
	 * Null until setInjectorSupplier runs, so getInjectorSupplier returns null before then.
	 */
	private Supplier<Injector> injectorSupplier;

	@Pure
	public Supplier<Injector> getInjectorSupplier() {
		return injectorSupplier;
	}

	public void setInjectorSupplier(Supplier<Injector> injectorSupplier) {
		this.injectorSupplier = injectorSupplier;
	}

}
