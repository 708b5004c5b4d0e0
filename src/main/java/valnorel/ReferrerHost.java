/*
 * A plain holder of two package-visible fields, with no behavior of its own.
 */
package valnorel;

import android.content.Context;

/**
 * Holds the context and the sink that referrer load tasks forward to.
 */
class ReferrerHost {
    Context mContext;
    /**
     * Built by the first ReferrerLoadTask that runs.
     */
    ReferrerSink referrerSink;
}
