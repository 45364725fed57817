// Stand-in for KJFrameForAndroid's (org.kymjs.aframe) id annotation Id: marks the bean field that
// is the table's primary key and names its column.
package org.kymjs.aframe.database.annotate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {
	/** Column name of the id. */
	String column();
}
