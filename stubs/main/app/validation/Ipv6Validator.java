// Stand-in for the code's name of commons-validator's GenericValidator (served): hands on to it.
package app.validation;

import org.apache.commons.validator.GenericValidator;

public final class Ipv6Validator {
    public static boolean isBlank(String value) {
        return GenericValidator.isBlankOrNull(value);
    }
}
