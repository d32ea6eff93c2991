// Stand-in for the com.sam.placer library (not served by any registry here): @Click(id) on a
// no-argument method makes PlaceHolderView call it when the item's child of that id is clicked.
package com.sam.placer.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Click {
    int value();
}
