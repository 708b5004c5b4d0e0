package valnorel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a field that may be set from outside, e.g. by a test, in place of its default.
 */
@Target(ElementType.FIELD)
@interface Injectable {
}
