/*
 * Runtime-retained annotation for fields and methods that carries one required name plus an
 * optional array of alternate names, which is empty by default.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(value=RetentionPolicy.RUNTIME)
@Target(value={ElementType.FIELD, ElementType.METHOD})
public @interface NameAlias {
    String value();
    String[] alternate() default {};
}
