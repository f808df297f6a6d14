package com.cylero.zhyq.lib.base.saripaar;

/**
 * What a {@link Verification} field must hold besides being filled in.
 */
public enum VerificationType {
    /** any text */
    text,
    /** a mobile number, spaces allowed */
    phone,
    /** 6-16 characters */
    password,
    /** 16-19 digits, spaces allowed */
    bankCard,
    /** a mobile or a landline number */
    phoneMobile,
    /** a name in Chinese characters */
    name,
    /** an identity card number */
    idCard
}
