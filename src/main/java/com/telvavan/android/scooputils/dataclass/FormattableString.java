package com.telvavan.android.scooputils.dataclass;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

/**
 * An object that holds a string with 0 or more arguments
 *
 * A normal string e.g. "Text" can be constructed with only 1 parameter.
 * For a string with %s, %d, etc, the string must be passed in as the first parameter followed by
 * the format arguments.
 *
 * Plural strings can be used by passing in a FormattablePlural.
 */
public class FormattableString {

    /**
     * Each constructor sets at most one of these three sources, and format checks them in this
     * order.
     */
    @Nullable private final String baseString;
    @Nullable private final Integer baseStringId;
    @Nullable private final FormattablePlural formattablePlural;

    /**
     * Null means the base string is returned unformatted. An empty array still runs String.format,
     * so "%%" becomes "%" only in that case.
     */
    @Nullable private final FormatArgument[] formatArguments;

    /**
     * Creates a FormattableString object with the given string id without any format arguments.
     *
     * @param baseStringId The string resource id to base this string on
     */
    public FormattableString(@StringRes int baseStringId) {
        this.baseStringId = baseStringId;
        baseString = null;
        formattablePlural = null;
        formatArguments = null;
    }
    /**
     * Creates a FormattableString object with the given string without any format arguments.
     *
     * @param baseString The string to base this string on
     */
    public FormattableString(@Nullable String baseString) {
        this.baseString = baseString;
        baseStringId = null;
        formattablePlural = null;
        formatArguments = null;
    }

    /**
     * Creates a FormattableString object with the given string and format arguments.
     *
     * @param baseStringId The string resource id to base this string on
     * @param formatArguments The format arguments that will be applied to the base string
     */
    public FormattableString(@Nullable @StringRes Integer baseStringId,
            @Nullable FormatArgument... formatArguments) {
        this.baseStringId = baseStringId;
        this.formatArguments = formatArguments;
        formattablePlural = null;
        baseString = null;
    }

    /**
     * Creates a FormattableString object with the given string and format arguments
     *
     * @param baseString The string to base this string on
     * @param formatArguments The format arguments that will be applied to the base string
     */
    public FormattableString(@Nullable String baseString,
            @Nullable FormatArgument... formatArguments) {
        this.baseString = baseString;
        this.formatArguments = formatArguments;
        formattablePlural = null;
        baseStringId = null;
    }

    /**
     * Create a FormattableString that is a plural.
     * @param formattablePlural The plural that will be formatted (e.g. 0 minutes, 1 minute, 2 minutes).
     */
    public FormattableString(@Nullable FormattablePlural formattablePlural) {
        this.formattablePlural = formattablePlural;
        this.baseStringId = null;
        this.baseString = null;
        formatArguments = null;
    }

    /**
     * Creates a formatted version of the string. This may be a String.format if there are format
     * arguments otherwise it will just be the unformatted string.
     *
     * @param resources Used to format the string in the correct locale
     */
    public String format(Resources resources) {
        String baseString = this.baseString;
        /* In the case that the string was loaded by id extract the string here */
        if (TextUtils.isEmpty(baseString) && baseStringId != null) {
            baseString = resources.getString(baseStringId);
        }
        /* If we have a formattable plural format it here */
        if (TextUtils.isEmpty(baseString) && formattablePlural != null) {
            baseString = formattablePlural.format(resources);
        }
        /* If the string is empty return it now*/
        if (TextUtils.isEmpty(baseString)) {
            return "";
        }

        /* If we have format arguments then do a String.format with these arguments */
        if (formatArguments != null) {
            // Every argument is resolved to a String first, so base strings must use %s, since %d
            // would throw IllegalFormatConversionException. A null element throws
            // NullPointerException.
            String[] args = new String[formatArguments.length];
            for (int i = 0; i < formatArguments.length; i++) {
                args[i] = formatArguments[i].format(resources);
            }
            // The cast passes the array as the argument list itself rather than as a single
            // argument.
            return String.format(baseString, (Object[]) args);
        }

        /* If we reach here just return the base string */
        return baseString;
    }

    /**
     * Simple check to determine if there is an actual string present in this object.
     * */
    public boolean isEmpty() {
        // Only null sources count, so FormattableString("") is not empty here even though format
        // returns "".
        return baseString == null && baseStringId == null && formattablePlural == null;
    }

    /**
     * Contains the format arguments that can be substituted in the formattable string.
     */
    public static class FormatArgument {

        public enum Type {
            /* For format arguments represented by a string res id (e.g. R.string.my_string) */
            ID,
            /* For format arguments represented by a basic string (e.g. "my_string") */
            STRING,
            /* For format arguments that will resolved into plural strings
               e.g. 1 minute, 5 minutes, 20 minutes, etc*/
            PLURAL,
            /* For format arguments that will be formatted from another string object (e.g. my string: %s things) */
            STRING_FORMAT_OBJECT,
        }

        @Nullable private final Integer stringId;
        @Nullable private final String string;
        @Nullable private final FormattablePlural formattablePlural;
        @Nullable private final FormattableString formattableString;

        private Type type;

        public FormatArgument(@Nullable @StringRes Integer stringId) {
            this.stringId = stringId;
            this.type = Type.ID;
            string = null;
            formattablePlural = null;
            formattableString = null;
        }

        public FormatArgument(String string) {
            this.string = string;
            this.type = Type.STRING;
            formattablePlural = null;
            formattableString = null;
            stringId = null;
        }

        public FormatArgument(FormattablePlural formattablePlural) {
            this.formattablePlural = formattablePlural;
            this.type = Type.PLURAL;
            string = null;
            formattableString = null;
            stringId = null;
        }

        public FormatArgument(FormattableString formattableString) {
            this.formattableString = formattableString;
            this.type = Type.STRING_FORMAT_OBJECT;
            string = null;
            formattablePlural = null;
            stringId = null;
        }

        public String format(Resources resources) {
            // Every constructor sets type, so one case always matches.
            switch (this.type) {
                case ID:
                    // A null stringId throws NullPointerException when unboxed.
                    return resources.getString(stringId);
                case STRING:
                    // A null string is passed on as is, and String.format prints it as "null".
                    return string;
                case PLURAL:
                    return formattablePlural.format(resources);
                case STRING_FORMAT_OBJECT:
                    // Nested objects are formatted recursively with the same resources, including
                    // their own arguments.
                    return formattableString.format(resources);
            }
            // Not reached, but Java requires a return after a switch without a default.
            return "";
        }
    }

    /**
     * Contains the plural information needed to create a pluralized formattable string.
     */
    public static class FormattablePlural {
        final int pluralId;
        final int value;

        /**
         * Creates the information needed for a plural formattable string.
         * @param pluralId The string res id of the string plural e.g. R.plurals.my_plural
         * @param value The value to apply to the pluralId string
         */
        public FormattablePlural(@PluralsRes int pluralId, int value) {
            this.pluralId = pluralId;
            this.value = value;
        }

        public String format(Resources resources) {
            // value is passed twice, once to pick the plural form and once as its format argument.
            // For example, 5 with "%d minutes" gives "5 minutes".
            return resources.getQuantityString(pluralId, value, value);
        }
    }

}
