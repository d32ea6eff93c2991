// Stand-in for the com.sam.placer library (not served by any registry here): @View(id) on a field
// makes PlaceHolderView fill the field with the inflated item's child of that id.
package com.sam.placer.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface View {
    int value();
}
