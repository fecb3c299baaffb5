/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo.common;

import java.util.Locale;

import oracle.jbo.LocaleContext;

/** The locale context the desktop sets on the binding context; nothing reads it. */
public class DefLocaleContext implements LocaleContext {
    public DefLocaleContext(Locale locale) { }
}
