package prirato;

import java.util.Locale;

import prirato.main.setupClass;

/**
 * A setupClass whose constructor has not run (it would start the whole program), for the rules
 * that read only a field or two of it.
 */
public class BareSetup {

	public static setupClass create() throws Exception {
		setupClass setup = (setupClass) sun.reflect.ReflectionFactory.getReflectionFactory()
			.newConstructorForSerialization(setupClass.class, Object.class.getDeclaredConstructor())
			.newInstance();
		setup.PriratoLocale = Locale.ENGLISH;
		return setup;
	}
}
