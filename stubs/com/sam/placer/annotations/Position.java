// Stand-in for the com.sam.placer library (not served by any registry here): @Position marks an
// int field that PlaceHolderView sets to the item's adapter position before resolving it.
package com.sam.placer.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Position {
}
