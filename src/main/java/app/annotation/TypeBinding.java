/*
 * Runtime-retained annotation for types and fields that names a class and carries a nullSafe flag,
 * which is true unless set.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value={ElementType.TYPE, ElementType.FIELD})
public @interface TypeBinding {
    Class<?> value();
    boolean nullSafe() default true;
}
