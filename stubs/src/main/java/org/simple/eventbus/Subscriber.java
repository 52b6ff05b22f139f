// Stand-in for the tag-based Android event bus (org.simple.eventbus), written for this project from its callers.
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a one-parameter method that receives events posted with its tag.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    /** Tag the method listens to; methods without one get the shared default tag. */
    String tag() default EventBus.DEFAULT_TAG;
}
