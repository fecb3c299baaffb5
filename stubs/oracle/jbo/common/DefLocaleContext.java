/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo.common;

import java.util.Locale;

import oracle.jbo.LocaleContext;

/** The locale used for messages and formatting; the default locale when none is given. */
public class DefLocaleContext implements LocaleContext {
    private final Locale locale;

    public DefLocaleContext(Locale locale) { this.locale = locale == null ? Locale.getDefault() : locale; }

    public Locale getLocale() { return locale; }
}
