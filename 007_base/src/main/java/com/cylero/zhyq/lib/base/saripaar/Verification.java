package com.cylero.zhyq.lib.base.saripaar;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Saripaar rule of a text field: an empty field fails with {@link #message()}, a filled one that
 * does not fit its {@link #types()} with {@link #message2()}.
 */
@ValidateUsing(VerificationRule.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Verification {
    VerificationType[] types();

    String message();

    String message2() default "";

    int sequence() default -1;

    int messageResId() default -1;
}
