// Stand-in for the com.sam.placer library (not served by any registry here): @Resolve marks the
// no-argument method PlaceHolderView calls each time the item has been bound to its views.
package com.sam.placer.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Resolve {
}
