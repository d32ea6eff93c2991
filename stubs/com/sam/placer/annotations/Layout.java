// Stand-in for the com.sam.placer library (not served by any registry here): @Layout names the
// layout resource that PlaceHolderView inflates for an item object of the annotated class.
package com.sam.placer.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Layout {
    int value();
}
