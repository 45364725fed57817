// Stand-in for the KJFrame database library's table annotation (obfuscated name "e"): names the
// table a bean class is stored in.
package org.kymjs.aframe.c.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface e {
	/** Table name. */
	String a();
}
