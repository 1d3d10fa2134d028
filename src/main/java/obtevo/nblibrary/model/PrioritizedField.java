/*
 * Marks fields BaseModel.fromJsonObject assigns first within their class; kept at runtime so
 * reflection sees it.
 */
package obtevo.nblibrary.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.FIELD)
public @interface PrioritizedField {}
