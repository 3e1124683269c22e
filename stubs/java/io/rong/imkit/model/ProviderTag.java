// Stands in for RongCloud IMKit's @ProviderTag: which content class a message template renders, and how.
package io.rong.imkit.model;

import io.rong.imlib.model.MessageContent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    boolean showPortrait() default true;

    boolean centerInHorizontal() default false;

    /** In group conversation lists the summary starts with the sender's name. */
    boolean showSummaryWithName() default true;

    boolean showReadState() default false;
}
