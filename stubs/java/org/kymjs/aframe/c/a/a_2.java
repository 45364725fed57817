// Stand-in for the KJFrame database library's id annotation (obfuscated name "a_2"): marks the
// bean field that is the table's primary key and names its column.
package org.kymjs.aframe.c.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface a_2 {
	/** Column name of the id. */
	String a();
}
