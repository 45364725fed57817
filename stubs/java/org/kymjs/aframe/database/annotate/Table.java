// Stand-in for KJFrameForAndroid's (org.kymjs.aframe) table annotation Table: names the table a
// bean class is stored in.
package org.kymjs.aframe.database.annotate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
	/** Table name. */
	String name();
}
