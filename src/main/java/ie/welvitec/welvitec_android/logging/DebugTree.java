/*
 * Tags each debug log with "DebugLog:", the default Timber tag and the line number of the call,
 * for example DebugLog:MainActivity:42.
 */
package ie.welvitec.welvitec_android.logging;

import timber.log.Timber;

public class DebugTree extends Timber.DebugTree {
    @Override protected String createStackElementTag(StackTraceElement element) {
        final String superTag = super.createStackElementTag(element);
        return "DebugLog:"+ superTag + ":" + element.getLineNumber();
    }
}
